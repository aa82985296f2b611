/*
 * Dagger 1 binding that builds LoginPresenter. attach must run first. It requests bindings for
 * RxSubscriptions and Authenticator, which feed the constructor, and RxPresenter's members
 * injector, which fills fields the superclass declares. Because the binding is NOT_SINGLETON, get
 * constructs a new presenter on each call and then injects those inherited members.
 */
package co.pritanex.interloco.ui.authentication;

import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.mvp.presenter.RxPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class LoginPresenter$$InjectAdapter extends Binding<LoginPresenter> implements MembersInjector<LoginPresenter>, Provider<LoginPresenter> {
  private Binding<RxSubscriptions> rxSubscriptions;
  private Binding<Authenticator> authenticator;
  private Binding<RxPresenter> supertype;

  public LoginPresenter$$InjectAdapter() {
    super("co.pritanex.interloco.ui.authentication.LoginPresenter", "members/co.pritanex.interloco.ui.authentication.LoginPresenter", NOT_SINGLETON, LoginPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    rxSubscriptions = (Binding<RxSubscriptions>) linker.requestBinding("co.pritanex.interloco.ui.common.RxSubscriptions", LoginPresenter.class, getClass().getClassLoader());
    authenticator = (Binding<Authenticator>) linker.requestBinding("co.pritanex.interloco.ui.authentication.Authenticator", LoginPresenter.class, getClass().getClassLoader());
    supertype = (Binding<RxPresenter>) linker.requestBinding("members/co.pritanex.interloco.ui.mvp.presenter.RxPresenter", LoginPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(rxSubscriptions);
    getBindings.add(authenticator);
    // Constructor dependencies go into getBindings, while the superclass members injector goes
    // into injectMembersBindings.
    injectMembersBindings.add(supertype);
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter result = new LoginPresenter(rxSubscriptions.get(), authenticator.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LoginPresenter object) {
    // LoginPresenter declares no @Inject fields of its own, so member injection only delegates to
    // the superclass.
    supertype.injectMembers(object);
  }
}
