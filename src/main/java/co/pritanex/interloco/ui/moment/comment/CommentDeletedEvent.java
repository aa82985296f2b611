package co.pritanex.interloco.ui.moment.comment;

/**
 * This holds no data. Its type alone signals that a comment was deleted.
 */
public class CommentDeletedEvent {

}
