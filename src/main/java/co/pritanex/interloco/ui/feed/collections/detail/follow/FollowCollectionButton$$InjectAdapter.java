/*
 * Fills the presenter field of an existing FollowCollectionButton from the object graph. attach
 * resolves the presenter binding once, and getDependencies reports it as needed only for member
 * injection. injectMembers then assigns presenter.get() to the button. The null provider key means
 * this binding cannot construct a button; it can only inject one.
 */
package co.pritanex.interloco.ui.feed.collections.detail.follow;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class FollowCollectionButton$$InjectAdapter extends Binding<FollowCollectionButton> implements MembersInjector<FollowCollectionButton> {
  private Binding<FollowCollectionPresenter> presenter;

  public FollowCollectionButton$$InjectAdapter() {
    super(null, "members/co.pritanex.interloco.ui.feed.collections.detail.follow.FollowCollectionButton", false, co.pritanex.interloco.ui.feed.collections.detail.follow.FollowCollectionButton.class);
  }

  @Override
  public void attach(Linker linker) {
    presenter = (Binding<FollowCollectionPresenter>) linker.requestBinding("co.pritanex.interloco.ui.feed.collections.detail.follow.FollowCollectionPresenter", co.pritanex.interloco.ui.feed.collections.detail.follow.FollowCollectionButton.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenter);
  }

  @Override
  public void injectMembers(FollowCollectionButton object) {
    // attach must have run first, or presenter is still null here.
    object.presenter = presenter.get();
  }

}
