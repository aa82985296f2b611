/*
 * Represents one entry in an interaction feed. The raw type string is mapped to InteractionType
 * and from there to a ReactionType. relativePostedAt hands the posting time to MyDateUtils for
 * display. toString lists every field for debugging.
 */
package co.pritanex.interloco.data.model;

import android.text.TextUtils;

import co.pritanex.interloco.network.api.model.ReactionType;
import co.pritanex.interloco.utils.MyDateUtils;

public class InteractionModel {
    public String id;
    public String type;
    public AvatarModel byUser;
    public String html;
    public String text;
    public String postedAt;

    public CharSequence relativePostedAt() {
        // Formatting of the postedAt string is left entirely to MyDateUtils.getRelativeTime.
        return MyDateUtils.getRelativeTime(postedAt);
    }

    public InteractionType getInteractionType() {
        return InteractionType.fromString(type);
    }

    /**
     * Maps NICE_COUNT to NICE and DEFINED to DEFINED, and both COMMENT and REPLY to COMMENT;
     * NOMINATED, UNKNOWN and unrecognised type strings fall to NONE.
     */
    public ReactionType getReactionFromInteraction() {
        final ReactionType reactionType;

        switch (getInteractionType()) {
            case NICE_COUNT:
                reactionType = ReactionType.NICE;
                break;
            case DEFINED:
                reactionType = ReactionType.DEFINED;
                break;
            case COMMENT:
            case REPLY:
                reactionType = ReactionType.COMMENT;
                break;
            default:
                reactionType = ReactionType.NONE;
        }

        return reactionType;
    }

    public boolean hasId() {
        // False for a null id as well as for an empty one.
        return !TextUtils.isEmpty(id);
    }

    public boolean hasUser() {
        return byUser != null;
    }

    @Override
    public String toString() {
        return "InteractionModel{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", byUser=" + byUser +
                ", html='" + html + '\'' +
                ", text='" + text + '\'' +
                ", postedAt='" + postedAt + '\'' +
                '}';
    }

    public enum InteractionType {
        NICE_COUNT("niceCount"), COMMENT("comment"), REPLY("reply"), DEFINED("defined"),
        NOMINATED("nominated"), UNKNOWN("unknown");

        /**
         * The wire string each constant matches; this differs from Enum.name(), which returns the
         * constant's own identifier, such as "NICE_COUNT".
         */
        private String name;

        InteractionType(String name) {
            this.name = name;
        }

        /**
         * Linear, case-sensitive search over every constant. A null or unmatched type returns
         * UNKNOWN without throwing, because equals is called on the non-null constant string; for
         * example "Comment" maps to UNKNOWN, not COMMENT.
         */
        public static InteractionType fromString(String type) {
            for (InteractionType interactionType : InteractionType.values()) {
                if (interactionType.name.equals(type)) {
                    return interactionType;
                }
            }

            return UNKNOWN;
        }
    }
}
