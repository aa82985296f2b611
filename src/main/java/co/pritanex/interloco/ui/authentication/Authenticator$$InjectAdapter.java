/*
 * Lets Dagger build an Authenticator: attach asks the Linker for the ProfileStore and UserStore
 * bindings, getDependencies reports them to the graph, and get constructs a new Authenticator from
 * their values. attach must run before get, because both binding fields stay null until then.
 */
package co.pritanex.interloco.ui.authentication;

import co.pritanex.interloco.data.store.ProfileStore;
import co.pritanex.interloco.data.store.UserStore;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class Authenticator$$InjectAdapter extends Binding<Authenticator>
    implements Provider<Authenticator> {
  private Binding<ProfileStore> profileStore;
  private Binding<UserStore> userStore;

  public Authenticator$$InjectAdapter() {
    // The false argument marks this binding as not a singleton.
    super("co.pritanex.interloco.ui.authentication.Authenticator", "members/co.pritanex.interloco.ui.authentication.Authenticator", false, Authenticator.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    profileStore = (Binding<ProfileStore>) linker.requestBinding("co.pritanex.interloco.data.store.ProfileStore", Authenticator.class, getClass().getClassLoader());
    userStore = (Binding<UserStore>) linker.requestBinding("co.pritanex.interloco.data.store.UserStore", Authenticator.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(profileStore);
    getBindings.add(userStore);
  }

  @Override
  public Authenticator get() {
    Authenticator result = new Authenticator(profileStore.get(), userStore.get());
    return result;
  }

}
