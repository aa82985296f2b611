/*
 * Looks up each required view of the recorder screen by id and casts it into the matching activity
 * field. It then wires the listeners: a touch listener on the texture view, and debounced click
 * listeners on the finish, upload, switch and caption buttons, all of which forward to
 * onClickButton. findRequiredView fails when an id is missing from the layout and uses the
 * description string in its message. unbind sets every bound field back to null.
 */
package co.pritanex.interloco.ui.record;

import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.pritanex.interloco.R;
import co.pritanex.interloco.recorder.ProgressView;
import co.pritanex.interloco.ui.mediaplayer.CropVideoTextureView;

/**
 * Binds the views and listeners of {@link VideoRecorderActivity}.
 */
public class VideoRecorderActivity$$ViewBinder<T extends VideoRecorderActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so a missing id reports everything
        // that depends on it.
        view = (View) finder.findRequiredView(source, R.id.textureView, "field 'mTextureView' and method 'onTextureViewTouch'");
        target.mTextureView = finder.castView(view, R.id.textureView, "field 'mTextureView'");
        // The listener passes back whatever onTextureViewTouch returns. That is false, so the
        // view's own onTouchEvent still runs, and because the activity makes the view clickable,
        // the up and cancel events keep arriving.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(
                    View p0,
                    MotionEvent p1
            ) {
                return target.onTextureViewTouch(p0, p1);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = (View) finder.findRequiredView(source, R.id.durationBar, "field 'mDurationBar'");
        target.mDurationBar = finder.castView(view, R.id.durationBar, "field 'mDurationBar'");
        view = (View) finder.findRequiredView(source, R.id.finishButton, "field 'mFinishRecordingButton' and method 'onClickButton'");
        target.mFinishRecordingButton = finder.castView(view, R.id.finishButton, "field 'mFinishRecordingButton'");
        // The debouncing listener ignores clicks that arrive before it has re-enabled itself. A
        // quick double tap on any of these buttons therefore reaches onClickButton once, so
        // finishRecording cannot open two processing dialogs from one burst.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onClickButton(p0);
                    }
                }
        );
        // The feature row gets only a field binding and no listener; its buttons are bound
        // separately below.
        view = (View) finder.findRequiredView(source, R.id.camera_features, "field 'mCameraFeatureLayout'");
        target.mCameraFeatureLayout = finder.castView(view, R.id.camera_features, "field 'mCameraFeatureLayout'");
        view = (View) finder.findRequiredView(source, R.id.uploadButton, "field 'mUploadButton' and method 'onClickButton'");
        target.mUploadButton = finder.castView(view, R.id.uploadButton, "field 'mUploadButton'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onClickButton(p0);
                    }
                }
        );
        view = (View) finder.findRequiredView(source, R.id.switchButton, "field 'mSwitchButton' and method 'onClickButton'");
        target.mSwitchButton = finder.castView(view, R.id.switchButton, "field 'mSwitchButton'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onClickButton(p0);
                    }
                }
        );
        view = (View) finder.findRequiredView(source, R.id.captionButton, "field 'mCaptionButton' and method 'onClickButton'");
        target.mCaptionButton = finder.castView(view, R.id.captionButton, "field 'mCaptionButton'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onClickButton(p0);
                    }
                }
        );
    }

    /**
     * Only the fields are cleared. The listeners stay attached to the views, and they still hold a
     * reference to the target.
     */
    @Override public void unbind(T target) {
        target.mTextureView = null;
        target.mToolbar = null;
        target.mDurationBar = null;
        target.mFinishRecordingButton = null;
        target.mCameraFeatureLayout = null;
        target.mUploadButton = null;
        target.mSwitchButton = null;
        target.mCaptionButton = null;
    }
}
