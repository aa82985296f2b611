/*
 * Request body for TermService.createAsk with the ask's text, image URL and user id. The fields
 * have no getters and are read only when the object is serialized, so their unused warnings are
 * suppressed.
 */
package co.pritanex.interloco.network.api.model;

public class AskBundle {
    @SuppressWarnings("unused")
    private String text;
    @SuppressWarnings("unused")
    private String imageUrl;
    @SuppressWarnings("unused")
    private String userId;

    public AskBundle(String text, String imageUrl, String userId) {
        this.text = text;
        this.imageUrl = imageUrl;
        this.userId = userId;
    }
}
