// Stand-in for ExoPlayer r1's MediaCodecAudioTrackRenderer (ExoPlayer r1 is not served on Maven Central): only the members the app calls.
package com.google.android.exoplayer;

import android.os.Handler;

import com.google.android.exoplayer.audio.AudioTrack;

/**
 * The audio track. The player's MediaPlayer plays the sound together with the video, so this
 * renderer is only a marker.
 */
public class MediaCodecAudioTrackRenderer extends MediaCodecTrackRenderer {

    public interface EventListener extends MediaCodecTrackRenderer.EventListener {
        void onAudioTrackInitializationError(AudioTrack.InitializationException e);

        void onAudioTrackWriteError(AudioTrack.WriteException e);
    }

    public MediaCodecAudioTrackRenderer(SampleSource source, Handler eventHandler, EventListener eventListener) {
        super(source, eventHandler);
    }
}
