/*
 * Builds a CollectionDetailVideoPresenter from six constructor values looked up by type-name key,
 * then fills the members declared on BaseFeedPresenter. attach is the only place the binding
 * fields are set, so it has to run before get or injectMembers, which dereference them.
 * getDependencies reports the six constructor bindings in one set and the superclass's members
 * binding in the other.
 */
package co.pritanex.interloco.ui.feed.collections.detail.video;

import co.pritanex.interloco.data.network.api.model.Collection;
import co.pritanex.interloco.data.store.FeedStore;
import co.pritanex.interloco.data.store.MomentStore;
import co.pritanex.interloco.data.store.TermStore;
import co.pritanex.interloco.data.store.UserStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.feed.BaseFeedPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger-generated binding that constructs and injects {@link CollectionDetailVideoPresenter}.
 */
public final class CollectionDetailVideoPresenter$$InjectAdapter extends Binding<CollectionDetailVideoPresenter> implements Provider<CollectionDetailVideoPresenter>, MembersInjector<CollectionDetailVideoPresenter> {
  private Binding<RxSubscriptions> rxSubscriptions;
  private Binding<TermStore> termStore;
  private Binding<UserStore> userStore;
  private Binding<MomentStore> momentStore;
  private Binding<FeedStore> feedStore;
  private Binding<Collection> collection;
  /**
   * Used only for members injection of the superclass, never to construct the object.
   */
  private Binding<BaseFeedPresenter> supertype;

  public CollectionDetailVideoPresenter$$InjectAdapter() {
    super("co.pritanex.interloco.ui.feed.collections.detail.video.CollectionDetailVideoPresenter", "members/co.pritanex.interloco.ui.feed.collections.detail.video.CollectionDetailVideoPresenter", false, CollectionDetailVideoPresenter.class);
  }

  /* Requests the bindings for the constructor arguments and the supertype members. */
  @Override
  public void attach(Linker linker) {
    rxSubscriptions = (Binding<RxSubscriptions>) linker.requestBinding("co.pritanex.interloco.ui.common.RxSubscriptions", CollectionDetailVideoPresenter.class, getClass().getClassLoader());
    termStore = (Binding<TermStore>) linker.requestBinding("co.pritanex.interloco.data.store.TermStore", CollectionDetailVideoPresenter.class, getClass().getClassLoader());
        userStore = (Binding<UserStore>) linker.requestBinding("co.pritanex.interloco.data.store.UserStore", CollectionDetailVideoPresenter.class, getClass().getClassLoader());
        momentStore = (Binding<MomentStore>) linker.requestBinding("co.pritanex.interloco.data.store.MomentStore", CollectionDetailVideoPresenter.class, getClass().getClassLoader());
        feedStore = (Binding<FeedStore>) linker.requestBinding("co.pritanex.interloco.data.store.FeedStore", CollectionDetailVideoPresenter.class, getClass().getClassLoader());
        // Same Collection key that the term search presenter's binding requests; this presenter
        // keeps the value and uses its id for every feed request.
        collection = (Binding<Collection>) linker.requestBinding("co.pritanex.interloco.data.network.api.model.Collection", CollectionDetailVideoPresenter.class, getClass().getClassLoader());
    supertype = (Binding<BaseFeedPresenter>) linker.requestBinding("members/co.pritanex.interloco.ui.feed.BaseFeedPresenter", CollectionDetailVideoPresenter.class, getClass().getClassLoader(), false, true);
  }

    /** Reports the bindings this binding depends on. */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(rxSubscriptions);
    getBindings.add(termStore);
    getBindings.add(userStore);
    getBindings.add(momentStore);
    getBindings.add(feedStore);
    getBindings.add(collection);
    injectMembersBindings.add(supertype);
  }

  /** Creates an instance of this class. */
  @Override
  public CollectionDetailVideoPresenter get() {
    // Argument order must match the constructor: subscriptions, then the term, user, moment and
    // feed stores, then the collection. The first four go to BaseFeedPresenter, while the feed
    // store and the collection stay in the presenter.
    CollectionDetailVideoPresenter result = new CollectionDetailVideoPresenter(rxSubscriptions.get(), termStore.get(), userStore.get(), momentStore.get(), feedStore.get(), collection.get());
      // Superclass members are injected before the instance is returned, so callers never see it
      // half set up.
      injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CollectionDetailVideoPresenter object) {
    // CollectionDetailVideoPresenter has no injected fields of its own, so this only delegates to
    // the superclass binding.
    supertype.injectMembers(object);
  }
}
