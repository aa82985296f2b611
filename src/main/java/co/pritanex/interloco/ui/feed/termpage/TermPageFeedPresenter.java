/*
 * Presents the video feed for one term. load asks FeedStore for a page of the term's top moments,
 * filtered by the collection id, and copies the term onto each returned item. Creating a video
 * opens the recorder with that item and the collection id, and term clicks do nothing because the
 * user is already on that term's page.
 */
package co.pritanex.interloco.ui.feed.termpage;

import co.pritanex.interloco.data.network.api.model.Term;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.data.store.FeedStore;
import co.pritanex.interloco.data.store.MomentStore;
import co.pritanex.interloco.data.store.TermStore;
import co.pritanex.interloco.data.store.UserStore;
import co.pritanex.interloco.ui.Navigator;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.feed.BaseFeedPresenter;
import co.pritanex.interloco.ui.feed.FeedMvpView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class TermPageFeedPresenter extends BaseFeedPresenter<FeedMvpView> {

    /**
     * The item, the store and the collection id come from the injection graph and stay fixed for
     * the presenter's lifetime.
     */
    private final Item mItem;
    private final FeedStore mFeedStore;
    private final String mCollectionId;

    @Inject
    public TermPageFeedPresenter(final RxSubscriptions rxSubscriptions,
                                 final TermStore termStore,
                                 final UserStore userStore,
                                 final MomentStore momentStore,
                                 final FeedStore feedStore,
                                 final @Named("ITEM") Item item,
                                 final String collectionId) {
        super(rxSubscriptions, termStore, userStore, momentStore);
        this.mFeedStore = feedStore;
        this.mItem = item;
        this.mCollectionId = collectionId;
    }

    @Override
    protected String getStatName() {
        return "Term";
    }

    @Override
    protected Observable<List<Item>> load(int skip) {
        final Term term = mItem.term();
        return mFeedStore.getTopMomentsForTerm(term.getId(), mCollectionId, skip, DEFAULT_LIMIT)
                .map(items -> {
                    // The list is sized to the page so it does not need to grow.
                    final List<Item> itemsWithTerm = new ArrayList<>(items.size());
                    for (Item item: items) {
                        // Each item is rebuilt with the page's term, so every row carries the full
                        // term whatever the response held.
                        itemsWithTerm.add(item.toBuilder().term(term).build());
                    }
                    return itemsWithTerm;
                });
    }

    @Override
    public void onCreateVideo(Item item) {
        // Navigation needs the view's context, so nothing happens once the view is detached.
        if (!isViewAttached()) { return; }
        Navigator.navigateToRecorder(getView().getContext(), item, null, mCollectionId);
        // The event is tracked only after the recorder has been opened.
        mTracker.track("TermRecord", getStatProperties(item));
    }

    @Override
    public void onTermClicked(final Item item) {
        // Dont attempt to navigate down
    }
}
