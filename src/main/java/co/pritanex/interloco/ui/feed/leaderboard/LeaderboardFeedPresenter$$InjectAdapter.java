/*
 * Creates LeaderboardFeedPresenter instances for Dagger. attach must run first: it requests one
 * binding for each constructor argument, including the Leaderboard from LeaderboardFeedModule,
 * plus a members binding for BaseFeedPresenter. getDependencies reports these bindings so the
 * graph can check the dependency structure. get then calls the constructor with the current values
 * of these bindings and passes the new object to injectMembers, which hands it to the base class
 * binding.
 */
package co.pritanex.interloco.ui.feed.leaderboard;

import co.pritanex.interloco.data.network.api.model.Leaderboard;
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
 * A {@code javax.inject.Provider} implementation that returns instances of
 * {@link LeaderboardFeedPresenter}.
 * <p>
 * This factory and its dependencies can be provided explicitly using an instance of
 * {@link LeaderboardFeedModule} (or its descendants.)
 */
public final class LeaderboardFeedPresenter$$InjectAdapter extends Binding<LeaderboardFeedPresenter> implements MembersInjector<LeaderboardFeedPresenter>, Provider<LeaderboardFeedPresenter> {
  /**
   * These stay null until attach runs, and get dereferences them, so get fails if called before
   * linking.
   */
  private Binding<RxSubscriptions> rxSubscriptions;
  private Binding<TermStore> termStore;
  private Binding<UserStore> userStore;
  private Binding<MomentStore> momentStore;
  private Binding<FeedStore> feedStore;
  private Binding<co.pritanex.interloco.data.network.api.model.Leaderboard> leaderboard;
  private Binding<BaseFeedPresenter> supertype;

  public LeaderboardFeedPresenter$$InjectAdapter() {
    // The first key is used to provide the presenter, and the "members/" key is used to inject
    // into an existing one; false means not a singleton, so each get builds a new presenter.
    super("co.pritanex.interloco.ui.feed.leaderboard.LeaderboardFeedPresenter", "members/co.pritanex.interloco.ui.feed.leaderboard.LeaderboardFeedPresenter", false, LeaderboardFeedPresenter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    rxSubscriptions = (Binding<RxSubscriptions>) linker.requestBinding("co.pritanex.interloco.ui.common.RxSubscriptions", LeaderboardFeedPresenter.class, getClass().getClassLoader());
    termStore = (Binding<TermStore>) linker.requestBinding("co.pritanex.interloco.data.store.TermStore", LeaderboardFeedPresenter.class, getClass().getClassLoader());
    userStore = (Binding<UserStore>) linker.requestBinding("co.pritanex.interloco.data.store.UserStore", LeaderboardFeedPresenter.class, getClass().getClassLoader());
    momentStore = (Binding<MomentStore>) linker.requestBinding("co.pritanex.interloco.data.store.MomentStore", LeaderboardFeedPresenter.class, getClass().getClassLoader());
    feedStore = (Binding<FeedStore>) linker.requestBinding("co.pritanex.interloco.data.store.FeedStore", LeaderboardFeedPresenter.class, getClass().getClassLoader());
    // Resolves to the provider registered by LeaderboardFeedModule$$ModuleAdapter under the same
    // key.
    leaderboard = (Binding<co.pritanex.interloco.data.network.api.model.Leaderboard>) linker.requestBinding("co.pritanex.interloco.data.network.api.model.Leaderboard", LeaderboardFeedPresenter.class, getClass().getClassLoader());
    // Requests the members binding of the base class rather than a provider, because only its
    // field injection is needed here; the extra flags relax the usual requirement that the class
    // have injectable members.
    supertype = (Binding<BaseFeedPresenter>) linker.requestBinding("members/co.pritanex.interloco.ui.feed.BaseFeedPresenter", LeaderboardFeedPresenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(rxSubscriptions);
    getBindings.add(termStore);
    getBindings.add(userStore);
    getBindings.add(momentStore);
    getBindings.add(feedStore);
    getBindings.add(leaderboard);
    // Goes in the second set because it injects into an object that already exists instead of
    // creating one.
    injectMembersBindings.add(supertype);
  }

  @Override public LeaderboardFeedPresenter get() {
    // The arguments must follow the constructor's parameter order; leaderboard.get() may return
    // null if the module was built with null.
    LeaderboardFeedPresenter result = new LeaderboardFeedPresenter(rxSubscriptions.get(), termStore.get(), userStore.get(), momentStore.get(), feedStore.get(), leaderboard.get());
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(LeaderboardFeedPresenter object) {
    // Only members of the base class are injected here; the presenter's own fields are all set by
    // its constructor.
    supertype.injectMembers(object);
  }

}
