/*
 * Handles user actions on feed items. Each listener callback becomes navigation, a view call or a
 * store request, and records a stats event named after the action. Term actions carry the item's
 * how text and term title when present, while the like-list and share events go to a separate
 * Moment tracker. The three stores are kept for subclasses.
 */
package co.pritanex.interloco.ui.feed;

import co.pritanex.interloco.data.network.api.body.MomentReactionPostBody;
import co.pritanex.interloco.data.network.api.body.ShareCreationPostBody;
import co.pritanex.interloco.data.network.api.model.ReactionType;
import co.pritanex.interloco.data.network.api.model.Share;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.data.store.MomentStore;
import co.pritanex.interloco.data.store.TermStore;
import co.pritanex.interloco.data.store.UserStore;
import co.pritanex.interloco.stats.StatsTracker;
import co.pritanex.interloco.ui.Navigator;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.common.adapter.recycler.PositionInfo;
import co.pritanex.interloco.ui.common.rx.HollowObserver;
import co.pritanex.interloco.ui.mvp.presenter.RxQueryListPresenter;

public abstract class BaseFeedPresenter<V extends FeedMvpView> extends
        RxQueryListPresenter<Item, V>
        implements NomItemViewHolder.NomItemListener, VideoItemListener {

    private final StatsTracker mMomentTracker = StatsTracker.forScreen("Moment");
    protected final UserStore mUserStore;
    protected final TermStore mTermStore;
    protected final MomentStore mMomentStore;

    public BaseFeedPresenter(
            RxSubscriptions rxSubscriptions,
            TermStore termStore,
            UserStore userStore,
            MomentStore momentStore) {
        super(rxSubscriptions);
        mUserStore = userStore;
        mTermStore = termStore;
        mMomentStore = momentStore;
    }

    @Override public void onCreateVideo(Item item) {
        // Only this handler checks isViewAttached. The other handlers call getView() directly, so
        // they assume an attached view when called.
        if (isViewAttached()) {
            Navigator.navigateToRecorder(getView().getContext(), item, null);
            mTracker.track("TermRecord", getStatProperties(item));
        }
    }

    @Override public void onNominate(Item item) {
        Navigator.navigateToNominateComposer(getView().getContext(), item);
        mTracker.track("TermNominate", getStatProperties(item));
    }

    @Override public void onComment(Item item) {
        getView().showMomentComments(item);
        mTracker.track("TermComment", getStatProperties(item));
    }

    @Override public void onMoreOptions(Item item) {
        getView().showMoreOptions(item);
    }

    @Override public void onLikeCountClicked(Item item) {
        getView().showLikeList(item);
        mMomentTracker.track("NiceList");
    }

    @Override public void onShare(Item item) {
        // The loading indicator is shown before the request and cleared on both success and error,
        // but only if the view is still attached when the result arrives.
        getView().showShareLoading(true);
        subscribe(
                mMomentStore.share(item.moment().getId(), new ShareCreationPostBody()),
                new HollowObserver<Share>() {
                    @Override public void onError(Throwable e) {
                        if (isViewAttached())
                            getView().showShareLoading(false);
                    }

                    @Override public void onNext(Share share) {
                        if (isViewAttached()) {
                            getView().showShareLoading(false);
                            // The chooser gets the URL from the created share, so it cannot open
                            // before the request succeeds.
                            getView().showShareChooser(share.getUrl());
                        }
                    }
                });
        // Tracked as soon as the request starts, whether or not it later succeeds.
        mMomentTracker.track("Share");
    }

    @Override public void onTermClicked(Item item) {
        Navigator.navigateToTheTermPage(getView().getContext(), item);
        mTracker.track("TermMoreVideos", getStatProperties(item));
    }

    public void onFlag(Item item) {
        // Items without a moment have nothing to flag, so nothing is sent and nothing is tracked.
        if (item.hasMoment()) {
            executeInBackground(mMomentStore.react(item.moment().getId(),
                    new MomentReactionPostBody(ReactionType.FLAG)));
            // Adds Undo set to false on top of the usual how and term properties.
            mTracker.track("TermFlag", getStatProperties(item).put("Undo", false));
        }
    }

    @Override public void onLoop(Item item, PositionInfo positionInfo) {

    }

    protected StatsTracker.Properties getStatProperties(Item item) {
        // Example: an item with a term but no how yields only Term set to the term title; an item
        // with neither yields empty properties.
        StatsTracker.Properties props = StatsTracker.newProperties();

        if (item.hasHow()) {
            props.put("How", item.how().getText());
        }
        if (item.hasTerm()) {
            props.put("Term", item.term().getTitle());
        }

        return props;
    }
}
