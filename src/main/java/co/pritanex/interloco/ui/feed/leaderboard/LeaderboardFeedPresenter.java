/*
 * Loads pages of feed items for the leaderboard screen. If it has a Leaderboard with a non-empty
 * id, it asks FeedStore for that leaderboard's items; otherwise it loads the hot feed. load takes
 * a skip count and always requests DEFAULT_LIMIT items, and getStatName gives the label
 * "Leaderboard".
 */
package co.pritanex.interloco.ui.feed.leaderboard;

import android.text.TextUtils;

import co.pritanex.interloco.data.network.api.model.Leaderboard;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.data.store.FeedStore;
import co.pritanex.interloco.data.store.MomentStore;
import co.pritanex.interloco.data.store.TermStore;
import co.pritanex.interloco.data.store.UserStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.feed.BaseFeedPresenter;
import co.pritanex.interloco.ui.feed.FeedMvpView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class LeaderboardFeedPresenter extends BaseFeedPresenter<FeedMvpView> {
    private FeedStore mFeedStore;
    private Leaderboard mLeaderboard;

    @Inject public LeaderboardFeedPresenter(RxSubscriptions subscriptions, TermStore termStore,
                                            UserStore userStore, MomentStore momentStore, FeedStore feedStore,
                                            Leaderboard leaderboard) {
        super(subscriptions, termStore, userStore, momentStore);
        mFeedStore = feedStore;
        mLeaderboard = leaderboard;
    }

    @Override
    protected Observable<List<Item>> load(int skipItems) {

        // TextUtils.isEmpty treats a null id as empty, so a missing leaderboard, a null id or an
        // empty id all take the hot branch; for example, load(20) then returns getHot(20,
        // DEFAULT_LIMIT).
        if (mLeaderboard == null || TextUtils.isEmpty(mLeaderboard.getId())) {
            return mFeedStore.getHot(skipItems, DEFAULT_LIMIT);
        } else {
            // Paging is the same in both branches: only the source changes, and skipItems and
            // DEFAULT_LIMIT are passed through unchanged.
            return mFeedStore.getLeaderboard(
                    mLeaderboard.getId(),
                    skipItems,
                    DEFAULT_LIMIT
            );
        }

    }

    @Override
    protected String getStatName() {
        return "Leaderboard";
    }
}
