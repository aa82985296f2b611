/*
 * Binding that lets the dependency graph build the TermStore singleton. attach looks up the
 * TermService, ObjectCache and Store members bindings, and getDependencies reports them. get
 * constructs TermStore from the first two, then runs Store member injection. attach must run
 * before get, or the binding fields are still null.
 */
package co.pritanex.interloco.data.store;

import co.pritanex.interloco.data.cache.ObjectCache;
import co.pritanex.interloco.data.network.api.TermService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<TermStore>} implementation which injects the constructor and
 * members of TermStore.
 */
public final class TermStore$$InjectAdapter extends Binding<TermStore> implements MembersInjector<TermStore>, Provider<TermStore> {
  private Binding<TermService> termService;
  private Binding<ObjectCache> objectCache;
  private Binding<Store> supertype;

  public TermStore$$InjectAdapter() {
    // The arguments are the provider key, the members-injection key, the singleton flag and the
    // TermStore class.
    super("co.pritanex.interloco.data.store.TermStore", "members/co.pritanex.interloco.data.store.TermStore", true, TermStore.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    termService = (Binding<TermService>) linker.requestBinding("co.pritanex.interloco.data.network.api.TermService", TermStore.class, getClass().getClassLoader());
    objectCache = (Binding<ObjectCache>) linker.requestBinding("co.pritanex.interloco.data.cache.ObjectCache", TermStore.class, getClass().getClassLoader());
    supertype = (Binding<Store>) linker.requestBinding("members/co.pritanex.interloco.data.store.Store", TermStore.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Constructor dependencies go into getBindings. The Store members binding goes into
   * injectMembersBindings because it only runs after construction.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(termService);
    getBindings.add(objectCache);
    injectMembersBindings.add(supertype);
  }

  @Override public TermStore get() {
    TermStore result = new TermStore(termService.get(), objectCache.get());
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(TermStore object) {
    supertype.injectMembers(object);
  }
}
