/*
 * Drives the home feed. It keeps the current FeedType, and its paged load picks the matching
 * FeedStore query for the current content language, using skip and DEFAULT_LIMIT. Switching the
 * type through load(FeedType) logs a FilterFeed stat and then refreshes.
 */
package co.pritanex.interloco.ui.feed.home;

import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.data.store.FeedStore;
import co.pritanex.interloco.data.store.MomentStore;
import co.pritanex.interloco.data.store.TermStore;
import co.pritanex.interloco.data.store.UserStore;
import co.pritanex.interloco.stats.StatsTracker;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.feed.BaseFeedPresenter;
import co.pritanex.interloco.ui.feed.FeedMvpView;
import co.pritanex.interloco.utils.Singletons;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class HomeFeedPresenter extends BaseFeedPresenter<FeedMvpView> {

    /**
     * Stays FEATURED until TabsHolder loads the saved choice.
     */
    private FeedType mFeedType = FeedType.FEATURED;

    private FeedStore feedStore;

    @Inject
    public HomeFeedPresenter(RxSubscriptions rxSubscriptions,
                             TermStore termStore,
                             UserStore userStore,
                             MomentStore momentStore,
                             FeedStore feedStore) {
        super(rxSubscriptions, termStore, userStore, momentStore);
        this.feedStore = feedStore;
    }

    /**
     * mFeedType must be set before onRefresh so that any load it triggers uses the new type. For
     * example, load(HOT) records Type HOT, and later pages come from getHottest.
     */
    public void load(FeedType feedType) {
        mTracker.track("FilterFeed", StatsTracker.newProperties().put("Type", feedType.name()));
        mFeedType = feedType;
        onRefresh(true);
    }

    @Override
    protected rx.Observable<List<Item>> load(int skip) {
        Observable<List<Item>> featured;
        switch (mFeedType) {
            case FEATURED:
                featured = feedStore.getFeatured(Singletons.getCurrentContentLang(), skip, BaseFeedPresenter.DEFAULT_LIMIT);
                break;
            case HOT:
                featured = feedStore.getHottest(Singletons.getCurrentContentLang(), skip, BaseFeedPresenter.DEFAULT_LIMIT);
                break;
            case NEW:
                featured = feedStore.getLatest(Singletons.getCurrentContentLang(), skip, BaseFeedPresenter.DEFAULT_LIMIT);
                break;
            // Not reached with the three current values; it falls back to the featured query.
            default:
                featured = feedStore.getFeatured(Singletons.getCurrentContentLang(), skip, BaseFeedPresenter.DEFAULT_LIMIT);
                break;
        }
        return featured;
    }

    @Override
    protected String getStatName() {
        return "Activity";
    }
}
