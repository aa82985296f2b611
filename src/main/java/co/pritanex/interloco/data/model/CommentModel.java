/*
 * Represents a comment: its id, author, text and posting time kept as a string.
 */
package co.pritanex.interloco.data.model;

import java.util.Date;

public class CommentModel {
    public String id;
    public AvatarModel user;
    public String text;
    public String postedAt;

    public CommentModel() {
    }

    public CommentModel(String id, AvatarModel user, String text, Date dateCommented) {
        this.id = id;
        this.user = user;
        this.text = text;
        // dateCommented must be non-null; it is stored as Date.toString() text, not as a
        // timestamp.
        this.postedAt = dateCommented.toString();
    }

    public String getUsername() {
        // Throws NullPointerException when user is null, so call hasUser() first.
        return user.username;
    }

    public boolean hasUser() {
        return user != null;
    }

    @Override
    public String toString() {
        return "CommentModel{" +
                "id='" + id + '\'' +
                ", user=" + user +
                ", text='" + text + '\'' +
                ", postedAt='" + postedAt + '\'' +
                '}';
    }
}
