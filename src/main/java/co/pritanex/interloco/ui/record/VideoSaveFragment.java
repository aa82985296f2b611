/*
 * Post-recording screen where the user types a caption and then either posts the video or keeps it
 * on the device only. The host supplies the video and thumbnail URIs and the recorder args through
 * VideoSaveListener, which setListener must register before the post button is used. Posting wraps
 * the upload in a Callable that is passed to willSaveVideo, so the host decides when it runs. When
 * it runs, it builds a MomentPostBody, starts SaveVideoIntentService and reports
 * didStartSavingVideo. Cancelling only reports didSaveVideoLocallyOnly. Both buttons log how many
 * seconds the screen has been open.
 */
package co.pritanex.interloco.ui.record;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import co.pritanex.interloco.R;
import co.pritanex.interloco.SayWhatApplication;
import co.pritanex.interloco.data.network.SaveVideoIntentService;
import co.pritanex.interloco.data.network.api.body.MomentPostBody;
import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.stats.StatsTracker;
import co.pritanex.interloco.ui.common.fragments.BaseSupportFragment;
import co.pritanex.interloco.ui.widgets.LimitedEditTextControl;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class VideoSaveFragment extends BaseSupportFragment {

    public static VideoSaveFragment newInstance() {
        VideoSaveFragment fragment = new VideoSaveFragment();
        return fragment;
    }

    /**
     * Contract with the host. The fragment only reads the URIs and args, and the host runs the
     * save callback and reacts to the two outcome calls.
     */
    public interface VideoSaveListener {
        void willSaveVideo(Callable<Void> callback);

        Uri videoUri();
        VideoRecorderArgs videoRecorderArgs();
        Uri thumbUri();

        void didSaveVideoLocallyOnly();
        void didStartSavingVideo();
    }

    private VideoSaveListener mListener;
    private LimitedEditTextControl mTextControl;
    private StatsTracker mTracker = StatsTracker.forScreen("PostVideo");
    private long mInitialViewDisplayTime;

    /**
     * One listener serves both buttons and switches on the view id. Any other id is ignored.
     */
    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            switch(v.getId()) {
                case R.id.cancel_button:
                    Timber.d("User pressed save!");
                    showSnackbarMessage(R.string.no_post_save_local);
                    // Without a listener, cancelling still shows the message and logs the stat,
                    // but nothing is told that the video stays local.
                    if (mListener != null) mListener.didSaveVideoLocallyOnly();
                    mTracker.track("Cancel", getStatsCommonProperties());
                    break;
                case R.id.post_button:
                    saveVideo();
                    mTracker.track("Done", getStatsCommonProperties());
                    break;
            }
        }
    };

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_video_save, container, false);
        // The caption starts empty, and its length is capped by a resource integer.
        mTextControl = new LimitedEditTextControl(rootView, "",
                R.string.post_caption_hint,
                getResources().getInteger(R.integer.caption_length_max),
                null);
        EditText editText = mTextControl.getEditText();
        // Raw input type flags combined with a "Done" IME action
        editText.setInputType(80);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Turning off horizontal scrolling lets the caption wrap, so the max-lines limit below
        // takes effect.
        editText.setHorizontallyScrolling(false);
        editText.setMaxLines(getResources().getInteger(R.integer.video_caption_max_lines));
        Button mSaveButton = (Button) rootView.findViewById(R.id.cancel_button);
        Button mPostButton = (Button) rootView.findViewById(R.id.post_button);
        mSaveButton.setOnClickListener(mClickListener);
        mPostButton.setOnClickListener(mClickListener);
        return rootView;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This marks the start time for the ElapsedTime stat reported by both buttons.
        mInitialViewDisplayTime = System.currentTimeMillis();
    }

    private void saveVideo() {
        // Posting without a listener fails right away on the click, before any callback is
        // created.
        if (mListener == null) throw new IllegalStateException("Must set a listener");
        Callable<Void> saveCallback = new Callable<Void>() {
            @SuppressWarnings("ConstantConditions")
            @Override public Void call() throws Exception {
                // The URIs are checked when the callback runs, not when it is created, so they
                // only have to be ready by the time the host invokes it.
                if (mListener.thumbUri() == null ||
                    mListener.videoUri() == null) throw new IllegalStateException("Invalid thumb or video URI!");
                String transcription;
                // An empty caption is sent as null, not as an empty string.
                if (TextUtils.isEmpty(mTextControl.getText())) {
                    transcription = null;
                } else {
                    transcription = mTextControl.getText();
                }
                Context context = SayWhatApplication.get();
                VideoRecorderArgs videoRecorderArgs = mListener.videoRecorderArgs();
                Item item = videoRecorderArgs.item();
                Avatar nominator = videoRecorderArgs.nominator();
                String nominatorId = null;
                // nominator and how are optional. Each becomes null when absent, while item.term()
                // is always dereferenced.
                if (nominator != null) nominatorId = nominator.getId();
                String how = null;
                if (item.hasHow()) how = item.how().getKey();
                MomentPostBody momentPostBody = MomentPostBody.builder()
                        .termId(item.term().getId())
                        .how(how)
                        .transcription(transcription)
                        .nominator(nominatorId)
                        .collectionIds(videoRecorderArgs.collectionId())
                        .thumbnailUrl(mListener.thumbUri().toString())
                        .videoUrl(mListener.videoUri().toString())
                        .build();

                // The upload is handed to an IntentService so it continues apart from this
                // fragment. The listener is told that saving started only after startService
                // returns.
                Intent intent = SaveVideoIntentService.getLaunchIntent(context, momentPostBody);
                context.startService(intent);
                mListener.didStartSavingVideo();
                return null;
            }
        };

        // The host receives the callback and chooses when, or whether, to call it. Nothing in this
        // method uploads anything.
        mListener.willSaveVideo(saveCallback);
    }

    public void setListener(VideoSaveListener listener) {
        mListener = listener;
    }

    private StatsTracker.Properties getStatsCommonProperties() {
        long elapsedTime = System.currentTimeMillis() - mInitialViewDisplayTime;
        // toSeconds truncates the value. For example, 95,400 ms since the view was created is
        // reported as 95.
        elapsedTime = TimeUnit.MILLISECONDS.toSeconds(elapsedTime);
        StatsTracker.Properties props = StatsTracker.newProperties();
        props.put("ElapsedTime", elapsedTime);
        // Caption time is reported as the elapsed time
        props.put("CaptionTime", elapsedTime);
        return props;
    }
}
