/*
 * Builds FeedStore instances for a Dagger 1 object graph. attach resolves the bindings for the
 * three constructor arguments and for Store's members, and getDependencies reports them to the
 * linker. get calls the constructor with their values and then fills the inherited members. attach
 * must run before get or injectMembers, since both read the binding fields it sets.
 */
package co.pritanex.interloco.data.store;

import co.pritanex.interloco.data.cache.ObjectCache;
import co.pritanex.interloco.data.network.api.FeedService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Binding for {@link FeedStore} which can {@link javax.inject.Inject inject} its
 * members and provide its dependencies.
 */
public final class FeedStore$$InjectAdapter extends Binding<FeedStore>
    implements MembersInjector<FeedStore>, Provider<FeedStore> {
  private Binding<ObjectCache> objectCache;
  private Binding<FeedService> feedService;
  private Binding<CollectionStore> collectionStore;
  private Binding<Store> supertype;

  public FeedStore$$InjectAdapter() {
    // The third argument marks the binding as a singleton, matching the @Singleton on FeedStore;
    // the members key names the separate binding used for field injection.
    super("co.pritanex.interloco.data.store.FeedStore", "members/co.pritanex.interloco.data.store.FeedStore", true, FeedStore.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    objectCache = (Binding<ObjectCache>) linker.requestBinding("co.pritanex.interloco.data.cache.ObjectCache", FeedStore.class, getClass().getClassLoader());
    feedService = (Binding<FeedService>) linker.requestBinding("co.pritanex.interloco.data.network.api.FeedService", FeedStore.class, getClass().getClassLoader());
    collectionStore = (Binding<CollectionStore>) linker.requestBinding("co.pritanex.interloco.data.store.CollectionStore", FeedStore.class, getClass().getClassLoader());
    // Requested by its members key, so only Store's injectable members are resolved here, not a
    // way to construct a Store.
    supertype = (Binding<Store>) linker.requestBinding("members/co.pritanex.interloco.data.store.Store", FeedStore.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(objectCache);
    getBindings.add(feedService);
    getBindings.add(collectionStore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public FeedStore get() {
    FeedStore result = new FeedStore(objectCache.get(), feedService.get(), collectionStore.get());
    // Runs after construction so inherited Store members are set before the caller gets the
    // instance.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FeedStore object) {
    supertype.injectMembers(object);
  }

}
