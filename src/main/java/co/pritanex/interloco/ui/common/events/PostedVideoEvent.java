package co.pritanex.interloco.ui.common.events;

/**
 * Event broadcast when they've posted a moment.
 */
public class PostedVideoEvent {
    /**
     * Carries no data; receivers act on the event type alone.
     */
    public PostedVideoEvent() {
    }
}
