package co.pritanex.interloco.ui.moment.comment;

/**
 * Signals that a comment was deleted on the moment with this id, or on no moment when it is null.
 */
public class CommentDeletedEvent {
    public final String momentId;

    public CommentDeletedEvent(String momentId) {
        this.momentId = momentId;
    }
}
