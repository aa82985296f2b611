/*
 * Response item that adds a comment and an interaction to the fields it inherits from Item,
 * exposed only through read-only getters.
 */
package co.pritanex.interloco.network.api.response;

import co.pritanex.interloco.data.model.CommentModel;
import co.pritanex.interloco.data.model.InteractionModel;

public class InteractionItem extends Item {
    private CommentModel comment;
    private InteractionModel interaction;

    public CommentModel getComment() {
        return comment;
    }

    public InteractionModel getInteraction() {
        return interaction;
    }

    @Override
    public String toString() {
        // The printed form lists only the two fields declared here, not the inherited ones.
        return "InteractionItemResponse{" +
                "comment=" + comment +
                ", interaction=" + interaction +
                '}';
    }
}
