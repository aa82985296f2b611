package co.pritanex.interloco.ui.moment.comment;

/**
 * Signals that a comment was posted on the moment with this id, or on no moment when it is null.
 */
public class CommentPostedEvent {
    public final String momentId;

    public CommentPostedEvent(String momentId) {
        this.momentId = momentId;
    }
}
