/*
 * Drives one video capture for an item. onCreate reports the recording to TermStore and styles the
 * toolbar and duration bar. When the texture view's surface becomes available, RecordController
 * starts initializing. Touches on the texture view start, resume or pause recording, and the
 * controller's delegate callbacks move the screen into preview once processing is done. A gallery
 * video takes the same preview path after validation, and the save fragment's callbacks end the
 * activity. The boolean flags mInInitialized, mInUpload, mInRecordedSomething, mInPreview and
 * mInEditCaption decide what onPause, handleSurfaceTextureAvailable, restartRecorder and back do,
 * so a change to any one must be checked against all of them. Delegate callbacks post their UI
 * work through mHandler.
 */
package co.pritanex.interloco.ui.record;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTouch;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.model.Term;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.data.store.TermStore;
import co.pritanex.interloco.recorder.ProgressView;
import co.pritanex.interloco.recorder.RecordController;
import co.pritanex.interloco.recorder.RecorderIoUtils;
import co.pritanex.interloco.recorder.VideoUploadValidator;
import co.pritanex.interloco.recorder.VideoConstants;
import co.pritanex.interloco.stats.StatsTracker;
import co.pritanex.interloco.ui.Navigator;
import co.pritanex.interloco.ui.common.activity.RxActivity;
import co.pritanex.interloco.ui.common.fragments.PromptDialogFragment;
import co.pritanex.interloco.ui.common.rx.HollowObserver;
import co.pritanex.interloco.ui.mediaplayer.CropVideoTextureView;
import co.pritanex.interloco.utils.GraphicsUtils;
import co.pritanex.interloco.utils.UserUtils;
import co.pritanex.interloco.utils.ViewUtils;

import com.f2prateek.dart.InjectExtra;

import java.io.IOException;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Responsible for the full recording and uploading lifecycle for a video to a resource / item.
 */
public class VideoRecorderActivity extends RxActivity implements TextureView.SurfaceTextureListener, RecordController.RecordControllerDelegate, VideoSaveFragment.VideoSaveListener {

    /**
     * Public, and RESULT_UPLOAD is set equal to it, so the gallery pick uses request code 1.
     */
    public static final int RECORD_ACTIVITY = 1;

    /**
     * Upload code request identifier.
     */
    private static final int RESULT_UPLOAD = RECORD_ACTIVITY;

    /**
     * Duration bar update period.
     */
    private final static long PROGRESS_BAR_UPDATE_PERIOD = 35; // every 35 ms.
    /**
     * Bundle keys for the preview video Uri string and its from-upload flag. onSaveInstanceState
     * writes them only while in preview, and onRestoreInstanceState reads them.
     */
    private static final String STATE_VIDEO = "video";
    private static final String STATE_VIDEO_FROM_UPLOAD = "videoUpload";

    /**
     * Set from the launch intent by the extra injector. That injector throws when the extra is
     * absent, so once injected this field is non-null.
     */
    @InjectExtra VideoRecorderArgs videoRecorderArgs;
    /**
     * Filled by the Dagger adapter's injectMembers. It is used only in onCreate, to report that a
     * recording started.
     */
    @Inject TermStore mTermStore;

    // --------  MEDIA: UI, ETC ---------
    @Bind(R.id.textureView) CropVideoTextureView mTextureView;
    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.durationBar) ProgressView mDurationBar;
    @Bind(R.id.finishButton) ImageButton mFinishRecordingButton;
    @Bind(R.id.camera_features) LinearLayout mCameraFeatureLayout;
    @Bind(R.id.uploadButton) Button mUploadButton;
    @Bind(R.id.switchButton) Button mSwitchButton;
    @Bind(R.id.captionButton) Button mCaptionButton;
    /**
     * Shown while the camera switches or a paused session resumes. It is dismissed and cleared by
     * recorderCameraInitialized, and dismissed by onPause.
     */
    private ProgressDialog mCameraSwitchDialog;
    /**
     * Shown by initRecorder and dismissed by recorderInitialized. Cancelling it runs the
     * back-button logic.
     */
    private ProgressDialog mInitDialog;
    /**
     * Shows the progress passed to recorderProcessingProgress. setPreviewUI dismisses it and sets
     * it to null.
     */
    private ProgressDialog mProcessingDialog;

    // ---------- MEDIA: PREVIEW --------------
    private MediaPlayer mMediaPlayer = null;
    /**
     * Wraps the texture view's SurfaceTexture for playback. It is released together with the
     * player in releaseMediaPlayer.
     */
    private Surface mPreviewSurface = null;

    private RecordController mRecordController;
    /**
     * Taken from the launch args in onCreate. Its term supplies the toolbar title, the colors and
     * the stats property.
     */
    private Item mItem;

    // ---------- UI CONTROLS
    private final Handler mHandler = new Handler();
    /**
     * Created on the first caption tap and reused afterwards, because hideSaveFragment only fades
     * its view out.
     */
    private VideoSaveFragment mSaveFragment = null;

    // ------------ STATE ------------------

    // general flags
    private boolean mInInitialized = false;
    // upload flag : recording state is lost, must be very careful.
    private boolean mInUpload = false;
    // record flag : determines resume behavior and is checked for releasing recorder on
    //   pause. Otherwise, resources should be retained in order to facilitate preview mode.
    private boolean mInRecordedSomething = false;
    // preview mode flag, as above but for preview
    private boolean mInPreview = false;
    // caption mode flag, for hiding record button and showing captions
    private boolean mInEditCaption = false;

    // Preview mode media uri : populated once a video has been recorded or picked,
    // and saved across instance state while in preview mode.
    private Uri mPreviewVideo = null;
    /**
     * Built on demand by thumbUri from mPreviewVideo and cached there. restartRecorder clears it.
     */
    private Uri mPreviewThumb = null;
    /**
     * True when mPreviewVideo came from the gallery. Such files are never deleted by
     * finishWithoutSavingState and never media-scanned by userSaved.
     */
    boolean mPreviewVideoFromUpload = false;

    // --------- STATS ------------
    private StatsTracker mTracker = StatsTracker.forScreen("Recording");

    // -----------------------------------------------------
    // ACTIVITY LIFECYCLE
    // -----------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When login is required, the activity finishes before it reads its args or inflates the
        // layout.
        if (UserUtils.requireLogin(this)) {
            finishWithoutSavingState();
            return;
        }

        mItem = videoRecorderArgs.item();
        // Fire-and-forget report. Subscription and observation both run on the io scheduler, and
        // nothing here waits on or reads the result.
        mTermStore.reportRecording(mItem.term().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new HollowObserver<>());

        // Every bound view used below is read after the layout is set.
        setContentView(R.layout.activity_video_recorder);

        mToolbar.setNavigationIcon(R.drawable.btn_capture_x);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        Term term = mItem.term();
        actionBar.setTitle(term.getTitle());
        actionBar.setBackgroundDrawable(new ColorDrawable(term.getParsedColor()));

        // The subtitle is set to null rather than an empty string when there is no how text, so no
        // blank subtitle line is shown.
        if (mItem.hasHow() && !TextUtils.isEmpty(mItem.how().getText())) {
            actionBar.setSubtitle(mItem.how().getText());
        } else {
            actionBar.setSubtitle(null);
        }

        // initDurationBar reads mItem for its color, so this call must stay after mItem is
        // assigned.
        initDurationBar();
        // Being clickable makes the view's own onTouchEvent consume the down event even though
        // onTextureViewTouch returns false. Because of that, the up and cancel events that pause
        // recording still arrive.
        mTextureView.setClickable(true);
        // Recorder setup waits for the surface. Either this callback or onResume, when the surface
        // already exists, calls handleSurfaceTextureAvailable.
        mTextureView.setSurfaceTextureListener(this);

        // The controller gets this activity as its delegate, and reaches the texture view and
        // context through it.
        mRecordController = new RecordController(this);

        mTracker.track("Start", getStatsCommonProperties());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // This runs between onCreate and onResume. A restored Uri therefore sets the flags before
        // the surface handler chooses between init and preview.
        mPreviewVideo = null;
        if (savedInstanceState != null) {
            String videoUriString = savedInstanceState.getString(STATE_VIDEO);
            if (videoUriString != null) {
                mPreviewVideo = Uri.parse(videoUriString);
            }
            // getBoolean returns false when the key is absent, as it is whenever no preview was
            // saved.
            mPreviewVideoFromUpload = savedInstanceState.getBoolean(STATE_VIDEO_FROM_UPLOAD);

            // Set the preview UI.
            if (mPreviewVideo != null) {
                // Counting the restored clip as recorded sends back and up through the discard
                // prompt instead of finishing at once.
                mInRecordedSomething = true;
                // setPreviewUI sets mInPreview, which makes handleSurfaceTextureAvailable skip
                // recorder init. Playback starts only if the surface already exists; otherwise the
                // surface handler calls setPreviewUI again.
                setPreviewUI(mPreviewVideo);
            }
        }
    }

    @Override
    public void onResume() {
        Timber.d("onResume()");
        super.onResume();
        // When the surface survived the pause, onSurfaceTextureAvailable does not fire again, so
        // the same handler is run here.
        if (mTextureView.isAvailable()) {
            handleSurfaceTextureAvailable();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Only preview state is saved. An unfinished recording is not put in the bundle.
        if (mInPreview) {
            bundle.putString(STATE_VIDEO, mPreviewVideo.toString());
            bundle.putBoolean(STATE_VIDEO_FROM_UPLOAD, mPreviewVideoFromUpload);
        }
    }

    @Override
    public void onPause() {
        Timber.d("onPause()");
        super.onPause();
        // The player and its surface are released on every pause. On return, the surface handler
        // recreates them through setPreviewUI.
        releaseMediaPlayer();

        // Cleanup dialogs.
        if (mInitDialog != null) {
            mInitDialog.dismiss();
        }
        if (mCameraSwitchDialog != null) {
            mCameraSwitchDialog.dismiss();
        }

        // Detach from fragments.
        if (mSaveFragment != null) {
            // Cleared so the fragment does not call back into a paused activity. showSaveFragment
            // sets the listener again.
            mSaveFragment.setListener(null);
        }

        // Handle teardown:
        if (isFinishing()) {
            // Finishing, so the recorder is no longer needed.
            mRecordController.stopAllForShutdownAndKeep(false);
            // The finishing check comes first, so a closing activity shuts the recorder down
            // whichever flags are set. In the upload branch that follows, prepareForReset leaves
            // the recorder idle while the gallery is open, because recorderPrepareResetComplete
            // skips initRecorder while mInUpload is true.
            setResult(RESULT_CANCELED);
        } else if (mInUpload) {
            // Picking a video to upload; reset the recorder.
            mRecordController.prepareForReset();
        } else if (mInRecordedSomething && !mInPreview) {
            // Recording controller may be recording, so pause it here, we have resources
            // still to use so cannot do a full shutdown unless finishing.
            mRecordController.onPauseForBackgrounding();
        } else if (!mInPreview) {
            // Nothing recorded yet, so tear down the recorder and finish.
            mRecordController.stopAllForShutdownAndKeep(false);
            // Pausing with nothing recorded and no preview ends the activity. A preview with no
            // upload pending matches no branch, so it keeps its resources.
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        Timber.d("onDestroy");
        // Only a recording that never reached preview gets here, and this is the only shutdown
        // call that passes true; the calls in onPause pass false.
        if (mInRecordedSomething && !mInPreview) {
            mRecordController.stopAllForShutdownAndKeep(true);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // Up goes straight to quitOrPromptForRestart, which either finishes or prompts, depending
        // on the flags.
        if (item.getItemId() == android.R.id.home) {
            handleQuitButtonClick();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        // An open caption editor is closed first, before any quit prompt can appear.
        if (mInEditCaption) {
            hideSaveFragment();
        } else if (mInRecordedSomething) {
            handleQuitButtonClick();
        } else {
            setResult(RESULT_CANCELED);
            // Nothing is recorded, so the activity leaves at once. finishWithoutSavingState still
            // deletes a clip this activity recorded, if one is set.
            finishWithoutSavingState();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the gallery pick, request code 1, is handled here, and super is not called for any
        // result.
        if (requestCode == RESULT_UPLOAD) {
            handleUploadSelection(resultCode, data);
            mTracker.track("UploadSelected", getStatsCommonProperties());
        }
    }

    private void handleUploadSelection(int resultCode, Intent data) {
        // Cancelling the picker only clears mInUpload. When the activity resumes, the surface
        // handler initializes or restarts the recorder, because nothing is recorded.
        if (resultCode != RESULT_OK) {
            Timber.d("No upload file selected. (%d)", resultCode);
            mInUpload = false;
        } else {
            // After a pick, mInUpload stays true, so on resume the surface handler passes this Uri
            // to setPreviewUI.
            mPreviewVideo = data.getData();
            mPreviewVideoFromUpload = true;
            Timber.d("Upload URI: %s", mPreviewVideo);

            VideoUploadValidator.VideoStatus status = VideoUploadValidator.checkIsValid(this, mPreviewVideo);
            // An invalid pick is dropped only when its alert is dismissed. Dismissal clears
            // mInUpload and calls restartRecorder, which also clears mPreviewVideo.
            if (status != VideoUploadValidator.VideoStatus.OK) {
                AlertDialog alert = new AlertDialog.Builder(this)
                    .setTitle(R.string.unsupported_feature)
                    .setMessage(VideoUploadValidator.statusMessage(this, status))
                    .setPositiveButton(R.string.ok, null)
                    .create();
                alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mInUpload = false;
                        restartRecorder();
                    }
                });
                alert.show();
            }
        }
    }

    private void finishWithoutSavingState() {
        // Only files recorded by this activity are deleted, and the deletion runs on a background
        // thread. Picked gallery videos are left in place.
        if (mPreviewVideo != null && !mPreviewVideoFromUpload) {
            RecorderIoUtils.deleteFileInThread(mPreviewVideo.getPath());
        }
        finish();
    }

    private void showNotSupportedDialog() {
        AlertDialog alert = new AlertDialog.Builder(this)
            .setTitle(R.string.post_video_not_supported)
            .setMessage(R.string.feature_not_supported)
            .setPositiveButton(R.string.ok, null)
            .create();
        // Any dismissal, including the OK button, cancels and ends the activity.
        alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setResult(RESULT_CANCELED);
                finishWithoutSavingState();
            }
        });
        alert.show();
    }

    // ------------------------------------------------
    // SETUP
    // ------------------------------------------------

    /**
     * Styles for the timer which counts record duration.
     */
    private void initDurationBar() {
        mDurationBar.setStyle(Paint.Style.FILL);
        mDurationBar.setColor(mItem.term().getParsedColor());
        // Keeping the screen on is tied to the bar being shown in the window, so the display stays
        // lit on this screen.
        mDurationBar.setKeepScreenOn(true);
        mDurationBar.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The bar spans 1000 to 10000 ms. The same VideoConstants limits bound
        // onTextureViewTouch and mDurationBarUpdater.
        mDurationBar.setMaxValue(VideoConstants.MAX_VIDEO_LENGTH_MS_READABLE);
        mDurationBar.setMinValue(VideoConstants.MIN_VIDEO_LENGTH_MS);
    }

    private void initRecorder() {
        // Cleared before the async init, so restartRecorder and the surface handler treat the
        // recorder as unready until recorderInitialized sets the flag again.
        mInInitialized = false;
        mInitDialog = getNoinputProgressDialog(R.string.dialog_init_record);
        // This dialog is made cancelable again after the helper disabled it, and cancelling it
        // runs the back-button logic.
        mInitDialog.setCancelable(true);
        mInitDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onBackPressed();
            }
        });
        mInitDialog.show();

        // Results come back through the delegate callbacks below, such as recorderInitialized,
        // recorderFailedToInit or recorderNotSupported.
        mRecordController.asyncInit();
    }

    // -----------------------------------------------------------------------------
    // RECORD UI AND CONTROLS
    // -----------------------------------------------------------------------------

    /**
     * Resize the layout so that it's the width of the screen in a square aspect ratio.
     *
     * @param previewWidth The width of the actual video frames
     * @param previewHeight The height of the actual video frames.
     */
    private void makeSquarePreviewScreen(int previewWidth, int previewHeight) {
        // The frame size is only logged; the view is sized from the screen width alone. For
        // example, a 1080-pixel-wide screen gives a 1080 by 1080 view. The cast assumes the
        // texture view's parent is a RelativeLayout.
        Timber.d("makeSquakePreviewScreen preview w x h: %d x %d", previewWidth, previewHeight);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        RelativeLayout.LayoutParams textureParams = (RelativeLayout.LayoutParams) mTextureView.getLayoutParams();
        textureParams.width = dm.widthPixels;
        textureParams.height = dm.widthPixels;
        mTextureView.setLayoutParams(textureParams);
    }

    @OnTouch(R.id.textureView)
    public boolean onTextureViewTouch(View v, MotionEvent event) {
        // Duration and recording state are read once before branching, so every branch judges the
        // same snapshot.
        long currentDurationMs = mRecordController.recordingDurationMs();
        boolean isRecording = mRecordController.isRecording();
        // Lifting or cancelling reaches this branch in every mode. Below the limit it pauses; at
        // or past the limit with the recorder still running, the bar is pinned full and the clip
        // is finished.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (currentDurationMs < VideoConstants.MAX_VIDEO_LENGTH_MS_READABLE) {
                // Releasing the touch pauses recording.
                mRecordController.pauseRecording();
            } else if (isRecording) {
                mDurationBar.setProgress(VideoConstants.MAX_VIDEO_LENGTH_MS_READABLE);
                finishRecording();
            }
            mTracker.track("Record", getStatsCommonProperties());
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Timber.d("on down: duration? %d recording? %s", currentDurationMs, isRecording);
            // The first matching mode takes the touch: caption editing, then preview, then
            // recording.
            if (mInEditCaption) {
                // Touch down here just cancels the save fragment.
                hideSaveFragment();
            } else if (mInPreview) {
                // Toggle.
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                } else {
                    mMediaPlayer.start();
                }
            } else if (currentDurationMs < VideoConstants.MAX_VIDEO_LENGTH_MS_READABLE) {
                // Start or resume recording.
                if (mInRecordedSomething) {
                    Timber.d("resume recording");
                    mRecordController.resumeRecording();
                    // Each start or resume schedules the updater. The updater keeps rescheduling
                    // itself only while the controller reports recording, so every new press has
                    // to post it again.
                    mHandler.postDelayed(mDurationBarUpdater, PROGRESS_BAR_UPDATE_PERIOD);
                } else {
                    Timber.d("not started yet");
                    mRecordController.startRecording();
                    // Set right after starting, so the next press resumes instead of starting
                    // again, and so onPause, onDestroy and back all treat the session as holding a
                    // recording.
                    mInRecordedSomething = true;
                    mHandler.postDelayed(mDurationBarUpdater, PROGRESS_BAR_UPDATE_PERIOD);
                }
                mTracker.timeEvent("Record");
            }
        }
        // Returning false leaves the event to the view's own handling, which the clickable setup
        // in onCreate depends on.
        return false;
    }

    @OnClick ({ R.id.uploadButton, R.id.switchButton, R.id.captionButton, R.id.finishButton })
    public void onClickButton(View v) {
        // Ids are compared through the bound fields, so all four buttons must be bound before any
        // click arrives.
        if (v.getId() == mUploadButton.getId()) {
            promptUploadFromGallery();
            mTracker.track("Upload", getStatsCommonProperties());
        } else if (v.getId() == mSwitchButton.getId()) {
            switchCamera();
            mTracker.track("Flip", getStatsCommonProperties());
        } else if (v.getId() == mCaptionButton.getId()) {
            showSaveFragment();
            mTracker.track("Done", getStatsCommonProperties());
        } else if (v.getId() == mFinishRecordingButton.getId()) {
            // The finish button is visible only after the updater has faded it in past the minimum
            // duration, and setPreviewUI hides it again.
            finishRecording();
            mTracker.track("Save", getStatsCommonProperties());
        }
    }

    private void handleQuitButtonClick() {
        quitOrPromptForRestart();
    }

    private void quitOrPromptForRestart() {
        if (!mInUpload && !mInRecordedSomething) {
            // No choice but to finish since there is nothing going on.
            setResult(RESULT_CANCELED);
            finishWithoutSavingState();
            mTracker.track("Cancel", getStatsCommonProperties());
        } else {
            // Neutral restarts and negative discards. The positive button, and any other result,
            // leave everything as it is.
            PromptDialogFragment restartDialog = PromptDialogFragment.newInstance(0);
            restartDialog.setMessage(R.string.option_discard_record);
            restartDialog.setPositiveButton(R.string.option_cancel);
            restartDialog.setNeutralButton(R.string.option_restart_record);
            restartDialog.setNegativeButton(R.string.option_discard);
            restartDialog.setListener(new PromptDialogFragment.OnDialogDoneListener() {
                @Override
                public void onDialogDone(DialogInterface dialog, int dialogId, int buttonId) {
                    switch (buttonId) {
                        case DialogInterface.BUTTON_NEUTRAL:
                            // This restart requires either an initialized recorder or a restored
                            // preview on screen; otherwise restartRecorder throws.
                            restartRecorder();
                            mTracker.track("Cancel", getStatsCommonProperties());
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            setResult(RESULT_CANCELED);
                            finishWithoutSavingState();
                            mTracker.track("Cancel", getStatsCommonProperties());
                            break;
                        default:
                            // No action.
                    }
                }
            });
            restartDialog.show(getFragmentManager());
        }
    }

    private void showSaveFragment() {
        // Show or create the fragment.
        if (mSaveFragment == null) {
            // The first call adds the fragment in a transaction. Later calls only crossfade its
            // existing view back in, because hideSaveFragment fades it out without removing it.
            mSaveFragment = newSaveFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction
                    .add(R.id.activity_layout, mSaveFragment)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .commit();
        } else {
            // Crossfade the save fragment in here.
            GraphicsUtils.crossfade(mSaveFragment.getView(), null);
        }
        // The listener is set on every show because onPause clears it.
        mSaveFragment.setListener(this);

        mCaptionButton.setVisibility(View.GONE);
        mInEditCaption = true;
    }

    private void hideSaveFragment() {
        if (mSaveFragment != null) {
            // The keyboard is hidden before the fade so it does not stay up over the recorder.
            ViewUtils.hideKeyboard(mSaveFragment.getView());
            GraphicsUtils.crossfade(null, mSaveFragment.getView());
        }
        mCaptionButton.setVisibility(View.VISIBLE);
        mInEditCaption = false;
    }

    private VideoSaveFragment newSaveFragment() {
        VideoSaveFragment fragment = VideoSaveFragment.newInstance();
        fragment.setListener(this);
        return fragment;
    }

    /**
     * Shows the processing dialog and tells the recorder to finish the recording.
     */
    private void finishRecording() {
        Timber.d("STOP RECORDING AND PROCESS");
        try {
            // Any RuntimeException while building or showing the dialog is only printed, and the
            // recording is finished either way.
            mProcessingDialog = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
            mProcessingDialog.setMessage(getResources().getString(R.string.dialog_processing));
            mProcessingDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProcessingDialog.setProgressNumberFormat(null);
            mProcessingDialog.setProgressDrawable(getResources().getDrawable(R.drawable.progress_horizontal));
            mProcessingDialog.setCanceledOnTouchOutside(false);
            mProcessingDialog.setCancelable(false);
            // A max of 100 matches the percent values that recorderProcessingProgress passes to
            // setProgress.
            mProcessingDialog.setMax(100);
            mProcessingDialog.show();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        mRecordController.finishRecording();
        // Removing the updater stops further bar ticks, so it cannot call finishRecording a second
        // time.
        mHandler.removeCallbacks(mDurationBarUpdater);
    }

    /**
     * User wishes to upload a video. Will hand off a pick intent to the gallery.
     */
    private void promptUploadFromGallery() {
        // Uploading discards any recording in progress, so the user confirms first whenever
        // something has been recorded.
        if (mInRecordedSomething) {
            // Alert that this will wipe state before dispatching the intent.
            AlertDialog alert = new AlertDialog.Builder(this)
                    .setTitle(R.string.upload_video)
                    .setMessage(R.string.option_discard_record)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            uploadFromGallery();
                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .create();
            alert.show();
        } else {
            // No risk of losing state since there's no state to lose.
            uploadFromGallery();
        }
    }

    private void uploadFromGallery() {
        // mInUpload keeps onPause from tearing down or finishing while the picker covers this
        // activity. Clearing mInRecordedSomething makes the discarded recording count as nothing.
        mInUpload = true;
        mInRecordedSomething = false;

        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        // The result comes back to onActivityResult under request code 1.
        startActivityForResult(intent, RESULT_UPLOAD);
    }

    /**
     * Switch the camera. Cannot work on systems with <2 cameras.
     */
    private void switchCamera() {
        // On a device with one camera this returns at once, without showing a dialog.
        if (Camera.getNumberOfCameras() < 2) {
            Timber.d("cannot switch camera: %d", Camera.getNumberOfCameras());
            return;
        }

        mCameraSwitchDialog = getNoinputProgressDialog(R.string.option_switch_camera);
        mCameraSwitchDialog.show();

        // A garbage collection is requested before the toggle. The dialog stays up until
        // recorderCameraInitialized dismisses it.
        System.gc();

        mRecordController.asyncToggleCamera();
    }

    // ---------------------------------------------------------------------------------
    // RECORDER HELPERS
    // ---------------------------------------------------------------------------------

    private ProgressDialog getNoinputProgressDialog(int mesgResId) {
        // Dialogs built here ignore outside touches and the back key, so only code can dismiss
        // them.
        ProgressDialog dialog = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        dialog.setMessage(getResources().getString(mesgResId));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    private void setPreviewUI(Uri videoUri) {
        // Cancel other ui.
        if (mProcessingDialog != null) {
            // The processing dialog is dropped because reaching preview means processing has
            // finished.
            mProcessingDialog.dismiss();
            mProcessingDialog = null;
        }

        mFinishRecordingButton.setVisibility(View.GONE);
        mCaptionButton.setVisibility(View.VISIBLE);
        // INVISIBLE, unlike GONE, keeps the feature row's space in the layout.
        mCameraFeatureLayout.setVisibility(View.INVISIBLE);
        reviewRecordedVideo(videoUri);
        // Set even when no playback starts because the surface is not ready yet. The surface
        // handler's preview branch then calls this method again.
        mInPreview = true;
    }

    private void restartRecorder() {
        Timber.d("restartRecorder");

        // Clean up the ui
        mDurationBar.setProgress(0);
        hideSaveFragment();
        mFinishRecordingButton.setVisibility(View.GONE);
        mCaptionButton.setVisibility(View.GONE);
        mCameraFeatureLayout.setVisibility(View.INVISIBLE);
        // The texture view stays hidden until recorderCameraInitialized shows it for the new
        // session.
        mTextureView.setVisibility(View.INVISIBLE);

        // The player is reset, detached and released here. releaseMediaPlayer then finds
        // mMediaPlayer already null and only frees the preview surface.
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.setDisplay(null);
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        releaseMediaPlayer();

        // Throws if called before the first recorderInitialized, unless a restored preview is
        // showing. Otherwise it clears every session flag and asks the controller to reset, and
        // recorderPrepareResetComplete then reinitializes; a restored preview initializes directly.
        if (!mInInitialized && !mInPreview) {
            // This method can never recover from an uninitialized recorder.
            throw new IllegalStateException("Can't restartRecorder before initRecorder");
        } else {
            // Reset state.
            mInUpload = false;
            // The flags are cleared before prepareForReset, so recorderPrepareResetComplete sees
            // mInUpload false and goes on to initRecorder.
            mInRecordedSomething = false;
            mInPreview = false;
            mInEditCaption = false;

            mPreviewVideo = null;
            mPreviewThumb = null;
            mPreviewVideoFromUpload = false;

            if (mInInitialized) {
                mRecordController.prepareForReset();
            } else {
                initRecorder();
            }
        }
    }

    /**
     * Play back the captured video in a media player.
     *
     * @param videoUri The video to play.
     */
    private void reviewRecordedVideo(Uri videoUri) {
        Timber.d("Review recorded video %s", videoUri);
        // The earlier player and surface are released first, so at most one player exists at a
        // time.
        releaseMediaPlayer();
        mMediaPlayer = new MediaPlayer();

        // Each size report resizes the view to a square and updates the texture transform for the
        // new frame size.
        mMediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            public void onVideoSizeChanged(MediaPlayer player, int width, int height) {
                makeSquarePreviewScreen(width, height);
                mTextureView.updateTextureTransform(width, height);
            }
        });

        // Loop the video.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                mMediaPlayer.start();
            }
        });

        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer player) {
                mMediaPlayer.start();
            }
        });


        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Video preview has failed; reset the player.
                mMediaPlayer.reset();
                return false;
            }
        });

        if (videoUri != null) {
            try {
                if (mTextureView.isAvailable()) {
                    // A fresh identity matrix clears any transform left on the view before the
                    // player draws.
                    mTextureView.setTransform(new Matrix());

                    // Playback needs the live SurfaceTexture. When the view is not available,
                    // nothing plays and the surface handler later calls setPreviewUI again.
                    mPreviewSurface = new Surface(mTextureView.getSurfaceTexture());
                    mMediaPlayer.setSurface(mPreviewSurface);
                    mMediaPlayer.setDataSource(this, videoUri);
                    // prepare blocks on this thread until the source is ready. The errors caught
                    // below are only printed, which leaves the screen in preview mode without
                    // playback.
                    mMediaPlayer.prepare();
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void releaseMediaPlayer() {
        // Each field is released and set to null, so a repeated call does nothing more.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mPreviewSurface != null) {
            mPreviewSurface.release();
            mPreviewSurface = null;
        }
    }


    private final Runnable mDurationBarUpdater = new Runnable() {
        @Override
        public void run() {
            // At 35 ms per tick the bar refreshes about 28 times a second while recording. After a
            // pause the chain stops until the next press posts it again.
            long currentDurationMs = mRecordController.recordingDurationMs();

            // Recording may run slightly past the maximum, so clamp the bar.
            if (currentDurationMs > VideoConstants.MAX_VIDEO_LENGTH_MS_READABLE) {
                mDurationBar.setProgress(VideoConstants.MAX_VIDEO_LENGTH_MS_READABLE);
            }

            if (mRecordController.isRecording()) {
                if (currentDurationMs <= VideoConstants.MAX_VIDEO_LENGTH_MS) {
                    // The bar only moves forward, so a duration that reads lower than the bar
                    // never shrinks it.
                    if (mDurationBar.progress() < (int) currentDurationMs) {
                        mDurationBar.setProgress((int) currentDurationMs);
                    }

                    // Show the finish button once past the minimum duration.
                    if (currentDurationMs > VideoConstants.MIN_VIDEO_LENGTH_MS
                            && mFinishRecordingButton.getVisibility() != View.VISIBLE) {
                        GraphicsUtils.crossfade(mFinishRecordingButton, null);
                    }
                    // Schedule the next update.
                    mHandler.postDelayed(mDurationBarUpdater, PROGRESS_BAR_UPDATE_PERIOD);
                } else {
                    // Past MAX_VIDEO_LENGTH_MS the bar is pinned full and the clip finishes
                    // without waiting for the finger to lift.
                    Timber.d("progress: %d currentDuration: %d", mDurationBar.progress(), currentDurationMs);
                    mDurationBar.setProgress(VideoConstants.MAX_VIDEO_LENGTH_MS_READABLE);
                    finishRecording();
                }
            }
        }
    };

    // -----------------------------------------------------------------------------
    // VideoSaveListener
    // -----------------------------------------------------------------------------

    @Override
    public VideoRecorderArgs videoRecorderArgs() {
        return videoRecorderArgs;
    }

    @Override
    public Uri thumbUri() {
        // The thumbnail is built on the first call that has a video, and then cached. With no
        // video the result is null.
        if (mPreviewVideo != null && mPreviewThumb == null) {
            mPreviewThumb = RecorderIoUtils.thumbFromVideo(this, mPreviewVideo);
        }
        return mPreviewThumb;
    }

    @Override
    public Uri videoUri() {
        return mPreviewVideo;
    }

    @Override
    public void willSaveVideo(Callable<Void> okToSaveCallback) {
        try {
            // The callback runs on the calling thread. Any exception it throws turns into a retry
            // message, and the activity stays open.
            okToSaveCallback.call();
        } catch (Exception e) {
            showSnackbarMessage(R.string.problem_try_again);
            Timber.d(e, "Save attempt failed");
        }
    }

    @Override
    public void didSaveVideoLocallyOnly() {
        // A local-only save finishes without setting a result or opening the achievement screen.
        userSaved(true);
    }

    @Override
    public void didStartSavingVideo() {
        userSaved(false);
    }

    /**
     * Wind down here after save either locally or networked.
     * @param locallyOnly true if the video was only saved locally
     */
    private void userSaved(boolean locallyOnly) {
        if (!mPreviewVideoFromUpload) {
            // Only clips recorded here are passed to the media scanner. The path comes from the
            // file Uri the recorder produced.
            MediaScannerConnection.scanFile(getApplicationContext(), new String[] { mPreviewVideo.getPath() }, null, null);
        }
        // Un-tie anything persisting beyond this lifecycle from the Uri.
        mPreviewVideoFromUpload = false;
        // Clearing the Uri keeps a later finishWithoutSavingState from deleting the file that was
        // just saved.
        mPreviewVideo = null;
        if (!locallyOnly) {
            Navigator.navigateToRecordAchievement(this, mItem, videoRecorderArgs.nominator());
            // RESULT_OK is set only after a networked save, once the achievement screen has been
            // started.
            setResult(RESULT_OK);
        }
        finish();
    }

    // -----------------------------------------------------------------------------
    // RecordController Delegate
    // -----------------------------------------------------------------------------

    @Override
    public TextureView recorderTextureView() {
        return mTextureView;
    }

    @Override
    public Context recorderContext() {
        return this;
    }

    @Override
    public void recorderFailedToInit() {
        Timber.e("Failed to initialize recorder!");
        // Posted, so the snackbar and the finish run on the handler's thread whichever thread
        // reports the failure.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                showSnackbarMessage(R.string.problem_try_again);
                finishWithoutSavingState();
            }
        });
    }

    @Override
    public void recorderNotSupported() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                showNotSupportedDialog();
            }
        });
    }

    @Override
    public void recorderInitialized() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The flag is changed only in this posted runnable, so restartRecorder and the
                // surface handler read it on the same thread.
                mInInitialized = true;
                if (mInitDialog != null) {
                    mInitDialog.dismiss();
                    mInitDialog = null;
                }
            }
        });
    }

    @Override
    public void recorderCameraInitialized() {
        Timber.d("recorderCameraInitialized!");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCameraSwitchDialog != null) {
                    mCameraSwitchDialog.dismiss();
                    mCameraSwitchDialog = null;
                }
                // The view is sized and shown first. startPreview is posted as a separate message,
                // so it runs after this runnable has finished.
                makeSquarePreviewScreen(mRecordController.getCameraWidth(), mRecordController.getCameraHeight());
                mTextureView.setVisibility(View.VISIBLE);
                mCameraFeatureLayout.setVisibility(View.VISIBLE);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mRecordController.startPreview();
                    }
                });
            }
        });
    }

    @Override
    public void recorderProcessingProgress(final int percent) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Progress that arrives after setPreviewUI has cleared the dialog is dropped.
                if (mProcessingDialog != null) {
                    mProcessingDialog.setProgress(percent);
                }
            }
        });
    }

    @Override
    public void recorderVideoComplete() {
        // Completion is ignored when no recording was started here, for example after an upload
        // cleared mInRecordedSomething.
        if (mInRecordedSomething) {
            // The preview path is the processed media following the initial record.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The output path becomes the preview Uri and is marked as recorded, so a
                    // discard deletes the file and a save scans it.
                    mPreviewVideo = Uri.parse(mRecordController.releaseOutputVideoPath());
                    Timber.d("Preview video path: %s", mPreviewVideo.getPath());
                    mPreviewVideoFromUpload = false;
                    setPreviewUI(mPreviewVideo);
                }
            });
        }
    }

    @Override
    public void recorderPrepareResetComplete() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A reset that completes during an upload or while finishing does not
                // reinitialize. The pick result or the finish decides what follows.
                if (!mInUpload && !isFinishing()) {
                    initRecorder();
                }
            }
        });
    }

    // -----------------------------------------------------------------------------
    // SurfaceTextureListener
    // -----------------------------------------------------------------------------

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        handleSurfaceTextureAvailable();
    }

    private void handleSurfaceTextureAvailable() {
        // Order matters. Initialize first unless a restored preview is waiting, then show upload or
        // preview playback, then resume a paused recording, and otherwise do a fresh restart.
        if (!mInInitialized && !mInPreview) {
            initRecorder();
        } else if (mInUpload) {
            // The picked Uri goes to preview. mInUpload stays true until restartRecorder clears
            // it.
            setPreviewUI(mPreviewVideo);
        } else if (mInPreview) {
            // Keep showing the preview rather than resetting the recorder.
            setPreviewUI(mPreviewVideo);
        } else if (mInRecordedSomething) {
            // Resume the interrupted recording session.
            mCameraSwitchDialog = getNoinputProgressDialog(R.string.dialog_init_record);
            mCameraSwitchDialog.show();

            // This reuses the camera-switch dialog field, so recorderCameraInitialized or onPause
            // dismisses it.
            mRecordController.asyncResume();
        } else if (!mInRecordedSomething) {
            // The recorder is initialized, nothing is previewing and nothing is recorded, so it is
            // reset for a fresh session.
            restartRecorder();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {}

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release its SurfaceTexture once this callback
        // returns.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {}

    public StatsTracker.Properties getStatsCommonProperties() {
        StatsTracker.Properties props = StatsTracker.newProperties();
        // Flash is always reported as off.
        props.put("Flash", "off");
        props.put("ElapsedTime", mRecordController.recordingDurationMs());
        props.put("Term", mItem.term().getTitle());
        // Camera id 1 is reported as front, and every other id, such as 0, as back.
        props.put("CameraState", mRecordController.cameraId() == 1 ? "front" : "back");
        return props;
    }
}
