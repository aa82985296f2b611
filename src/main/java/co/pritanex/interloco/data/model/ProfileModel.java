/*
 * Plain holder for a user profile: an avatar, cover URL, descriptive text fields and activity
 * counters, all printed by toString.
 */
package co.pritanex.interloco.data.model;

public class ProfileModel {
    /**
     * The location field below is separate from user.location, and this class does not keep the
     * two in step.
     */
    public AvatarModel user;
    public String coverUrl;
    public String gender;
    public String headline;
    public String location;
    public String loginOrigin;
    public int momentCount;
    public int viewCount;
    public int watchCount;
    public int nominatedCount;

    @Override
    public String toString() {
        return "ProfileModel{" +
                "user=" + user +
                ", coverUrl='" + coverUrl + '\'' +
                ", gender='" + gender + '\'' +
                ", headline='" + headline + '\'' +
                ", location='" + location + '\'' +
                ", loginOrigin='" + loginOrigin + '\'' +
                ", momentCount=" + momentCount +
                ", viewCount=" + viewCount +
                ", watchCount=" + watchCount +
                ", nominatedCount=" + nominatedCount +
                '}';
    }
}
