/*
 * Request body built from a ReactionType: reaction takes the type's name, and only FLAG also sets
 * flag to "inappropriate"; for any other type flag stays null.
 */
package co.pritanex.interloco.data.network.api.body;

import co.pritanex.interloco.data.network.api.model.ReactionType;

public class MomentReactionPostBody {
	private String reaction;
	private String flag;

	public MomentReactionPostBody(ReactionType reactionType) {
		reaction = reactionType.name;
		if (reactionType == ReactionType.FLAG) {
			flag = "inappropriate";
		}
	}
}
