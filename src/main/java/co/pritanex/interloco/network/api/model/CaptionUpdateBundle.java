/*
 * Body for MomentService.updateCaption; the transcription passed in is stored in the field named
 * text.
 */
package co.pritanex.interloco.network.api.model;

public class CaptionUpdateBundle {

    @SuppressWarnings("unused")
    private String text;

    public CaptionUpdateBundle(String transcription) {
        this.text = transcription;
    }
}
