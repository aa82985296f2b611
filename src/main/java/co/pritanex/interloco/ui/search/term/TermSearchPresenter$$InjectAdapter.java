/*
 * Lets Dagger construct and inject TermSearchPresenter. attach has to run before get. It asks the
 * linker for the three constructor bindings by key and for the superclass members binding.
 * getDependencies reports those bindings so the graph can resolve them. get builds the presenter
 * from the three resolved values, and injectMembers then delegates to the
 * AbstractTermSearchPresenter binding for any fields injected there.
 */
package co.pritanex.interloco.ui.search.term;

import co.pritanex.interloco.data.store.FeedStore;
import co.pritanex.interloco.data.store.TermStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class TermSearchPresenter$$InjectAdapter extends Binding<TermSearchPresenter> implements MembersInjector<TermSearchPresenter>, Provider<TermSearchPresenter> {
  private Binding<RxSubscriptions> rxSubscriptions;
  private Binding<TermStore> termStore;
  private Binding<FeedStore> feedStore;
  private Binding<AbstractTermSearchPresenter> supertype;

  public TermSearchPresenter$$InjectAdapter() {
    // The first key is used for providing and the members/ key for member injection; false marks
    // the binding as not singleton.
    super("co.pritanex.interloco.ui.search.term.TermSearchPresenter", "members/co.pritanex.interloco.ui.search.term.TermSearchPresenter", false, TermSearchPresenter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    rxSubscriptions = (Binding<RxSubscriptions>) linker.requestBinding("co.pritanex.interloco.ui.common.RxSubscriptions", TermSearchPresenter.class, getClass().getClassLoader());
    termStore = (Binding<TermStore>) linker.requestBinding("co.pritanex.interloco.data.store.TermStore", TermSearchPresenter.class, getClass().getClassLoader());
    feedStore = (Binding<FeedStore>) linker.requestBinding("co.pritanex.interloco.data.store.FeedStore", TermSearchPresenter.class, getClass().getClassLoader());
    // Requested through the members/ key, so this binding only injects fields and is never used to
    // construct an object.
    supertype = (Binding<AbstractTermSearchPresenter>) linker.requestBinding("members/co.pritanex.interloco.ui.search.term.AbstractTermSearchPresenter", TermSearchPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(rxSubscriptions);
    getBindings.add(termStore);
    getBindings.add(feedStore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TermSearchPresenter get() {
    // Constructor injection runs first and member injection second, so superclass fields are set
    // on the fully built presenter.
    TermSearchPresenter result = new TermSearchPresenter(rxSubscriptions.get(), termStore.get(), feedStore.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TermSearchPresenter object) {
    supertype.injectMembers(object);
  }
}
