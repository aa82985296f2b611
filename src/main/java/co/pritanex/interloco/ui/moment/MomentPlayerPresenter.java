/*
 * Plays one moment's video and keeps its screen in step. On resume it wires a VideoPlayer to the
 * view's texture surface and registers itself for player, download and loop callbacks. It then
 * follows MomentStore status updates to refresh the counts. Each loop adds to the shown view
 * count, and a finished download records how long the user waited. On pause it sends the pending
 * views, the time since resume and the wait time as one watch report, then clears them. initialize
 * must run before resume, because resume reads both the moment and the player.
 */
package co.pritanex.interloco.ui.moment;

import android.text.TextUtils;
import android.util.Log;
import android.view.Window;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.model.MomentModel;
import co.pritanex.interloco.data.model.MomentStatus;
import co.pritanex.interloco.data.store.MomentStore;
import co.pritanex.interloco.network.api.model.MomentWatchBundle;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.common.rx.HollowObserver;
import co.pritanex.interloco.ui.mediaplayer.VideoPlayer;
import co.pritanex.interloco.ui.mvp.presenter.RxPresenter;
import co.pritanex.interloco.utils.DownloadMediaTask;
import co.pritanex.interloco.utils.DownloadStatus;

public class MomentPlayerPresenter extends RxPresenter<MomentPlayerMvpView>
        implements VideoPlayer.OnLoopListener, VideoPlayer.VideoPlayerListener, DownloadMediaTask.DownloadMediaListener {

    private static final String TAG = MomentPlayerPresenter.class.getSimpleName();

    /**
     * Changed in place by status updates and by onLoop, so the view always reads the latest counts
     * from here.
     */
    MomentModel mMoment;

    private VideoPlayer mPlayer;
    private MomentStore mMomentStore;

    /**
     * Set on every resume; it is the start point for both the watched time and the wait time.
     */
    private long mNow;
    /**
     * Milliseconds from resume to download success. It stays 0 if no download finishes between
     * resume and pause.
     */
    private long mWaitTime;
    /**
     * Loops seen since the last pause; each loop counts as one view.
     */
    private int mNumberOfViewsToIncrement;

    public MomentPlayerPresenter(MomentPlayerMvpView view, RxSubscriptions subscriptions,
            MomentStore store) {
        super(view, subscriptions);
        this.mMomentStore = store;
    }

    public void initialize(MomentModel moment, VideoPlayer player) {
        this.mMoment = moment;
        this.mPlayer = player;
    }

    @Override
    public void resume() {
        super.resume();
        mNow = System.currentTimeMillis();
        mPlayer.initPlayer(mView.getContext());
        mPlayer.setTextureView(mView.getTextureView());
        mPlayer.setVideoPlayerListener(this);
        mPlayer.setDownloadListener(this);
        mPlayer.setOnLoopListener(this);
        mPlayer.setVideoUrl(mMoment.videoUrl);
        // Sets the progress bar from the player's current download state before loading, so a
        // cached or partly downloaded video shows at once.
        updateViewBasedOnDownloadStatus(mPlayer.getDownloadStatus());
        mPlayer.loadVideo();
        // Each status replaces the moment's fields through update, then the counts on screen are
        // redrawn.
        subscribe(mMomentStore.status(mMoment.id), new HollowObserver<MomentStatus>(){
            @Override
            public void onNext(MomentStatus status) {
                mMoment.update(status);
                updateMomentDetails();
            }
        });

        // TextUtils.isEmpty is true for null or "", so the caption button appears only when a
        // transcription exists.
        mView.showClosedCaptionButton(!TextUtils.isEmpty(mMoment.transcription));
        mView.setThumbnail(mMoment.thumbnailUrl);
        updateMomentDetails();
    }

    @Override
    public void pause() {
        super.pause();
        // For example, resume at 10000 ms and pause at 25000 ms report 15000 ms watched.
        long timeWatched = System.currentTimeMillis() - mNow;
        MomentWatchBundle bundle =
                new MomentWatchBundle(mNumberOfViewsToIncrement, timeWatched, mWaitTime);
        subscribe(mMomentStore.reportWatch(mMoment.id, bundle), new HollowObserver());
        // Cleared after reporting so the next session's report does not count these views again.
        mNumberOfViewsToIncrement = 0;
        mWaitTime = 0;
    }

    final void updateMomentDetails() {
        mView.setViewCount(mMoment.viewCount);
        mView.setPostedAt(mMoment.relativePostedAt());
        mView.setCommentCount(mMoment.commentCount);
    }

    /**
     * Four cases: a null status logs and hides progress; no download hides progress; a download
     * needed or running shows its progress; any other status fills the bar.
     */
    private void updateViewBasedOnDownloadStatus(DownloadStatus downloadStatus) {
        if (downloadStatus == null) {
            Log.e(TAG, "No status!");
            mView.showDownloadProgress(false);
        } else if (downloadStatus.noDownloadAvailable()) {
            mView.showDownloadProgress(false);
        } else if(downloadStatus.needsOrIsDownloading()) {
            mView.showDownloadProgress(true);
            mView.progess(mPlayer.getDownloadStatus()
                    .progress());
        } else {
            // Already downloaded
            mView.showDownloadProgress(true);
            mView.maxProgress();
        }
    }

    public void playOrPauseClicked() {
        mPlayer.playOrPause();
    }

    /**
     * When shown, playback resumes only if the player is paused. When hidden, it rewinds and
     * pauses, so the next showing starts from the beginning.
     */
    public void setVisibleToUser(boolean isVisible) {
        if (isVisible) {
            if (mPlayer.isPausing()) {
                mPlayer.play();
            }
        } else {
            mPlayer.seekToBeginningAndPause();
        }
    }
    //-----------------------------------------------------------------------------
    // DownloadMediaListener
    //-----------------------------------------------------------------------------
    @Override
    public void onStart(String url) {
        mView.showDownloadProgress(true);
        mView.progess(mPlayer.getDownloadStatus().progress());
    }

    @Override
    public void onCancel(String url) {
        mView.progess(0);
        mView.showPlayIcon(true);
    }

    @Override
    public void onError(String url) {
        Log.e(TAG, "Download error!");
        mView.showError(R.string.could_not_load);
        mView.progess(0);
        mView.showPlayIcon(true);
    }

    @Override
    public void onSuccess(String url) {
        mView.maxProgress();
        // Measured from the same resume time as the watch time, so it covers loading and
        // downloading.
        mWaitTime = System.currentTimeMillis() - mNow;
    }

    @Override
    public void progress(int progress) {
        mView.progess(progress);
    }

    //-----------------------------------------------------------------------------
    // VideoPlayerListener
    //-----------------------------------------------------------------------------
    @Override
    public boolean shouldPlayOncePrepared() {
        // Auto-play after preparing happens only while the page is visible to the user.
        return mView.isUserVisible();
    }

    @Override
    public void viewPlaying(boolean hasDownloaded) {
        // Once downloaded and playing, the play icon, progress and details are hidden; otherwise
        // they stay shown.
        mView.showPlayIcon(!hasDownloaded);
        mView.showDownloadProgress(!hasDownloaded);
        mView.showMomentDetails(!hasDownloaded);
    }

    @Override
    public void viewPreparing(boolean running) {
        // The play icon and progress bar are the reverse of the loading indicator, so they never
        // show at the same time.
        mView.showLoading(running);
        mView.showPlayIcon(!running);
        mView.showDownloadProgress(!running);
    }

    @Override
    public void retryLastPlay() {
        // Retries only while the view still has a context; a detached view is skipped.
        if (mView.getContext() != null) {
            mPlayer.loadVideo();
        }
    }

    @Override
    public void didResetMediaPlayer() {
        mView.reset();
    }

    @Override
    public Window getWindow() {
        return mView.getWindow();
    }

    //-----------------------------------------------------------------------------
    // OnLoopListener
    //-----------------------------------------------------------------------------
    @Override
    public void onLoop() {
        // Three loops before pause send a bundle with 3 views, and the screen count rises by 3 at
        // once.
        mMoment.viewCount++;
        mNumberOfViewsToIncrement++;
        mView.setViewCount(mMoment.viewCount);
    }

    public void closedCaptionClicked(boolean isChecked) {
        if (isChecked) {
            mView.displayClosedCaptionText(mMoment.transcription);
        } else {
            mView.hideClosedCaptionText();
        }
    }
}
