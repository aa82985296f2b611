/*
 * Builds a CollectionTermSearchPresenter by looking up its four constructor arguments by type-name
 * key, then filling the members declared on AbstractTermSearchPresenter. attach is the only place
 * the binding fields are assigned, so it has to run first; get and injectMembers dereference those
 * fields and fail while they are null. getDependencies reports the same bindings, with the
 * constructor values in one set and the superclass's members injection in the other.
 */
package co.pritanex.interloco.ui.feed.collections.detail.term;

import co.pritanex.interloco.data.network.api.model.Collection;
import co.pritanex.interloco.data.store.FeedStore;
import co.pritanex.interloco.data.store.TermStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.search.term.AbstractTermSearchPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger-generated binding that constructs and injects {@link CollectionTermSearchPresenter}.
 */
public final class CollectionTermSearchPresenter$$InjectAdapter extends Binding<CollectionTermSearchPresenter> implements Provider<CollectionTermSearchPresenter>, MembersInjector<CollectionTermSearchPresenter> {
  private Binding<RxSubscriptions> rxSubscriptions;
  private Binding<TermStore> termStore;
  private Binding<FeedStore> feedStore;
  private Binding<Collection> collection;
  /**
   * Members binding for the superclass, used only by injectMembers and never for construction.
   */
  private Binding<AbstractTermSearchPresenter> supertype;

  public CollectionTermSearchPresenter$$InjectAdapter() {
    super("co.pritanex.interloco.ui.feed.collections.detail.term.CollectionTermSearchPresenter", "members/co.pritanex.interloco.ui.feed.collections.detail.term.CollectionTermSearchPresenter", false, CollectionTermSearchPresenter.class);
  }

  /* Requests the bindings for the constructor arguments and the supertype members. */
  @Override
  public void attach(Linker linker) {
    rxSubscriptions = (Binding<RxSubscriptions>) linker.requestBinding("co.pritanex.interloco.ui.common.RxSubscriptions", CollectionTermSearchPresenter.class, getClass().getClassLoader());
    termStore = (Binding<TermStore>) linker.requestBinding("co.pritanex.interloco.data.store.TermStore", CollectionTermSearchPresenter.class, getClass().getClassLoader());
        feedStore = (Binding<FeedStore>) linker.requestBinding("co.pritanex.interloco.data.store.FeedStore", CollectionTermSearchPresenter.class, getClass().getClassLoader());
        // Same key that the module adapter registers for
        // CollectionTermSearchModule.providesCollection.
        collection = (Binding<Collection>) linker.requestBinding("co.pritanex.interloco.data.network.api.model.Collection", CollectionTermSearchPresenter.class, getClass().getClassLoader());
    supertype = (Binding<AbstractTermSearchPresenter>) linker.requestBinding("members/co.pritanex.interloco.ui.search.term.AbstractTermSearchPresenter", CollectionTermSearchPresenter.class, getClass().getClassLoader(), false, true);
  }

    /** Reports the bindings this binding depends on. */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(rxSubscriptions);
    getBindings.add(termStore);
    getBindings.add(feedStore);
    getBindings.add(collection);
    injectMembersBindings.add(supertype);
  }

  /** Creates an instance of this class. */
  @Override
  public CollectionTermSearchPresenter get() {
    // Arguments must stay in the constructor's parameter order: subscriptions, term store, feed
    // store, then the collection.
    CollectionTermSearchPresenter result = new CollectionTermSearchPresenter(rxSubscriptions.get(), termStore.get(), feedStore.get(), collection.get());
      // Runs the superclass's member injection on the new object before returning it, so callers
      // get it fully set up.
      injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CollectionTermSearchPresenter object) {
    // The presenter declares only an injected constructor, so all member injection is delegated to
    // the superclass binding.
    supertype.injectMembers(object);
  }
}
