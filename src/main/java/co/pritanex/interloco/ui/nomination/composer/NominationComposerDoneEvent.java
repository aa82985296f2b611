/*
 * Event carrying the composed NominationDetails, posted on the fragment's bus when the user
 * proceeds.
 */
package co.pritanex.interloco.ui.nomination.composer;

class NominationComposerDoneEvent {
    private NominationDetails nominationDetails;

    public NominationComposerDoneEvent(NominationDetails nominationDetails) {
        this.nominationDetails = nominationDetails;
    }

    public NominationDetails getNominationDetails() {
        return nominationDetails;
    }
}
