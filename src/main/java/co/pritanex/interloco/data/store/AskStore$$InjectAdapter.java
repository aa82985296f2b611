/*
 * Lets Dagger's object graph build AskStore. attach looks up bindings for the AskService and
 * ObjectCache constructor arguments and for members injection of the Store superclass.
 * getDependencies reports these bindings, and get constructs the store and then injects its
 * inherited members. attach must run before get or injectMembers, since the binding fields are
 * only set there.
 */
package co.pritanex.interloco.data.store;

import co.pritanex.interloco.data.cache.ObjectCache;
import co.pritanex.interloco.network.api.AskService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representation of becoming a member of the objects graph.
 */
public final class AskStore$$InjectAdapter extends Binding<AskStore>
    implements MembersInjector<AskStore>, Provider<AskStore> {
  private Binding<AskService> askService;
  private Binding<ObjectCache> objectCache;
  private Binding<Store> supertype;

  public AskStore$$InjectAdapter() {
    // The first key is used when AskStore is requested as a dependency, and the "members/" key
    // when only its fields are injected; true marks the binding as a singleton.
    super("co.pritanex.interloco.data.store.AskStore", "members/co.pritanex.interloco.data.store.AskStore", true, AskStore.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    askService = (Binding<AskService>) linker.requestBinding("co.pritanex.interloco.network.api.AskService", AskStore.class, getClass().getClassLoader());
    objectCache = (Binding<ObjectCache>) linker.requestBinding("co.pritanex.interloco.data.cache.ObjectCache", AskStore.class, getClass().getClassLoader());
    // This requests injection into an existing instance, not construction, so the fields Store
    // declares are filled in.
    supertype = (Binding<Store>) linker.requestBinding("members/co.pritanex.interloco.data.store.Store", AskStore.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(askService);
    getBindings.add(objectCache);
    // Store members go in the second set because they are needed to inject an existing object, not
    // to build one.
    injectMembersBindings.add(supertype);
  }

  @Override
  public AskStore get() {
    AskStore result = new AskStore(askService.get(), objectCache.get());
    // Members injection runs right after construction, so inherited fields are set before the
    // caller gets the store.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AskStore object) {
    supertype.injectMembers(object);
  }
}
