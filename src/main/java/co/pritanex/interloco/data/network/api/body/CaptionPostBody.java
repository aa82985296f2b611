/*
 * Request body wrapping one caption text, set only through the constructor.
 */
package co.pritanex.interloco.data.network.api.body;

public class CaptionPostBody {
    private String text;

    public CaptionPostBody(String text) {
        this.text = text;
    }
}
