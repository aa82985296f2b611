/*
 * A push-to-talk button that drives a MicrophoneClient from touch gestures. Pressing starts
 * recording and shows a full-screen cancel overlay. Releasing stops the recording, or cancels it
 * if the finger is over the cancel label; a system cancel also cancels. The button's selected
 * state marks a gesture in progress. setClient and attachCancelViewTo must both run before the
 * first touch, because the listener reads the client and the cancel views directly.
 */
package co.pritanex.interloco.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import co.pritanex.interloco.R;
import co.pritanex.interloco.utils.GraphicsUtils;

public class Microphone extends Button {

    private static final String TAG = Microphone.class.getSimpleName();


    public Microphone(Context context) {
        super(context);
        init();
    }

    public Microphone(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Microphone(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Implemented by MicrophoneController; isReady is checked before anything else on every touch
     * event.
     */
    interface MicrophoneClient {
        boolean isReady();
        void startRecording();
        void stopRecording();
        void cancelRecording();
    }

    private void init() {
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Starts as true, so any event outside the handled cases returns false and falls
                // through to the Button's own handling.
                boolean ignoreTouch = true;
                if (!mClient.isReady()) {
                    // the touch is still consumed while the client isn't ready
                    ignoreTouch = false;
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        Toast.makeText(getContext(), R.string.mesg_mic_not_ready, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        mCancelViewContainer.setVisibility(VISIBLE);
                        setSelected(true);
                        // Recording starts through onKeyDown, which always returns true, so the
                        // down event is consumed.
                        ignoreTouch = !Microphone.this.onKeyDown(0, new KeyEvent(MotionEvent.ACTION_DOWN, 0));
                    } else if (isSelected() && event.getAction() == MotionEvent.ACTION_UP) {
                        ignoreTouch = false;
                        turnOffRecordingUI();
                        // Raw coordinates are relative to the screen, matching getLocationOnScreen
                        // in inRegion. The UI is cleared first, so the selected flag stays off for
                        // the rest of this touch.
                        if (inRegion(event.getRawX(), event.getRawY(), mCancelView)) {
                            mClient.cancelRecording();
                        } else {
                            ignoreTouch = !Microphone.this.onKeyUp(0, new KeyEvent(MotionEvent.ACTION_UP, 0));
                        }
                    } else if (isSelected() && event.getAction() == MotionEvent.ACTION_MOVE) {
                        ignoreTouch = false;
                        final boolean sel = inRegion(event.getRawX(), event.getRawY(), mCancelView);
                        // Highlights the cancel label while the finger is over it, before the
                        // finger is lifted.
                        mCancelView.setSelected(sel);
                    } else if (isSelected() && event.getAction() == MotionEvent.ACTION_CANCEL) {
                        ignoreTouch = false;
                        turnOffRecordingUI();
                        mClient.cancelRecording();
                    }
                }

                return !ignoreTouch;
            }

            // Writes the view's top-left screen position into mCoordBuffer and tests strict
            // bounds. A view at (100, 200) sized 50 by 40 matches x strictly between 100 and 150
            // and y strictly between 200 and 240; the edges are excluded.
            private boolean inRegion(float x, float y, View view) {
                view.getLocationOnScreen(mCoordBuffer);
                return mCoordBuffer[0] + view.getWidth() > x &&
                        mCoordBuffer[1] + view.getHeight() > y &&
                        mCoordBuffer[0] < x && mCoordBuffer[1] < y;
            }
        });
    }


    /**
     * Scratch array that inRegion overwrites on each check.
     */
    int[] mCoordBuffer = new int[2];
    MicrophoneClient mClient = null;
    View mCancelView = null;
    View mCancelViewContainer = null;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        new StringBuilder("onKeyDown event: %d").append(event);
        mClient.startRecording();
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        new StringBuilder("onKeyUp event: %d").append(event);
        mClient.stopRecording();
        return true;
    }

    public void setRetryUI() {
        setText(R.string.mic_ptt_again);
    }
    
    /**
     * Clearing the selection ends the gesture, so later MOVE and UP events from the same touch
     * fall through. The controller also calls this when recording stops at the maximum duration.
     */
    public void turnOffRecordingUI() {
        mCancelViewContainer.setVisibility(View.GONE);
        mCancelView.setSelected(false);
        setSelected(false);
    }

    public void setClient(MicrophoneClient client) {
        // Called from MicrophoneController's constructor; the assert runs only when assertions are
        // enabled.
        assert client != null;
        mClient = client;
    }

    /**
     * Builds the cancel label, padded 10dp at the sides and 60dp at top and bottom, inside a
     * hidden container that fills the parent. The container is added last and brought to the front
     * so it covers its siblings when shown. The touch listener shows it on press, and
     * turnOffRecordingUI hides it.
     */
    public View attachCancelViewTo(ViewGroup parent, int viewId) {
        TextView cancelView = new TextView(getContext());
        cancelView.setId(viewId);
        cancelView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        cancelView.setBackgroundResource(R.drawable.cancel_dialog_bg);
        int extPadding = GraphicsUtils.convertDpToPx(getContext(), 10);
        cancelView.setPadding(extPadding, extPadding * 6, extPadding, extPadding * 6);
        cancelView.setGravity(Gravity.CENTER);
        cancelView.setText(R.string.mic_cancel);
        cancelView.setTextSize(18);
        cancelView.setTextColor(Color.parseColor("#EEEEEE"));
        cancelView.setTypeface(Typeface.DEFAULT_BOLD);
        cancelView.setMaxLines(5);

        FrameLayout cancelContainer = new FrameLayout(getContext());
        final FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        cancelContainer.setLayoutParams(containerParams);
        cancelContainer.setVisibility(View.GONE);
        cancelContainer.addView(cancelView);
        parent.addView(cancelContainer);
        cancelContainer.bringToFront();

        mCancelView = cancelView;
        mCancelViewContainer = cancelContainer;

        return mCancelViewContainer;
    }
}
