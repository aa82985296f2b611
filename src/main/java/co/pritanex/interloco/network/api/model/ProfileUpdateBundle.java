/*
 * Body for ProfileService.update. It has no constructor, so callers set the public fields they
 * want and the rest stay null.
 */
package co.pritanex.interloco.network.api.model;

public class ProfileUpdateBundle {

    public String avatarUrl;
    public String coverUrl;
    public String gender;
    public String loginOrigin;
    public String headline;
    public String location;
}
