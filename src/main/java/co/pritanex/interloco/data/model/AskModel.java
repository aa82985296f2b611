/*
 * Plain holder for an ask: its id, text, image URL, follower and comment counts, follower avatars
 * and posting user.
 */
package co.pritanex.interloco.data.model;

import java.util.List;

public class AskModel {
    public String id;
    public String text;
    public String imageUrl;
    public int followerCount;
    public int commentCount;
    public List<AvatarModel> followers;
    public AvatarModel user;

    public AskModel() {
    }
}
