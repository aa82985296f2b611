/*
 * Binding that lets the dependency graph build the UserStore singleton. attach resolves the
 * ObjectCache, the UserService, the five feature stores and the Store members binding.
 * getDependencies hands the seven constructor bindings and the members binding to the graph so
 * they are linked first. get calls the UserStore constructor with them, then applies Store member
 * injection. attach has to run before get, since every binding field starts out null.
 */
package co.pritanex.interloco.data.store;

import co.pritanex.interloco.data.cache.ObjectCache;
import co.pritanex.interloco.data.network.api.UserService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<UserStore>} implementation which injects the constructor and
 * members of UserStore.
 */
public final class UserStore$$InjectAdapter extends Binding<UserStore> implements MembersInjector<UserStore>, Provider<UserStore> {
  private Binding<ObjectCache> objectCache;
  private Binding<UserService> userService;
  private Binding<FaveStore> faveStore;
  private Binding<BookmarkStore> bookmarkStore;
  private Binding<NiceStore> niceStore;
  private Binding<WhatStore> whatStore;
  private Binding<FollowedCollectionStore> followedCollectionStore;
  private Binding<Store> supertype;

  public UserStore$$InjectAdapter() {
    // The true flag marks the binding as a singleton, matching the @Singleton on UserStore.
    super("co.pritanex.interloco.data.store.UserStore", "members/co.pritanex.interloco.data.store.UserStore", true, UserStore.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    objectCache = (Binding<ObjectCache>) linker.requestBinding("co.pritanex.interloco.data.cache.ObjectCache", UserStore.class, getClass().getClassLoader());
    userService = (Binding<UserService>) linker.requestBinding("co.pritanex.interloco.data.network.api.UserService", UserStore.class, getClass().getClassLoader());
    faveStore = (Binding<FaveStore>) linker.requestBinding("co.pritanex.interloco.data.store.FaveStore", UserStore.class, getClass().getClassLoader());
    bookmarkStore = (Binding<BookmarkStore>) linker.requestBinding("co.pritanex.interloco.data.store.BookmarkStore", UserStore.class, getClass().getClassLoader());
    niceStore = (Binding<NiceStore>) linker.requestBinding("co.pritanex.interloco.data.store.NiceStore", UserStore.class, getClass().getClassLoader());
    whatStore = (Binding<WhatStore>) linker.requestBinding("co.pritanex.interloco.data.store.WhatStore", UserStore.class, getClass().getClassLoader());
    followedCollectionStore = (Binding<FollowedCollectionStore>) linker.requestBinding("co.pritanex.interloco.data.store.FollowedCollectionStore", UserStore.class, getClass().getClassLoader());
    // The members key, rather than the plain type key, asks for injection into an existing Store
    // instance instead of a way to create one.
    supertype = (Binding<Store>) linker.requestBinding("members/co.pritanex.interloco.data.store.Store", UserStore.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(objectCache);
    getBindings.add(userService);
    getBindings.add(faveStore);
    getBindings.add(bookmarkStore);
    getBindings.add(niceStore);
    getBindings.add(whatStore);
    getBindings.add(followedCollectionStore);
    // Only the members binding goes here, because it is used after construction rather than to
    // supply constructor arguments.
    injectMembersBindings.add(supertype);
  }

  @Override public UserStore get() {
    // The arguments follow the UserStore constructor's parameter order, and injectMembers runs
    // only once the object exists.
    UserStore result = new UserStore(objectCache.get(), userService.get(), faveStore.get(), bookmarkStore.get(), niceStore.get(), whatStore.get(), followedCollectionStore.get());
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(UserStore object) {
    supertype.injectMembers(object);
  }
}
