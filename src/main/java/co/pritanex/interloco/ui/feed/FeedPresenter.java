/*
 * Holds the logic shared by the feed list presenters. Items are loaded through
 * RxQueryListPresenter, with one refresh as soon as the presenter is created. Row actions become
 * store calls, navigation, view calls and tracking events. Moment votes, mutes and hides also
 * update the in-memory models, so a row can be redrawn without reloading. Mute, flag and hide
 * requests run on the IO scheduler, and their results are not handled in this class. Most actions
 * send a tracking event whose properties carry the ask id and term title when the item has them.
 */
package co.pritanex.interloco.ui.feed;

import co.pritanex.interloco.data.model.AskModel;
import co.pritanex.interloco.data.model.AskStatus;
import co.pritanex.interloco.data.model.MomentModel;
import co.pritanex.interloco.data.store.AskStore;
import co.pritanex.interloco.data.store.MomentStore;
import co.pritanex.interloco.data.store.UserStore;
import co.pritanex.interloco.network.api.model.Share;
import co.pritanex.interloco.network.api.model.ShareCreationBundle;
import co.pritanex.interloco.network.api.response.Item;
import co.pritanex.interloco.stats.StatsTracker;
import co.pritanex.interloco.ui.Navigator;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.common.rx.HollowObserver;
import co.pritanex.interloco.ui.mvp.presenter.RxQueryListPresenter;

import rx.schedulers.Schedulers;
import rx.functions.Action1;

public abstract class FeedPresenter<V extends FeedMvpView> extends RxQueryListPresenter<V, Item> {
    public void onNominate(Item item) {
        Navigator.navigateToNominateComposer(mView.getContext(), item);
        mTracker.track("TermNominate", getStatProperties(item));
    }

    public void onShowFollowers(Item item) {
        mView.showFollowers(item);
        mTracker.track("TermFollowers", getStatProperties(item));
    }

    protected final UserStore mUserStore;
    protected final AskStore mAskStore;
    protected final MomentStore mMomentStore;
    public final int mFeedType;

    public FeedPresenter(V view, RxSubscriptions subscriptions, AskStore askStore, UserStore
            userStore, MomentStore momentStore) {
        // Delegates to the full constructor with a feed type of 5.
        this(view, subscriptions, askStore, userStore, momentStore, 5);
    }

    public FeedPresenter(V view, RxSubscriptions subscriptions, AskStore askStore, UserStore
            userStore, MomentStore momentStore, int feedType) {
        super(view, subscriptions);
        mUserStore = userStore;
        mFeedType = feedType;
        mAskStore = askStore;
        mMomentStore = momentStore;
    }

    @Override
    public void create() {
        super.create();
        // Starts loading the first items right after the base setup in super.create().
        onRefresh();
    }

    public void onRecordVideo(Item item) {
        Navigator.navigateToRecorder(mView.getContext(), item);
        mTracker.track("TermRecord", getStatProperties(item));
    }

    public void onVote(ItemControlsMvpView view, Item item) {
        // A moment item toggles a nice and an ask item toggles an upvote; an item with both is
        // treated as a moment, and one with neither does nothing.
        if (item.hasMoment()) {
            final MomentModel moment = item.getMoment();
            final String momentId = moment.id;
            if (mUserStore.hasNiced(momentId)) {
                view.setVoteCount(moment.niceCount);
                mUserStore.unNiceMoment(momentId);
            } else {
                mUserStore.niceMoment(momentId);
            }

            // choice is +1 after a nice and -1 after an un-nice, so a niceCount of 4 becomes 5 or
            // 3; the new count and the state from the store then go to the view.
            int choice = 1;
            if (!mUserStore.hasNiced(momentId)) choice = -1;
            moment.incrementNice(choice);
            view.setVoteCount(moment.niceCount);
            view.setVoted(mUserStore.hasNiced(momentId));
        } else if (item.hasAsk()) {
            final AskModel ask = item.getAsk();
            // The view's voted state is set directly from the toggle's direction rather than read
            // back from the store; only this ask branch tracks an event.
            if (mUserStore.hasUpvotedAsk(ask.id)) {
                mUserStore.unvoteAsk(ask.id);
                view.setVoted(false);
            } else {
                mUserStore.upvoteAsk(ask.id);
                view.setVoted(true);
            }
            mTracker.track("TermUpvote", getStatProperties(item));
        }
    }

    public void onComment(Item item) {
        // Any item without a moment opens ask comments.
        if (item.hasMoment()) {
            mView.showMomentComments(item);
        } else {
            mView.showAskComments(item);
        }
        mTracker.track("TermComment", getStatProperties(item));
    }

    public void onMoreOptions(Item item) {
        mView.showMoreOptions(item);
    }

    public void onMute(Item item) {
        if (item.hasAskStatus()) {
            // Reads getAsk().id after checking only hasAskStatus, so the item is expected to carry
            // an ask whenever it has an ask status.
            final String askId = item.getAsk().id;
            // Mute or unmute
            final AskStatus status = item.getAskStatus();
            (status.muted ? mAskStore.unmute(askId) : mAskStore.mute(askId))
                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new HollowObserver());
            status.muted = !status.muted; // Toggle
            // Stats
            mTracker.track("TermMute", getStatProperties(item).put(
                "Undo", !status.muted));
        }
    }

    public void onFlag(Item item) {
        if (item.hasAsk()) {
            final String askId = item.getAsk().id;
            // Flag
            mAskStore.flag(askId)
                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new HollowObserver());
            // Stats
            mTracker.track("TermFlag", getStatProperties(item).put(
                    "Undo", false));
        }
    }

    public void onHide(Item item) {
        if (item.hasAskStatus()) {
            // Reject or unreject
            final AskStatus status = item.getAskStatus();

            // Only act when the term has nominators or is already rejected
            if (status.nominatorCount <= 0 && !status.rejected) return;

            final String askId = item.getAsk().id;
            (status.rejected ? mAskStore.unreject(askId) : mAskStore.reject(askId))
                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new HollowObserver());
            status.rejected = !status.rejected; // Toggle
            // Stats
            mTracker.track("TermHide", getStatProperties(item).put(
                    "Undo", status.rejected));
        }
    }

    public boolean didNice(Item item) {
        return item.hasMoment() && mUserStore.hasNiced(item.getMoment().id);
    }

    public boolean didUpVoteAsk(Item item) {
        return item.hasAsk() && mUserStore.hasUpvotedAsk(item.getAsk().id);
    }

    private StatsTracker.Properties getStatProperties(Item item) {
        // Each call builds fresh properties; an item without an ask or term simply leaves out that
        // key.
        StatsTracker.Properties props = StatsTracker.newProperties();
        if (item.hasAsk()) {
            props.put("Ask", item.getAsk().id);
        }
        if (item.hasTerm()) {
            props.put("Term", item.getTerm().title);
        }
        return props;
    }

    public void onLikeCountClicked(Item item) {
        mView.showLikeList(item);
    }

    public void onShare(Item item) {
        mView.showShareLoading(true);
        // Requires the item to have a moment. Loading is switched on first and switched off in the
        // success callback, after the share dialog is shown.
        subscribe(mMomentStore.share(item.getMoment().id, new ShareCreationBundle()),
            new Action1<Share>() {
                @Override
                public void call(Share share) {
                    mView.showShareDialog(share);
                    mView.showShareLoading(false);
                }
            });
    }


    public void onTermClicked(Item item) {
        // It has moments other than the one we show
        if (item.hasTerm() && item.getTerm().momentCount > 1) {
            // The event is tracked whether or not navigation happened; a momentCount of 1 leaves
            // the user on the feed.
            Navigator.navigateToTheTermMoments(mView.getContext(), item, false);
        }
        mTracker.track("TermMoreVideos", getStatProperties(item));
    }
}
