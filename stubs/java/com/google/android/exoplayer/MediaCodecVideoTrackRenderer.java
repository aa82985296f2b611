// Stand-in for ExoPlayer r1's MediaCodecVideoTrackRenderer (ExoPlayer r1 is not served on Maven Central): only the members the app calls.
package com.google.android.exoplayer;

import android.os.Handler;
import android.view.Surface;

/**
 * The video track. The player plays the media of this renderer's source onto the surface sent with
 * MSG_SET_SURFACE, and reports the video size to the event listener.
 */
public class MediaCodecVideoTrackRenderer extends MediaCodecTrackRenderer {

    public static final int MSG_SET_SURFACE = 1;

    public interface EventListener extends MediaCodecTrackRenderer.EventListener {
        void onDroppedFrames(int count, long elapsed);

        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

        void onDrawnToSurface(Surface surface);
    }

    final EventListener eventListener;
    Surface surface;

    public MediaCodecVideoTrackRenderer(SampleSource source, int videoScalingMode, long allowedJoiningTimeMs,
                                        Handler eventHandler, EventListener eventListener,
                                        int maxDroppedFrameCountToNotify) {
        super(source, eventHandler);
        this.eventListener = eventListener;
    }
}
