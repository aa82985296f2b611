/*
 * Plain holder for nomination data: a count, the time of nomination, and the nominator and
 * nominated users.
 */
package co.pritanex.interloco.data.model;

import java.util.Date;

public class NominationStatus {
    public int nominationCount;
    public Date nominatedAt;
    public AvatarModel nominator1;
    public AvatarModel nominated;

    @Override
    public String toString() {
        return "NominationStatus{" +
                "nominationCount=" + nominationCount +
                ", nominatedAt=" + nominatedAt +
                ", nominator1=" + nominator1 +
                ", nominated=" + nominated +
                '}';
    }
}
