/*
 * Reaction body for MomentService.react, built from a ReactionType.
 */
package co.pritanex.interloco.network.api.model;

public class MomentReactionBundle {

    @SuppressWarnings("unused") // Sent to server.
    private String reaction;
    @SuppressWarnings("unused") // Sent to server.
    private String flag;

    /**
     * reaction takes the lowercase wire name, so NICE gives nice. flag stays null for every type
     * except FLAG. A null reactionType throws NullPointerException.
     */
    public MomentReactionBundle(ReactionType reactionType) {
        this.reaction = reactionType.name;

        if (reactionType == ReactionType.FLAG) {
            this.flag = "inappropriate";
        }
    }
}
