package co.pritanex.interloco.ui.mediaplayer;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * TextureView that shows a video centre-cropped: once the video size is given, the frames are
 * scaled to cover the whole view with the aspect ratio kept, and what sticks out on either side
 * is cut off equally.
 */
public class CropVideoTextureView extends TextureView {

    private int mVideoWidth;
    private int mVideoHeight;

    public CropVideoTextureView(Context context) {
        super(context);
    }

    public CropVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the size of the video frames and applies the crop. It is applied again whenever the
     * view changes size.
     */
    public void updateTextureTransform(int videoWidth, int videoHeight) {
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
        applyTransform(getWidth(), getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyTransform(w, h);
    }

    private void applyTransform(int viewWidth, int viewHeight) {
        if (mVideoWidth <= 0 || mVideoHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        // The texture is stretched to the view by default. The larger of the two ratios makes the
        // video cover the view; the scale below undoes the stretch and applies it. For example, a
        // 640x480 video in a 480x480 view is drawn 640x480 around the centre.
        float scale = Math.max((float) viewWidth / mVideoWidth, (float) viewHeight / mVideoHeight);
        float scaleX = mVideoWidth * scale / viewWidth;
        float scaleY = mVideoHeight * scale / viewHeight;

        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, viewWidth / 2f, viewHeight / 2f);
        setTransform(matrix);
    }
}
