/*
 * Builds and injects FollowCollectionPresenter for the object graph. attach looks up bindings for
 * the two constructor arguments and for RxPresenter's members. getDependencies lists the first two
 * as needed to create an instance and the third as needed for member injection. get calls the
 * constructor with both values and then injects the inherited members, so each call produces a new
 * presenter.
 */
package co.pritanex.interloco.ui.feed.collections.detail.follow;

import co.pritanex.interloco.data.store.UserStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.mvp.presenter.RxPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FollowCollectionPresenter$$InjectAdapter extends Binding<FollowCollectionPresenter> implements MembersInjector<FollowCollectionPresenter>, Provider<FollowCollectionPresenter> {
  private Binding<RxSubscriptions> rxSubscriptions;
  private Binding<UserStore> userStore;
  private Binding<RxPresenter> supertype;

  public FollowCollectionPresenter$$InjectAdapter() {
    super("co.pritanex.interloco.ui.feed.collections.detail.follow.FollowCollectionPresenter", "members/co.pritanex.interloco.ui.feed.collections.detail.follow.FollowCollectionPresenter", false, co.pritanex.interloco.ui.feed.collections.detail.follow.FollowCollectionPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    rxSubscriptions = (Binding<RxSubscriptions>) linker.requestBinding("co.pritanex.interloco.ui.common.RxSubscriptions", co.pritanex.interloco.ui.feed.collections.detail.follow.FollowCollectionPresenter.class, getClass().getClassLoader());
    userStore = (Binding<UserStore>) linker.requestBinding("co.pritanex.interloco.data.store.UserStore", co.pritanex.interloco.ui.feed.collections.detail.follow.FollowCollectionPresenter.class, getClass().getClassLoader());
    // The members prefix is used because only RxPresenter's injected fields are needed, not an
    // RxPresenter instance.
    supertype = (Binding<RxPresenter>) linker.requestBinding("members/co.pritanex.interloco.ui.mvp.presenter.RxPresenter", co.pritanex.interloco.ui.feed.collections.detail.follow.FollowCollectionPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(rxSubscriptions);
    getBindings.add(userStore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public FollowCollectionPresenter get() {
    FollowCollectionPresenter result = new FollowCollectionPresenter(rxSubscriptions.get(), userStore.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FollowCollectionPresenter object) {
    // Only the supertype's members are injected, because the presenter takes its own dependencies
    // through its constructor rather than through fields.
    supertype.injectMembers(object);
  }

}
