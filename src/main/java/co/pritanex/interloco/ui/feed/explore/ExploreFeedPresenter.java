/*
 * Loads the explore screen. All categories come from FeedStore in a single page, and each
 * category's collections are wrapped with a newly-updated flag read from CollectionStore. onNext
 * takes a leading category named system out of the list and hands its first collection to the
 * view. The remaining items then go to the base list presenter. Visiting a collection is recorded
 * through CollectionStore.
 */
package co.pritanex.interloco.ui.feed.explore;

import android.text.TextUtils;

import co.pritanex.interloco.data.network.api.model.Category;
import co.pritanex.interloco.data.network.api.model.Collection;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.data.store.CollectionStore;
import co.pritanex.interloco.data.store.FeedStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.common.adapter.recycler.PositionInfo;
import co.pritanex.interloco.ui.mvp.presenter.RxQueryListPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ExploreFeedPresenter extends RxQueryListPresenter<ExploreItem, ExploreFeedMvpView> {

    private final FeedStore feedStore;
    private final CollectionStore collectionStore;

    @Inject
    public ExploreFeedPresenter(RxSubscriptions rxSubscriptions,
                                FeedStore feedStore,
                                CollectionStore collectionStore) {
        super(rxSubscriptions);
        this.feedStore = feedStore;
        this.collectionStore = collectionStore;
    }

    @Override
    protected Observable<List<ExploreItem>> load(int skip) {
        // Every category arrives on the first page, so any later page (skip above zero) yields an
        // empty list instead of fetching again.
        return skip == 0 ?
                feedStore.getCategories().map(items -> toExploreItems(items))
                : Observable.just(Collections.<ExploreItem>emptyList());
    }

    /**
     * Produces one ExploreItem per Item, in input order; onNext relies on that order when it
     * checks index 0.
     */
    final List<ExploreItem> toExploreItems(List<Item> items) {
        List<ExploreItem> exploreItems = new ArrayList<>(items.size());
        for (Item item : items) {
            ExploreItem exploreItem = toExploreItem(item.category());
            exploreItems.add(exploreItem);
        }
        return exploreItems;
    }

    private ExploreItem toExploreItem(Category category) {
        List<ExploreCollection> exploreCollections = new ArrayList<>(category.collections().size());
        for (Collection collection : category.collections()) {
            // This blocks the calling thread: the lookup runs on the io scheduler while
            // toBlocking().first() waits for its first value. The cost therefore grows with the
            // number of collections, and an empty stream makes first() throw.
            boolean isNewlyUpdated = collectionStore.isNewlyUpdated(collection)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.trampoline())
                    .toBlocking()
                    .first();
            ExploreCollection exploreCollection = ExploreCollection.builder()
                    .collection(collection)
                    .newlyUpdated(isNewlyUpdated)
                    .build();
            exploreCollections.add(exploreCollection);
        }
        return ExploreItem.builder()
                          .category(category)
                          .collections(exploreCollections)
                          .build();
    }

    @Override
    protected void onNext(List<ExploreItem> items, int skip) {
        // The system category is looked for only on the first page and only at index 0. For
        // example, items [system, sports, music] reach the base class as [sports, music], after
        // system's first collection has gone to the view.
        if (skip == 0 && !items.isEmpty()) {
            ExploreItem system = items.get(0);
            Category category = system.category();
            // The name is compared by lowercasing it. The category is dropped from the list even
            // when it has no collections or the view is detached.
            if (category != null && TextUtils.equals(category.name().toLowerCase(), "system")) {
                List<Collection> collections = category.collections();
                if (collections != null && !collections.isEmpty()) {
                    if (isViewAttached()) {
                        getView().showOurCommunityCollection(collections.get(0));
                    }
                }
                // Don't show the system category as a list entry.
                items.remove(0);
            }
        }
        super.onNext(items, skip);
    }

    @Override
    protected String getStatName() {
        return "Explore";
    }

    public void exploreCollectionVisited(ExploreCollection exploreCollection, PositionInfo positionInfo) {
        collectionStore.storeCollectionLastVisited(exploreCollection.collection());
    }

}
