package co.pritanex.interloco.ui.common.events;

/**
 * Event broadcast when the user has logged out.
 */
public class UserLoggedOutEvent {
    /**
     * Carries no data; receivers act on the event type alone.
     */
    public UserLoggedOutEvent() {

    }
}
