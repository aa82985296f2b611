package co.pritanex.interloco.ui.search.user;

import co.pritanex.interloco.data.store.UserStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.search.AbstractSearchPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an object's dependencies. This binding also links the object to the
 * dependencies that should be injected into it.
 */
public final class UserSearchPresenter$$InjectAdapter extends Binding<UserSearchPresenter>
    implements Provider<UserSearchPresenter>, MembersInjector<UserSearchPresenter> {
  private Binding<RxSubscriptions> rxSubscriptions;
  private Binding<UserStore> userStore;
  private Binding<AbstractSearchPresenter> supertype;

  /**
   * These keys must match the ones other bindings request for UserSearchPresenter, or linking
   * fails.
   */
  public UserSearchPresenter$$InjectAdapter() {
    super("co.pritanex.interloco.ui.search.user.UserSearchPresenter", "members/co.pritanex.interloco.ui.search.user.UserSearchPresenter", false, UserSearchPresenter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Keys are fully qualified class names; renaming or moving UserStore or RxSubscriptions
    // requires changing these strings.
    rxSubscriptions = (Binding<RxSubscriptions>) linker.requestBinding("co.pritanex.interloco.ui.common.RxSubscriptions", UserSearchPresenter.class, getClass().getClassLoader());
    userStore = (Binding<UserStore>) linker.requestBinding("co.pritanex.interloco.data.store.UserStore", UserSearchPresenter.class, getClass().getClassLoader());
    supertype = (Binding<AbstractSearchPresenter>) linker.requestBinding("members/co.pritanex.interloco.ui.search.AbstractSearchPresenter", UserSearchPresenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies for the dependencies of
   * running the dependency graph (vs static injection).
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Constructor arguments are plain gets, while the superclass fields are collected separately
    // as member injections.
    getBindings.add(rxSubscriptions);
    getBindings.add(userStore);
    injectMembersBindings.add(supertype);
  }

  /**
   * Used internally to satisfy dependencies of methods marked with
   * {@link Inject}.
   */
  @Override
  public UserSearchPresenter get() {
    // Constructor injection runs first; superclass fields are filled only after the object exists.
    UserSearchPresenter result = new UserSearchPresenter(rxSubscriptions.get(), userStore.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UserSearchPresenter object) {
    // UserSearchPresenter declares no injected fields of its own, so only
    // AbstractSearchPresenter's members are injected.
    supertype.injectMembers(object);
  }
}
