/*
 * Builds DefinitionSearchPresenter for Dagger's runtime. attach looks up bindings for the three
 * constructor arguments and for the superclass members, and getDependencies reports them so the
 * linker can resolve them. get then constructs the presenter and injects its inherited fields.
 * attach must run before get or injectMembers, since the binding fields stay null until then.
 */
package co.pritanex.interloco.ui.search.definitions;

import co.pritanex.interloco.data.store.FeedStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.mvp.view.QueryListMvpView;
import co.pritanex.interloco.ui.search.AbstractSearchPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DefinitionSearchPresenter$$InjectAdapter extends Binding<DefinitionSearchPresenter> implements Provider<DefinitionSearchPresenter>, MembersInjector<DefinitionSearchPresenter> {
  private Binding<QueryListMvpView> view;
  private Binding<RxSubscriptions> rxSubscriptions;
  private Binding<FeedStore> feedStore;
  private Binding<AbstractSearchPresenter> supertype;

  public DefinitionSearchPresenter$$InjectAdapter() {
    // The true argument marks this binding as singleton, following @Singleton on the presenter
    // class.
    super("co.pritanex.interloco.ui.search.definitions.DefinitionSearchPresenter", "members/co.pritanex.interloco.ui.search.definitions.DefinitionSearchPresenter", true, DefinitionSearchPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    view = (Binding<QueryListMvpView>) linker.requestBinding("co.pritanex.interloco.ui.mvp.view.QueryListMvpView", DefinitionSearchPresenter.class, getClass().getClassLoader());
    rxSubscriptions = (Binding<RxSubscriptions>) linker.requestBinding("co.pritanex.interloco.ui.common.RxSubscriptions", DefinitionSearchPresenter.class, getClass().getClassLoader());
    feedStore = (Binding<FeedStore>) linker.requestBinding("co.pritanex.interloco.data.store.FeedStore", DefinitionSearchPresenter.class, getClass().getClassLoader());
    // The trailing flags ask for the superclass members binding without requiring it to have
    // injectable members, so linking still works if the superclass declares none.
    supertype = (Binding<AbstractSearchPresenter>) linker.requestBinding("members/co.pritanex.interloco.ui.search.AbstractSearchPresenter", DefinitionSearchPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(view);
    getBindings.add(rxSubscriptions);
    getBindings.add(feedStore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public DefinitionSearchPresenter get() {
    // Arguments are fetched in the order view, subscriptions, store, which is the order of the
    // @Inject constructor's parameters.
    DefinitionSearchPresenter result = new DefinitionSearchPresenter(view.get(), rxSubscriptions.get(), feedStore.get());
    // Inherited fields are injected after construction, so they are still unset while the
    // constructor runs.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DefinitionSearchPresenter object) {
    supertype.injectMembers(object);
  }
}
