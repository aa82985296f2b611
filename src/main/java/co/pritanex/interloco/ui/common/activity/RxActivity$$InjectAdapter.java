/*
 * Dagger binding for RxActivity that resolves an RxSubscriptions binding and the members binding
 * of InjectableActivity. It sets mRxSubscriptions and hands the rest of injection to the supertype
 * binding.
 */
package co.pritanex.interloco.ui.common.activity;

import co.pritanex.interloco.ui.common.RxSubscriptions;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class RxActivity$$InjectAdapter extends Binding<RxActivity> implements MembersInjector<RxActivity>, Provider<RxActivity> {
  private Binding<RxSubscriptions> mRxSubscriptions;
  private Binding<InjectableActivity> supertype;

  public RxActivity$$InjectAdapter() {
    // Registers both the provide key and the members key for RxActivity.
    super("co.pritanex.interloco.ui.common.activity.RxActivity", "members/co.pritanex.interloco.ui.common.activity.RxActivity", false, co.pritanex.interloco.ui.common.activity.RxActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    // Both bindings are looked up here and must be attached before get or injectMembers runs,
    // since those dereference the fields.
    mRxSubscriptions = (Binding<RxSubscriptions>) linker.requestBinding("co.pritanex.interloco.ui.common.RxSubscriptions", co.pritanex.interloco.ui.common.activity.RxActivity.class, getClass().getClassLoader());
    supertype = (Binding<InjectableActivity>) linker.requestBinding("members/co.pritanex.interloco.ui.common.activity.InjectableActivity", co.pritanex.interloco.ui.common.activity.RxActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are listed as member-injection dependencies rather than constructor ones, because get
    // builds RxActivity with its no-argument constructor.
    injectMembersBindings.add(mRxSubscriptions);
    injectMembersBindings.add(supertype);
  }

  @Override
  public co.pritanex.interloco.ui.common.activity.RxActivity get() {
    co.pritanex.interloco.ui.common.activity.RxActivity result = new co.pritanex.interloco.ui.common.activity.RxActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(co.pritanex.interloco.ui.common.activity.RxActivity object) {
    object.mRxSubscriptions = mRxSubscriptions.get();
    // Delegates to InjectableActivity's members binding so that inherited @Inject fields are
    // filled as well.
    supertype.injectMembers(object);
  }

}
