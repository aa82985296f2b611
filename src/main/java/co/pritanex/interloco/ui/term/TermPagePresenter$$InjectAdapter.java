/*
 * Dagger binding that creates TermPagePresenter by constructor injection. attach resolves the
 * view, RxSubscriptions, TermStore and Item by their type keys, plus the RxPresenter member
 * injector. get constructs the presenter from their current values and then runs member injection.
 * The view and Item keys are served by TermPageModule, so each presenter receives the fragment and
 * item that module was built with. attach must precede get.
 */
package co.pritanex.interloco.ui.term;

import co.pritanex.interloco.data.store.TermStore;
import co.pritanex.interloco.network.api.response.Item;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.mvp.presenter.RxPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@code co.pritanex.interloco.ui.term.TermPagePresenter}
 */
public final class TermPagePresenter$$InjectAdapter extends Binding<TermPagePresenter> implements MembersInjector<TermPagePresenter>, Provider<TermPagePresenter> {
  private Binding<TermPageMvpView> view;
  private Binding<RxSubscriptions> rxSubscriptions;
  private Binding<TermStore> termStore;
  private Binding<Item> item;
  private Binding<RxPresenter> supertype;

  public TermPagePresenter$$InjectAdapter() {
    super("co.pritanex.interloco.ui.term.TermPagePresenter", "members/co.pritanex.interloco.ui.term.TermPagePresenter", false, TermPagePresenter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    view = (Binding<TermPageMvpView>) linker.requestBinding("co.pritanex.interloco.ui.term.TermPageMvpView", TermPagePresenter.class, getClass().getClassLoader());
    rxSubscriptions = (Binding<RxSubscriptions>) linker.requestBinding("co.pritanex.interloco.ui.common.RxSubscriptions", TermPagePresenter.class, getClass().getClassLoader());
    termStore = (Binding<TermStore>) linker.requestBinding("co.pritanex.interloco.data.store.TermStore", TermPagePresenter.class, getClass().getClassLoader());
    item = (Binding<Item>) linker.requestBinding("co.pritanex.interloco.network.api.response.Item", TermPagePresenter.class, getClass().getClassLoader());
    supertype = (Binding<RxPresenter>) linker.requestBinding("members/co.pritanex.interloco.ui.mvp.presenter.RxPresenter", TermPagePresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The four constructor arguments are get dependencies, since their instances are needed to
    // build the presenter; only the supertype is needed for member injection.
    getBindings.add(view);
    getBindings.add(rxSubscriptions);
    getBindings.add(termStore);
    getBindings.add(item);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TermPagePresenter get() {
    // Arguments follow the constructor's order: view, subscriptions, store, item.
    TermPagePresenter result = new TermPagePresenter(view.get(), rxSubscriptions.get(), termStore.get(), item.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TermPagePresenter object) {
    // Only inherited members are injected; the presenter declares no @Inject fields of its own.
    supertype.injectMembers(object);
  }

}
