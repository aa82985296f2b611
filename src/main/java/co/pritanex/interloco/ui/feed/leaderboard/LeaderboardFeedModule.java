/*
 * Holds the Leaderboard given at construction, possibly null, and provides that same object to the
 * graph as the presenter's Leaderboard argument.
 */
package co.pritanex.interloco.ui.feed.leaderboard;

import co.pritanex.interloco.data.network.api.model.Leaderboard;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = {
                LeaderboardFeedFragment.class,
                LeaderboardFeedPresenter.class
        },
        complete = false
)
public class LeaderboardFeedModule {

    private Leaderboard mLeaderboard;

    public LeaderboardFeedModule(Leaderboard leaderboard) {
        mLeaderboard = leaderboard;
    }

    @Provides public Leaderboard provideLeaderboard() {
        return mLeaderboard;
    }

}
