/*
 * Holds a single badge URL; toString prints it in a readable form.
 */
package co.pritanex.interloco.data.model;

public class BadgeModel {
    public String url;

    public BadgeModel() {
    }

    @Override
    public String toString() {
        return "Badge{url='" + url + '\'' + '}';
    }
}
