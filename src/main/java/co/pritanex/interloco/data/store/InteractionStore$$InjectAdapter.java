/*
 * Builds InteractionStore instances for a Dagger 1 object graph. attach resolves the bindings for
 * InteractionService, the cache, BookmarkStore and Store's members, and getDependencies reports
 * them to the linker. get constructs the store and then injects the inherited members. attach must
 * run before get or injectMembers.
 */
package co.pritanex.interloco.data.store;

import co.pritanex.interloco.data.cache.ObjectCache;
import co.pritanex.interloco.data.network.api.InteractionService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Binding for {@link InteractionStore} which can {@link javax.inject.Inject inject} its
 * members and provide its dependencies.
 */
public final class InteractionStore$$InjectAdapter extends Binding<InteractionStore>
    implements MembersInjector<InteractionStore>, Provider<InteractionStore> {
  private Binding<InteractionService> interactionService;
  private Binding<ObjectCache> objectCache;
  private Binding<BookmarkStore> bookmarkStore;
  private Binding<Store> supertype;

  public InteractionStore$$InjectAdapter() {
    // true marks the binding as a singleton, matching the @Singleton on InteractionStore.
    super("co.pritanex.interloco.data.store.InteractionStore", "members/co.pritanex.interloco.data.store.InteractionStore", true, InteractionStore.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    interactionService = (Binding<InteractionService>) linker.requestBinding("co.pritanex.interloco.data.network.api.InteractionService", InteractionStore.class, getClass().getClassLoader());
    objectCache = (Binding<ObjectCache>) linker.requestBinding("co.pritanex.interloco.data.cache.ObjectCache", InteractionStore.class, getClass().getClassLoader());
    bookmarkStore = (Binding<BookmarkStore>) linker.requestBinding("co.pritanex.interloco.data.store.BookmarkStore", InteractionStore.class, getClass().getClassLoader());
    // Looked up by its members key, so it resolves Store's field injection, not a Store provider.
    supertype = (Binding<Store>) linker.requestBinding("members/co.pritanex.interloco.data.store.Store", InteractionStore.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(interactionService);
    getBindings.add(objectCache);
    getBindings.add(bookmarkStore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public InteractionStore get() {
    // The service comes first here because that is the constructor's parameter order, unlike the
    // other stores, where the cache comes first.
    InteractionStore result = new InteractionStore(interactionService.get(), objectCache.get(), bookmarkStore.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(InteractionStore object) {
    // Fills any injectable fields inherited from Store after the constructor has run.
    supertype.injectMembers(object);
  }

}
