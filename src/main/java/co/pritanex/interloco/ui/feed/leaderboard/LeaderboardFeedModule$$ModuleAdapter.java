/*
 * Describes LeaderboardFeedModule to Dagger at run time: the classes it may inject, that it has no
 * static injections or includes, and that it is not complete. getBindings registers one provider
 * under the Leaderboard key. That provider forwards each get to the module instance's
 * provideLeaderboard, so the value is whatever the module was built with.
 */
package co.pritanex.interloco.ui.feed.leaderboard;

import co.pritanex.interloco.data.network.api.model.Leaderboard;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link LeaderboardFeedModule}.
 */
public final class LeaderboardFeedModule$$ModuleAdapter extends ModuleAdapter<LeaderboardFeedModule> {
  /**
   * The "members/" keys name the classes whose members this module may inject, matching the
   * injects list on LeaderboardFeedModule.
   */
  private static final String[] INJECTS = {
      "members/co.pritanex.interloco.ui.feed.leaderboard.LeaderboardFeedFragment",
      "members/co.pritanex.interloco.ui.feed.leaderboard.LeaderboardFeedPresenter",
  };

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  private static final Class<?>[] INCLUDES = {
  };

  public LeaderboardFeedModule$$ModuleAdapter() {
    // complete is false, so the graph may satisfy other requests, such as the stores the presenter
    // needs, from bindings outside this module.
    super(LeaderboardFeedModule.class, INJECTS, STATIC_INJECTIONS,
        false  /*overrides*/, INCLUDES, false /*complete*/, false /*library*/);
  }

  @Override public void getBindings(BindingsGroup map, LeaderboardFeedModule module) {
    // The key is the plain fully qualified type name, so every unqualified Leaderboard request in
    // the graph resolves to this provider.
    map.contributeProvidesBinding("co.pritanex.interloco.data.network.api.model.Leaderboard", new ProvideLeaderboardProvidesAdapter(module));
  }

  public static final class ProvideLeaderboardProvidesAdapter extends ProvidesBinding<co.pritanex.interloco.data.network.api.model.Leaderboard>
      implements Provider<co.pritanex.interloco.data.network.api.model.Leaderboard> {
    private final LeaderboardFeedModule module;

    public ProvideLeaderboardProvidesAdapter(LeaderboardFeedModule module) {
      // false marks the binding as not a singleton, so each get calls provideLeaderboard again;
      // the last two strings name the module class and method.
      super("co.pritanex.interloco.data.network.api.model.Leaderboard", false, "co.pritanex.interloco.ui.feed.leaderboard.LeaderboardFeedModule", "provideLeaderboard");
      this.module = module;
      setLibrary(false);
    }

    @Override public co.pritanex.interloco.data.network.api.model.Leaderboard get() {
      return module.provideLeaderboard();
    }
  }
}
