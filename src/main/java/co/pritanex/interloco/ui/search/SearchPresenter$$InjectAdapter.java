package co.pritanex.interloco.ui.search;

import co.pritanex.interloco.data.store.FeedStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A per-class injector that dispatches injection to the {@code @Inject} annotated
 * members on {@link SearchPresenter members}, and
 * their superclass.
 */
public final class SearchPresenter$$InjectAdapter extends Binding<SearchPresenter> implements MembersInjector<SearchPresenter>, Provider<SearchPresenter> {
  /**
   * view, rxSubscriptions and feedStore mirror the constructor arguments. supertype injects the
   * fields declared in AbstractSearchPresenter.
   */
  private Binding<SearchMvpView> view;
  private Binding<RxSubscriptions> rxSubscriptions;
  private Binding<FeedStore> feedStore;
  private Binding<AbstractSearchPresenter> supertype;

  public SearchPresenter$$InjectAdapter() {
    super("co.pritanex.interloco.ui.search.SearchPresenter", "members/co.pritanex.interloco.ui.search.SearchPresenter", false, SearchPresenter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependencies.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Keys are fully qualified type names. Each must match the key its provider registers, such as
    // SearchModule's SearchMvpView.
    view = (Binding<SearchMvpView>) linker.requestBinding("co.pritanex.interloco.ui.search.SearchMvpView", SearchPresenter.class, getClass().getClassLoader());
    rxSubscriptions = (Binding<RxSubscriptions>) linker.requestBinding("co.pritanex.interloco.ui.common.RxSubscriptions", SearchPresenter.class, getClass().getClassLoader());
    feedStore = (Binding<FeedStore>) linker.requestBinding("co.pritanex.interloco.data.store.FeedStore", SearchPresenter.class, getClass().getClassLoader());
    supertype = (Binding<AbstractSearchPresenter>) linker.requestBinding("members/co.pritanex.interloco.ui.search.AbstractSearchPresenter", SearchPresenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally gather the set of any non-library dependencies of this binding.
   */
  @Override
  public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
    // Constructor dependencies go into get and the superclass members binding into injectMembers,
    // so the linker resolves both before get() runs.
    get.add(view);
    get.add(rxSubscriptions);
    get.add(feedStore);
    injectMembers.add(supertype);
  }

  /**
   * Returns a fully-injected instance of this binding's target.
   */
  @Override
  public SearchPresenter get() {
    // The presenter is constructed first and then member-injected, so AbstractSearchPresenter's
    // @Inject fields are set before it is returned.
    SearchPresenter result = new SearchPresenter(view.get(), rxSubscriptions.get(), feedStore.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects the {@code @Inject} annotated members of the given instance
   * by delegating to the superclass binding.
   */
  @Override
  public void injectMembers(SearchPresenter object) {
    // All member injection is left to the superclass binding.
    supertype.injectMembers(object);
  }

}
