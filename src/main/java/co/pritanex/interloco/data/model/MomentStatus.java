/*
 * Carries a moment's counters and the current reaction as a string; MomentModel.update consumes
 * the counters.
 */
package co.pritanex.interloco.data.model;

import android.text.TextUtils;

import co.pritanex.interloco.network.api.model.ReactionType;

public class MomentStatus {
    public int viewCount;
    public int watchCount;
    public int niceCount;
    public int whatCount;
    public int commentCount;
    public String reaction;

    public boolean hasReaction() {
        // False for both a null and an empty reaction string.
        return !TextUtils.isEmpty(reaction);
    }

    public ReactionType getReactionType() {
        // Parsing, including null or unknown strings, is left to ReactionType.fromString.
        return ReactionType.fromString(reaction);
    }

    @Override
    public String toString() {
        return "MomentStatus{" +
                "viewCount=" + viewCount +
                ", watchCount=" + watchCount +
                ", niceCount=" + niceCount +
                ", whatCount=" + whatCount +
                ", commentCount=" + commentCount +
                ", reaction='" + reaction + '\'' +
                '}';
    }
}
