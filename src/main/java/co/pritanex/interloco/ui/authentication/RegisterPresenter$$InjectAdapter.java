/*
 * Dagger binding that builds RegisterPresenter. attach must run first to resolve the bindings for
 * the two constructor arguments and for RxPresenter's injectable members; get then calls the
 * constructor with both values and injects the supertype's members into the new instance.
 */
package co.pritanex.interloco.ui.authentication;

import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.mvp.presenter.RxPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class RegisterPresenter$$InjectAdapter extends Binding<RegisterPresenter> implements MembersInjector<RegisterPresenter>, Provider<RegisterPresenter> {
  private Binding<RxSubscriptions> rxSubscriptions;
  private Binding<Authenticator> authenticator;
  private Binding<RxPresenter> supertype;

  public RegisterPresenter$$InjectAdapter() {
    // Provision key and members key for RegisterPresenter; the false flag marks the binding as not
    // a singleton, so each get builds a new presenter.
    super("co.pritanex.interloco.ui.authentication.RegisterPresenter", "members/co.pritanex.interloco.ui.authentication.RegisterPresenter", false, RegisterPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    rxSubscriptions = (Binding<RxSubscriptions>) linker.requestBinding("co.pritanex.interloco.ui.common.RxSubscriptions", RegisterPresenter.class, getClass().getClassLoader());
    authenticator = (Binding<Authenticator>) linker.requestBinding("co.pritanex.interloco.ui.authentication.Authenticator", RegisterPresenter.class, getClass().getClassLoader());
    supertype = (Binding<RxPresenter>) linker.requestBinding("members/co.pritanex.interloco.ui.mvp.presenter.RxPresenter", RegisterPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Constructor arguments are declared as get dependencies and the supertype as a members
    // dependency, so the linker resolves both kinds.
    getBindings.add(rxSubscriptions);
    getBindings.add(authenticator);
    injectMembersBindings.add(supertype);
  }

  @Override
  public RegisterPresenter get() {
    RegisterPresenter result = new RegisterPresenter(rxSubscriptions.get(), authenticator.get());
    // Constructor injection alone leaves RxPresenter's fields unset, so members injection follows.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RegisterPresenter object) {
    supertype.injectMembers(object);
  }
}
