package co.pritanex.interloco.ui.nomination;

import co.pritanex.interloco.ui.common.fragments.InjectableFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing a constructor. This can both call the constructor
 * and perform member injection.
 */
public final class NominationFragment$$InjectAdapter extends Binding<NominationFragment> implements MembersInjector<NominationFragment>, Provider<NominationFragment> {
  private Binding<NominationPresenter> mPresenter;

  private Binding<InjectableFragment> supertype;

  public NominationFragment$$InjectAdapter() {
    // Provide key, members key, then false for not a singleton.
    super("co.pritanex.interloco.ui.nomination.NominationFragment", "members/co.pritanex.interloco.ui.nomination.NominationFragment", false, NominationFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependencies.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<NominationPresenter>) linker.requestBinding("co.pritanex.interloco.ui.nomination.NominationPresenter", NominationFragment.class, getClass().getClassLoader());
    // Requests the supertype's members binding so InjectableFragment's own fields get injected
    // too. The supertype need not have any injectable fields.
    supertype = (Binding<InjectableFragment>) linker.requestBinding("members/co.pritanex.interloco.ui.common.fragments.InjectableFragment", NominationFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are used only for field injection, not for construction, so they go in the members set.
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<NominationFragment>}.
   */
  @Override
  public NominationFragment get() {
    // Plain constructor first, then field injection.
    NominationFragment result = new NominationFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the contract for {@code Provider<NominationFragment>}.
   */
  @Override
  public void injectMembers(NominationFragment object) {
    // This class's field is set before the supertype's fields are injected.
    object.mPresenter = mPresenter.get();
    supertype.injectMembers(object);
  }

}
