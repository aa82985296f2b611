/*
 * Builds FollowedCollectionStore instances for a Dagger 1 object graph. attach looks up the
 * bindings for the cache, UserService, CollectionService and ListStore's members, and
 * getDependencies reports them to the linker. get constructs the store and then injects the
 * inherited members. attach must run first, since the other methods read the binding fields it
 * fills.
 */
package co.pritanex.interloco.data.store;

import co.pritanex.interloco.data.cache.ObjectCache;
import co.pritanex.interloco.data.network.api.CollectionService;
import co.pritanex.interloco.data.network.api.UserService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Binding for {@link FollowedCollectionStore} which can {@link javax.inject.Inject inject} its
 * members and provide its dependencies.
 */
public final class FollowedCollectionStore$$InjectAdapter extends Binding<FollowedCollectionStore>
    implements MembersInjector<FollowedCollectionStore>, Provider<FollowedCollectionStore> {
  private Binding<ObjectCache> objectCache;
  private Binding<UserService> userService;
  private Binding<CollectionService> collectionService;
  private Binding<ListStore> supertype;

  public FollowedCollectionStore$$InjectAdapter() {
    // The false third argument means no singleton: each get call makes a new store, though every
    // instance uses the same key prefix.
    super("co.pritanex.interloco.data.store.FollowedCollectionStore", "members/co.pritanex.interloco.data.store.FollowedCollectionStore", false, FollowedCollectionStore.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    objectCache = (Binding<ObjectCache>) linker.requestBinding("co.pritanex.interloco.data.cache.ObjectCache", FollowedCollectionStore.class, getClass().getClassLoader());
    userService = (Binding<UserService>) linker.requestBinding("co.pritanex.interloco.data.network.api.UserService", FollowedCollectionStore.class, getClass().getClassLoader());
    collectionService = (Binding<CollectionService>) linker.requestBinding("co.pritanex.interloco.data.network.api.CollectionService", FollowedCollectionStore.class, getClass().getClassLoader());
    // Requested by its members key, so only ListStore's injectable members are resolved.
    supertype = (Binding<ListStore>) linker.requestBinding("members/co.pritanex.interloco.data.store.ListStore", FollowedCollectionStore.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(objectCache);
    getBindings.add(userService);
    getBindings.add(collectionService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public FollowedCollectionStore get() {
    // Arguments are passed in the constructor's order: cache, user service, collection service.
    FollowedCollectionStore result = new FollowedCollectionStore(objectCache.get(), userService.get(), collectionService.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FollowedCollectionStore object) {
    // Delegates to the ListStore members binding; FollowedCollectionStore declares no injected
    // fields of its own.
    supertype.injectMembers(object);
  }

}
