/*
 * Keeps one moment's nice and what toggles and counts in step with user taps and with MomentStore.
 * Taps change the local model and view at once, then send the reaction through react. Only one
 * managed request runs at a time. A reaction made meanwhile waits as the single pending one and is
 * sent when the reply or error arrives. Store status sets the toggles only until the user has
 * reacted. On pause any pending reaction is sent without tracking.
 */
package co.pritanex.interloco.ui.moment;

import co.pritanex.interloco.data.model.MomentModel;
import co.pritanex.interloco.data.model.MomentStatus;
import co.pritanex.interloco.data.model.ShareModel;
import co.pritanex.interloco.data.store.MomentStore;
import co.pritanex.interloco.network.api.model.MomentReactionBundle;
import co.pritanex.interloco.network.api.model.ReactionType;
import co.pritanex.interloco.network.api.model.ShareCreationBundle;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.common.rx.HollowObserver;
import co.pritanex.interloco.ui.mvp.presenter.RxPresenter;

import rx.schedulers.Schedulers;

import static co.pritanex.interloco.network.api.model.ReactionType.NICE;
import static co.pritanex.interloco.network.api.model.ReactionType.NONE;
import static co.pritanex.interloco.network.api.model.ReactionType.UNDO;
import static co.pritanex.interloco.network.api.model.ReactionType.WHAT;

/*package*/ class MomentReactionPresenter extends RxPresenter<MomentReactionMvpView> {

    MomentModel mMoment;
    /**
     * Once true, incoming status no longer sets the toggles, so a server reaction cannot override
     * a tap.
     */
    boolean mUserReacted = false;
    private MomentStore mMomentStore;
    /**
     * The reaction shown locally; maybeUndoReaction compares against it before decrementing a
     * count.
     */
    private ReactionType mReaction = ReactionType.NONE;

    /**
     * Holds only the latest reaction. For example, while NICE is in flight, tapping WHAT and then
     * unchecking it leaves only UNDO to send.
     */
    private ReactionType pendingReactionToReport = ReactionType.NONE;
    /**
     * True while a react request is outstanding; reportReaction queues instead of sending while it
     * is set.
     */
    private boolean inFlight;

    public MomentReactionPresenter(MomentReactionMvpView view, RxSubscriptions rxSubscriptions,
            MomentStore store) {
        super(view, rxSubscriptions);
        this.mMomentStore = store;
    }

    public void initialize(MomentModel moment) {
        this.mMoment = moment;
        // Shows the model's counts right away, before any status arrives.
        updateViewCounts(moment);
    }

    @Override
    public void resume() {
        super.resume();
        subscribe(mMomentStore.status(mMoment.id), new HollowObserver<MomentStatus>() {
            @Override
            public void onNext(MomentStatus status) {
                mMoment.update(status);
                // Also skipped once the view has no context.
                if (!mUserReacted && status.hasReaction() && mView.getContext() != null) {
                    setReaction(status.getReactionType());
                    updateViewCounts(mMoment);
                }
            }
        });
    }

    @Override
    public void pause() {
        super.pause();
        // Passing true sends the pending reaction on the io scheduler outside subscribe.
        maybeReportPendingReaction(true);
        // Nothing is outstanding through subscribe after the flush above, so new reactions are
        // sent directly.
        inFlight = false;
    }

    public void onShareMoment() {
        mView.showShareLoading(true);
        subscribe(mMomentStore.share(mMoment.id, new ShareCreationBundle()),
                new HollowObserver<ShareModel>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showShareLoading(false);
                    }

                    @Override
                    public void onNext(ShareModel share) {
                        mView.showShareLoading(false);
                        mView.showShareChooser(share.url);
                    }
                });
    }

    public void onNiceChecked(boolean checked) {
        // Set before any update, so later status updates leave the toggles alone.
        mUserReacted = true;
        if (checked) {
            updateViewForReaction(ReactionType.NICE);
        } else {
            undoReactionInView(ReactionType.NICE);
        }
    }

    public void onWhatChecked(boolean checked) {
        mUserReacted = true;
        if (checked) {
            updateViewForReaction(ReactionType.WHAT);
        } else {
            undoReactionInView(ReactionType.WHAT);
        }
    }

    /**
     * Decrements only when the type to undo is the current reaction; undoing WHAT while NICE is
     * current changes nothing. It never reports to the store.
     */
    private void maybeUndoReaction(ReactionType reactionToUndo) {
        if (reactionToUndo.isNiceOrWhat() && reactionToUndo == mReaction) {
            mMoment.incrementReaction(reactionToUndo, -1);
            switch (reactionToUndo) {
                case NICE:
                    mView.setNiceChecked(false);
                    break;
                case WHAT:
                    mView.setWhatChecked(false);
                    break;
            }
            mReaction = NONE;
        }
    }

    private void updateViewForReaction(ReactionType newReaction) {
        if (newReaction.isNiceOrWhat()) {
            // Switching undoes the opposite locally. With NICE current at nice 5 and what 2,
            // tapping WHAT gives nice 4 and what 3, and only WHAT is reported.
            ReactionType opposite = newReaction == NICE ? WHAT : NICE;
            maybeUndoReaction(opposite);
        }
        reportReaction(newReaction);
        mMoment.incrementReaction(newReaction, 1);
        mReaction = newReaction;
        updateViewCounts(mMoment);
    }

    private void undoReactionInView(ReactionType reactionToUndo) {
        // UNDO is reported whatever the type; the local count changes only if it matches the
        // current reaction.
        reportReaction(UNDO);
        maybeUndoReaction(reactionToUndo);
        updateViewCounts(mMoment);
    }

    /**
     * A reply or an error both clear inFlight and send any pending reaction, which chains queued
     * taps. On a reply the returned status then updates the model.
     */
    private class ReactionObserver extends HollowObserver<MomentStatus>{
        @Override
        public void onError(Throwable e) {
            inFlight = false;
            maybeReportPendingReaction(false);
        }

        @Override
        public void onNext(MomentStatus momentStatus) {
            inFlight = false;
            maybeReportPendingReaction(false);
            mMoment.update(momentStatus);
        }
    }

    private void reportReaction(ReactionType reaction) {
        if (inFlight) {
            pendingReactionToReport = reaction;
        } else {
            inFlight = true;
            subscribe(mMomentStore.react(mMoment.id, new MomentReactionBundle(reaction)),
                    new ReactionObserver());
        }
    }

    /**
     * @param now true to attempt to send immediately, asynchronously.
     */
    private void maybeReportPendingReaction(boolean now) {
        // NONE means nothing is waiting; only NICE, WHAT and UNDO are sent.
        if (pendingReactionToReport.isNiceOrWhat() || pendingReactionToReport == UNDO) {
            inFlight = true;
            if (now) {
                // We're tearing down, so just send it off and forget it.
                mMomentStore.react(mMoment.id, new MomentReactionBundle(pendingReactionToReport))
                        .subscribeOn(Schedulers.io())
                        .subscribe(new HollowObserver<MomentStatus>());
            } else {
                subscribe(mMomentStore.react(mMoment.id, new MomentReactionBundle(pendingReactionToReport)),
                        new ReactionObserver());
            }
            // Cleared after sending so a later reply does not send it twice.
            pendingReactionToReport = ReactionType.NONE;
        }
    }

    final void updateViewCounts(MomentModel moment) {
        mView.setNiceCount(moment.niceCount);
        mView.setWhatCount(moment.whatCount);
    }

    /**
     * Any type other than NICE or WHAT clears both toggles; otherwise exactly one is checked.
     */
    final void setReaction(ReactionType reaction) {
        mReaction = reaction;
        if (mReaction == NICE) {
            mView.setNiceChecked(true);
            mView.setWhatChecked(false);
        } else if (mReaction == WHAT) {
            mView.setWhatChecked(true);
            mView.setNiceChecked(false);
        } else { // Reaction is NONE
            mView.setWhatChecked(false);
            mView.setNiceChecked(false);
        }
    }

}
