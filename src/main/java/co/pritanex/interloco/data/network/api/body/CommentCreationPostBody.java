package co.pritanex.interloco.data.network.api.body;

public class CommentCreationPostBody {
    private String text;
    /**
     * The id of the comment this one replies to. Null, and so left out of the JSON, for a comment
     * that is not a reply.
     */
    private String replyTo;

    public CommentCreationPostBody(String text) {
        this.text = text;
    }

    public CommentCreationPostBody(String text, String replyTo) {
        this.text = text;
        this.replyTo = replyTo;
    }
}
