/*
 * Dagger binding that constructs HomeFeedPresenter. attach fetches bindings for the five
 * constructor arguments and for the members of BaseFeedPresenter. getDependencies reports them to
 * the graph, and get builds the presenter and then injects superclass fields. The binding fields
 * are null until attach runs.
 */
package co.pritanex.interloco.ui.feed.home;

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

public final class HomeFeedPresenter$$InjectAdapter extends Binding<HomeFeedPresenter> implements MembersInjector<HomeFeedPresenter>, Provider<HomeFeedPresenter> {
  private Binding<RxSubscriptions> rxSubscriptions;
  private Binding<TermStore> termStore;
  private Binding<UserStore> userStore;
  private Binding<MomentStore> momentStore;
  private Binding<FeedStore> feedStore;
  private Binding<BaseFeedPresenter> supertype;

  public HomeFeedPresenter$$InjectAdapter() {
    super("co.pritanex.interloco.ui.feed.home.HomeFeedPresenter", "members/co.pritanex.interloco.ui.feed.home.HomeFeedPresenter", false, HomeFeedPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    rxSubscriptions = (Binding<RxSubscriptions>) linker.requestBinding("co.pritanex.interloco.ui.common.RxSubscriptions", HomeFeedPresenter.class, getClass().getClassLoader());
    termStore = (Binding<TermStore>) linker.requestBinding("co.pritanex.interloco.data.store.TermStore", HomeFeedPresenter.class, getClass().getClassLoader());
    userStore = (Binding<UserStore>) linker.requestBinding("co.pritanex.interloco.data.store.UserStore", HomeFeedPresenter.class, getClass().getClassLoader());
    momentStore = (Binding<MomentStore>) linker.requestBinding("co.pritanex.interloco.data.store.MomentStore", HomeFeedPresenter.class, getClass().getClassLoader());
    feedStore = (Binding<FeedStore>) linker.requestBinding("co.pritanex.interloco.data.store.FeedStore", HomeFeedPresenter.class, getClass().getClassLoader());
    // The members/ key requests only field injection of BaseFeedPresenter, not a provider of it.
    supertype = (Binding<BaseFeedPresenter>) linker.requestBinding("members/co.pritanex.interloco.ui.feed.BaseFeedPresenter", HomeFeedPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Constructor arguments go into getBindings and superclass fields into injectMembersBindings,
    // so the graph can validate both.
    getBindings.add(rxSubscriptions);
    getBindings.add(termStore);
    getBindings.add(userStore);
    getBindings.add(momentStore);
    getBindings.add(feedStore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public HomeFeedPresenter get() {
    // Arguments follow constructor order: subscriptions, then the term, user, moment and feed
    // stores. The superclass takes the first four and the presenter keeps feedStore.
    HomeFeedPresenter result = new HomeFeedPresenter(rxSubscriptions.get(), termStore.get(), userStore.get(), momentStore.get(), feedStore.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(HomeFeedPresenter object) {
    // Delegates to the superclass binding alone, since HomeFeedPresenter declares no injected
    // fields of its own.
    supertype.injectMembers(object);
  }
}
