/*
 * Members injector for FaveButton. attach resolves the FaveAvatarPresenter binding, and
 * injectMembers writes a presenter from it into the button's field. There is no provider key, so
 * the graph cannot construct a FaveButton; Android inflates the view, and the view passes itself
 * to inject.
 */
package co.pritanex.interloco.ui.profile;

import co.pritanex.interloco.ui.fave.FaveAvatarPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code dagger.MembersInjector} implementation for
 * {@code co.pritanex.interloco.ui.profile.FaveButton}.
 */
public final class FaveButton$$InjectAdapter extends Binding<FaveButton>
    implements MembersInjector<FaveButton> {
  private Binding<FaveAvatarPresenter> presenter;

  public FaveButton$$InjectAdapter() {
    // A null provider key makes this a members-only binding.
    super(null, "members/co.pritanex.interloco.ui.profile.FaveButton", false, FaveButton.class);
  }

  @Override
  public void attach(Linker linker) {
    presenter = (Binding<FaveAvatarPresenter>) linker.requestBinding("co.pritanex.interloco.ui.fave.FaveAvatarPresenter", FaveButton.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenter);
  }

  @Override
  public void injectMembers(FaveButton object) {
    // Writes the field directly, so FaveButton.presenter must stay non-private and in this
    // package.
    object.presenter = presenter.get();
  }
}
