/*
 * Plain holder of an ask's status flags, along with a nominator count and the nominator avatars.
 */
package co.pritanex.interloco.data.model;

import java.util.List;

public class AskStatus {
    public boolean following;
    public boolean voted;
    public int nominatorCount;
    public List<AvatarModel> nominators;
    public boolean done;
    public boolean rejected;
    public boolean muted;
}
