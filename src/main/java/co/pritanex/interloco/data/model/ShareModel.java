/*
 * Holds a share's id and URL as plain public fields.
 */
package co.pritanex.interloco.data.model;

public class ShareModel {
    public String id;
    public String url;

    public ShareModel() {
    }
}
