/*
 * Keeps the term page's follow toggle in line with the stored bookmark status and logs page
 * events. On each resume it subscribes to the current user's status for the term. A toggle changes
 * the view at once and subscribes to creating or deleting the bookmark. Results from either path
 * go to BookmarkObserver, which shows the stored state or, on error, restores the state from
 * before the last toggle.
 */
package co.pritanex.interloco.ui.term;

import co.pritanex.interloco.data.model.TermStatus;
import co.pritanex.interloco.data.store.TermStore;
import co.pritanex.interloco.network.api.response.Item;
import co.pritanex.interloco.stats.StatsTracker;
import co.pritanex.interloco.ui.Navigator;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.common.rx.HollowObserver;
import co.pritanex.interloco.ui.mvp.presenter.RxPresenter;
import co.pritanex.interloco.utils.UserUtils;

import javax.inject.Inject;

public class TermPagePresenter extends RxPresenter<TermPageMvpView> {
    private static final String TAG = TermPagePresenter.class.getSimpleName();

    private final TermStore mTermStore;
    private final TermPageMvpView mView;
    private Item mItem;
    private boolean mPrevState;

    private StatsTracker mTracker = StatsTracker.forScreen("Term");

    @Inject
    public TermPagePresenter(final TermPageMvpView view,
                      final RxSubscriptions subs,
                      final TermStore termStore,
                      final Item item)
    {
        super(view, subs);
        mView = view;
        mTermStore = termStore;
        mItem = item;
    }

    @Override
    public void resume() {
        super.resume();
        subscribe(mTermStore.getStatus(mItem.getTerm().id, UserUtils.currentUserId()),
                new BookmarkObserver());
    }

    /*
    Add or delete bookmark relation for the current user to this term
    */
    public void onFollowChecked(final boolean isChecked) {
        // Before the tap the toggle held the opposite value: a check arrives as true, so false is
        // kept to restore if the request fails.
        mPrevState = !isChecked;

        if (isChecked)
            subscribe(mTermStore.createBookmark(mItem.getTerm().id), new BookmarkObserver());
        else
            subscribe(mTermStore.deleteBookmark(mItem.getTerm().id), new BookmarkObserver());

        // Set at once, ahead of the store's reply; the Undo property is true when the user
        // unfollows.
        mView.setFollowChecked(isChecked);
        mTracker.track("Follow", getStatsCommonProperties().put("Undo", !isChecked));
    }

    /*
    Navigate to the video recorder to add a moment to the term
    */
    public void onAddVideoClicked() {
        Navigator.navigateToRecorder(mView.getContext(), mItem);
        mTracker.track("Add", getStatsCommonProperties());
    }

    private StatsTracker.Properties getStatsCommonProperties() {
        return StatsTracker.newProperties()
                .put("Term", mItem.getTerm().title);
    }

    private class BookmarkObserver extends HollowObserver<TermStatus> {

        @Override
        public void onNext(TermStatus termStatus) {
            // Recording each stored status makes later errors revert to the last confirmed state.
            mPrevState = termStatus.isBookmarked;
            mView.setFollowChecked(termStatus.isBookmarked);
        }

        @Override
        public void onError(final Throwable e) {
            // Undo the follow.
            mView.setFollowChecked(mPrevState);
        }
    }
}
