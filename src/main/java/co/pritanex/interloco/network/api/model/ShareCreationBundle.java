/*
 * Share body whose only field, channel, is always android.
 */
package co.pritanex.interloco.network.api.model;

public class ShareCreationBundle {

    @SuppressWarnings("unused") // Sent to server.
    private String channel = "android";
}
