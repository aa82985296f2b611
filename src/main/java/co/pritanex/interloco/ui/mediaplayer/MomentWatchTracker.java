/*
 * Tracks one moment at a time and counts completed loops, sending the count to MomentStore each
 * time it reaches a threshold that starts at 1 and rises by one after each report. track flushes
 * any pending count for the previous moment through onReset before switching. Reports run on the
 * io scheduler and are retried up to twice on error.
 */
package co.pritanex.interloco.ui.mediaplayer;

import co.pritanex.interloco.data.network.api.body.MomentWatchPostBody;
import co.pritanex.interloco.data.network.api.model.Moment;
import co.pritanex.interloco.data.store.MomentStore;
import co.pritanex.interloco.ui.common.rx.HollowObserver;

import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Counts loops of the tracked moment's video and reports the watches to the store,
 * with a reporting threshold that grows after each report.
 */
public class MomentWatchTracker extends BaseMomentVideoPlayerViewListener {
    private Moment mMoment;

    private int mViews;

    private int mReportingThreshold = 1;
    private MomentStore mMomentStore;

    public MomentWatchTracker(final MomentStore momentStore) {
        mMomentStore = momentStore;
    }

    public void track(final Moment moment) {
        Timber.d("track() %s", moment.getId());
        onReset();
        mMoment = moment;
    }

    @Override
    public void onReset() {
        // Flushes loops that did not reach the threshold before the state is cleared.
        maybeReportWatch();
        mMoment = null;
        mViews = 0;
        mReportingThreshold = 1;
    }

    @Override
    public void onLoop() {
        Timber.d("onLoop()%s", null != mMoment ? mMoment.getId() : "");
        ++mViews;
        // Example: reports go out after loops 1, 3, 6 and 10, with counts 1, 2, 3 and 4; the count
        // and threshold still advance when no moment is tracked.
        if (mViews == mReportingThreshold) {
            maybeReportWatch();
            mViews = 0;
            ++mReportingThreshold;
        }
    }

    private void maybeReportWatch() {
        if (mViews > 0 && null != mMoment) {
            Timber.d("maybeReportWatch() %s %d", mMoment.getId(), mViews);
            mMomentStore.reportWatch(mMoment.getId(), new MomentWatchPostBody(mViews))
                    .retry(2)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new HollowObserver());
        }
    }
}
