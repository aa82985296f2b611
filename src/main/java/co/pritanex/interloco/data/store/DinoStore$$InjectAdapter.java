/*
 * Lets Dagger's object graph build DinoStore. attach requests the ObjectCache and DinoService
 * bindings used as constructor arguments, plus a members binding for the Store superclass.
 * getDependencies reports the constructor arguments and the superclass members binding separately.
 * get calls the constructor and then injects the inherited members. Each binding field is null
 * until attach has run.
 */
package co.pritanex.interloco.data.store;

import co.pritanex.interloco.data.cache.ObjectCache;
import co.pritanex.interloco.network.api.DinoService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representation of becoming a member of the objects graph.
 */
public final class DinoStore$$InjectAdapter extends Binding<DinoStore>
    implements MembersInjector<DinoStore>, Provider<DinoStore> {
  private Binding<ObjectCache> objectCache;
  private Binding<DinoService> dinoService;
  private Binding<Store> supertype;

  public DinoStore$$InjectAdapter() {
    // true makes this a singleton binding, matching DinoStore's @Singleton.
    super("co.pritanex.interloco.data.store.DinoStore", "members/co.pritanex.interloco.data.store.DinoStore", true, DinoStore.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    objectCache = (Binding<ObjectCache>) linker.requestBinding("co.pritanex.interloco.data.cache.ObjectCache", DinoStore.class, getClass().getClassLoader());
    dinoService = (Binding<DinoService>) linker.requestBinding("co.pritanex.interloco.network.api.DinoService", DinoStore.class, getClass().getClassLoader());
    supertype = (Binding<Store>) linker.requestBinding("members/co.pritanex.interloco.data.store.Store", DinoStore.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(objectCache);
    getBindings.add(dinoService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public DinoStore get() {
    // The arguments follow DinoStore's constructor order, cache first and service second, which is
    // the reverse of AskStore.
    DinoStore result = new DinoStore(objectCache.get(), dinoService.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DinoStore object) {
    // Store's injectable fields are filled here, because DinoStore itself adds none.
    supertype.injectMembers(object);
  }
}
