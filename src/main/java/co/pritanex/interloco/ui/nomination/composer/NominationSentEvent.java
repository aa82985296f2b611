/*
 * Empty marker event; the composer activity subscribes to it to close after a send.
 */
package co.pritanex.interloco.ui.nomination.composer;

public class NominationSentEvent {
    public NominationSentEvent() {
    }
}
