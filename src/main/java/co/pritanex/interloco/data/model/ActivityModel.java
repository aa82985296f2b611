/*
 * Holds an activity entry's user plus its HTML and plain text; both text getters return an empty
 * string instead of null.
 */
package co.pritanex.interloco.data.model;

public class ActivityModel {
    private AvatarModel user;
    private String html;
    private String text;

    public AvatarModel getUser() {
        return user;
    }

    public String getHtml() {
        return html != null ? html : "";
    }

    public String getText() {
        return text != null ? text : "";
    }
}
