/*
 * Dagger binding that builds RxFragment instances and fills their injected fields. attach must run
 * first: it looks up, by key, the binding for RxSubscriptions and the members binding of
 * InjectableFragment. getDependencies reports both as member-injection dependencies. get
 * constructs a fragment and injects it. injectMembers sets mRxSubscriptions and then hands the
 * object to the supertype binding, which fills the fields inherited from InjectableFragment.
 */
package co.pritanex.interloco.ui.common.fragments;

import co.pritanex.interloco.ui.common.RxSubscriptions;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class RxFragment$$InjectAdapter extends Binding<RxFragment> implements MembersInjector<RxFragment>, Provider<RxFragment> {
  private Binding<RxSubscriptions> mRxSubscriptions;
  private Binding<InjectableFragment> supertype;

  public RxFragment$$InjectAdapter() {
    super("co.pritanex.interloco.ui.common.fragments.RxFragment", "members/co.pritanex.interloco.ui.common.fragments.RxFragment", false, RxFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    mRxSubscriptions = (Binding<RxSubscriptions>) linker.requestBinding("co.pritanex.interloco.ui.common.RxSubscriptions", RxFragment.class, getClass().getClassLoader());
    supertype = (Binding<InjectableFragment>) linker.requestBinding("members/co.pritanex.interloco.ui.common.fragments.InjectableFragment", RxFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mRxSubscriptions);
    injectMembersBindings.add(supertype);
  }

  @Override
  public RxFragment get() {
    RxFragment result = new RxFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RxFragment object) {
    object.mRxSubscriptions = mRxSubscriptions.get();
    // Delegating to the supertype binding injects the fields RxFragment inherits, not only its
    // own.
    supertype.injectMembers(object);
  }
}
