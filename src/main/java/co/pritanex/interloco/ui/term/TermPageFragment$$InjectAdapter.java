/*
 * Dagger binding for TermPageFragment. attach asks the linker for the TermPagePresenter binding
 * and the member injector of InjectableFragment. get builds a fragment with its no-argument
 * constructor and injects it, and injectMembers sets mPresenter, then lets the supertype injector
 * fill inherited fields. attach must run before get or injectMembers, since both binding fields
 * stay null until then.
 */
package co.pritanex.interloco.ui.term;

import co.pritanex.interloco.ui.common.fragments.InjectableFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@code co.pritanex.interloco.ui.term.TermPageFragment}
 */
public final class TermPageFragment$$InjectAdapter extends Binding<TermPageFragment> implements MembersInjector<TermPageFragment>, Provider<TermPageFragment> {
  private Binding<TermPagePresenter> mPresenter;
  private Binding<InjectableFragment> supertype;

  public TermPageFragment$$InjectAdapter() {
    super("co.pritanex.interloco.ui.term.TermPageFragment", "members/co.pritanex.interloco.ui.term.TermPageFragment", false, TermPageFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mPresenter = (Binding<TermPagePresenter>) linker.requestBinding("co.pritanex.interloco.ui.term.TermPagePresenter", TermPageFragment.class, getClass().getClassLoader());
    supertype = (Binding<InjectableFragment>) linker.requestBinding("members/co.pritanex.interloco.ui.common.fragments.InjectableFragment", TermPageFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings go to the members set and none to the get set, because construction needs
    // nothing and only member injection uses them.
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TermPageFragment get() {
    TermPageFragment result = new TermPageFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TermPageFragment object) {
    object.mPresenter = mPresenter.get();
    supertype.injectMembers(object);
  }

}
