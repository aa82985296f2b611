/*
 * Represents a posted moment along with its view, watch, reaction and comment counters. update
 * merges a fresher MomentStatus into these counters, and the increment methods adjust them
 * locally. The nice, what and comment counters are clamped at zero whenever they change through
 * this class's methods.
 */
package co.pritanex.interloco.data.model;

import android.text.TextUtils;

import co.pritanex.interloco.network.api.model.ReactionType;
import co.pritanex.interloco.utils.MyDateUtils;

public class MomentModel {
    public String id;
    public String thumbnailUrl;
    public String videoUrl;
    public AvatarModel creator;
    public String transcription;
    public String postedAt;
    public int viewCount;
    public int niceCount;
    public int whatCount;
    public int watchCount;
    public int commentCount;

    public CharSequence relativePostedAt() {
        return MyDateUtils.getRelativeTime(postedAt);
    }

    public void update(MomentStatus status) {
        // View and watch counts only rise: with a local viewCount of 10 and a status carrying 8,
        // the value stays 10. The comment count is copied as given, and the nice and what counts
        // go through the clamping setters.
        if (viewCount < status.viewCount) this.viewCount = status.viewCount;
        if (watchCount < status.watchCount) this.watchCount = status.watchCount;
        this.commentCount = status.commentCount;
        setNiceCount(status.niceCount);
        setWhatCount(status.whatCount);
    }

    public boolean hasThumbnail() {
        return !TextUtils.isEmpty(thumbnailUrl);
    }

    public boolean hasCaption() {
        return !TextUtils.isEmpty(transcription);
    }

    public String getCaption() {
        return transcription;
    }

    public void incrementNice(int diff) {
        // Clamps at zero: a niceCount of 1 with a diff of -3 ends at 0, not -2.
        niceCount = Math.max(0, niceCount + diff);
    }

    public void incrementWhat(int diff) {
        whatCount = Math.max(0, whatCount + diff);
    }

    /**
     * Only NICE and WHAT change counts; other reaction types are ignored, and a null reaction
     * throws NullPointerException from the switch.
     */
    public void incrementReaction(ReactionType reaction, int diff) {
        switch (reaction) {
            case NICE:
                incrementNice(diff);
                break;
            case WHAT:
                incrementWhat(diff);
                break;
        }
    }

    public void incrementCommentCount(int diff) {
        // Same zero floor as the reaction counters, so a surplus decrement cannot go negative.
        commentCount = Math.max(0, commentCount + diff);
    }

    public void setNiceCount(int count) {
        niceCount = Math.max(0, count);
    }

    public void setWhatCount(int count) {
        whatCount = Math.max(0, count);
    }

    /**
     * Returns 0 for any reaction type other than NICE or WHAT.
     */
    public int getNumberOfReactions(ReactionType reactionType) {
        int numReactions = 0;

        switch (reactionType) {
            case NICE:
                numReactions = niceCount;
                break;
            case WHAT:
                numReactions = whatCount;
                break;
        }

        return numReactions;
    }

    public String getCreatorUsername() {
        // A null creator yields an empty string, but a creator with a null username still returns
        // null.
        return creator != null ? creator.username : "";
    }

    @Override
    public String toString() {
        return "MomentModel{" +
                "id='" + id + '\'' +
                ", thumbnailUrl='" + thumbnailUrl + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", creator=" + creator +
                ", transcription='" + transcription + '\'' +
                ", postedAt='" + postedAt + '\'' +
                ", viewCount=" + viewCount +
                ", niceCount=" + niceCount +
                ", whatCount=" + whatCount +
                ", watchCount=" + watchCount +
                ", commentCount=" + commentCount +
                '}';
    }
}
