/*
 * Loads a collection's video feed in pages, choosing between the collection's best and latest
 * feeds from feedStore. The selected FeedType is kept in mFeedTypeToLoad, which starts as
 * FEATURED, and it is read again each time a page is requested.
 */
package co.pritanex.interloco.ui.feed.collections.detail.video;

import co.pritanex.interloco.data.network.api.model.Collection;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.data.store.FeedStore;
import co.pritanex.interloco.data.store.MomentStore;
import co.pritanex.interloco.data.store.TermStore;
import co.pritanex.interloco.data.store.UserStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.feed.BaseFeedPresenter;
import co.pritanex.interloco.ui.feed.FeedMvpView;
import co.pritanex.interloco.ui.feed.collections.detail.FeedType;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class CollectionDetailVideoPresenter extends BaseFeedPresenter<FeedMvpView> {

    private final FeedStore feedStore;
    private final Collection collection;

    private FeedType mFeedTypeToLoad = FeedType.FEATURED;

    @Inject
    public CollectionDetailVideoPresenter(RxSubscriptions rxSubscriptions, TermStore termStore, UserStore userStore,
                                          MomentStore momentStore, FeedStore feedStore, Collection collection) {
        super(rxSubscriptions, termStore, userStore, momentStore);
        this.feedStore = feedStore;
        this.collection = collection;
    }

    public void load(FeedType feedType) {
        mFeedTypeToLoad = feedType;
        // The type is stored before the refresh, so every page requested afterwards through
        // load(int) uses the new type.
        onRefresh(true);
    }

    @Override
    protected Observable<List<Item>> load(int skip) {
        // A null mFeedTypeToLoad makes this switch throw NullPointerException, and any value other
        // than FEATURED or LATEST throws IllegalStateException.
        switch (mFeedTypeToLoad) {
            case FEATURED:
                return feedStore.getCollectionBestFeed(collection.id(), skip, DEFAULT_LIMIT);
            case LATEST:
                return feedStore.getCollectionLatestFeed(collection.id(), skip, DEFAULT_LIMIT);
            default:
                throw new IllegalStateException("Unrecognizable feed type");
        }
    }

    @Override
    protected String getStatName() {
        return "Collection";
    }
}
