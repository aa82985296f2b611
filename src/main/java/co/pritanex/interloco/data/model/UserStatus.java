/*
 * Tracks counts of new interactions and nominations, each paired with the time it was loaded.
 */
package co.pritanex.interloco.data.model;

import java.util.Date;

public class UserStatus {
    public int newInteractionCount;
    public Date loadedInteractionAt;
    public int newNominationCount;
    public Date loadedNominationAt;

    public UserStatus() {
    }

    /**
     * Sets only the interaction fields, leaving newNominationCount at 0 and loadedNominationAt
     * null.
     */
    public UserStatus(int newInteractionCount, Date loadedInteractionAt) {
        this.newInteractionCount = newInteractionCount;
        this.loadedInteractionAt = loadedInteractionAt;
    }

    @Override
    public String toString() {
        return "UserStatus{" +
                "newInteractionCount=" + newInteractionCount +
                ", loadedInteractionAt=" + loadedInteractionAt +
                ", newNominationCount=" + newNominationCount +
                ", loadedNominationAt=" + loadedNominationAt +
                '}';
    }
}
