package co.pritanex.interloco.ui.common.events;

/**
 * Event broadcast when an interaction is received.
 */
public class InteractionReceivedEvent {
    /**
     * Carries no data; receivers act on the event type alone.
     */
    public InteractionReceivedEvent() {
    }
}
