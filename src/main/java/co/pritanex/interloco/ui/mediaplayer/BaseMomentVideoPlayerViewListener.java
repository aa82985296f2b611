package co.pritanex.interloco.ui.mediaplayer;

/**
 * Player listener with empty callbacks; subclasses override only the ones they need.
 */
public class BaseMomentVideoPlayerViewListener implements MomentVideoPlayerView.Listener {

    @Override
    public void onPreparing() {
    }

    @Override
    public void onPlaying(boolean playbackStarted) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onLoop() {
    }
}
