/*
 * Request body whose only field, channel, is always "android".
 */
package co.pritanex.interloco.data.network.api.body;

public class ShareCreationPostBody {
	private String channel = "android";
}
