/*
 * Lets callers start playback, with a flag for animating it.
 */
package co.pritanex.interloco.ui.mediaplayer;

public interface PlayerControl {
    void play(final boolean shouldAnimate);
}
