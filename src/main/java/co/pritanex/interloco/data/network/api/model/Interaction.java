/*
 * Parcelable record of an event with raw type and state strings. Typed enum views of those strings
 * are parsed lazily and cached in instance fields. The state view can be overridden in memory with
 * setInteractionState, and the type view feeds getReactionFromInteraction, which maps an
 * interaction kind to a ReactionType.
 */
package co.pritanex.interloco.data.network.api.model;

import android.os.Parcelable;
import android.text.TextUtils;

import auto.parcelgson.AutoParcelGson;

import co.pritanex.interloco.utils.MyDateUtils;

@AutoParcelGson
public abstract class Interaction implements Parcelable {
    public abstract String getId();

    public abstract String getPostedAt();

    public abstract String getType();

    public abstract String getState();

    public abstract String getText();

    public abstract String getHtml();

    public abstract Avatar getByUser();

    public CharSequence relativePostedAt() {
        // Converts the raw posting time string through MyDateUtils on every call; the result is
        // not cached.
        return MyDateUtils.getRelativeTime(getPostedAt());
    }

    public boolean hasId() {
        return !TextUtils.isEmpty(getId());
    }

    private InteractionType mInteractionType;

    /**
     * Parses getType() on first use and then returns the cached value. Unmatched or null types
     * become UNKNOWN, so the cache is always filled after one call.
     */
    public InteractionType getInteractionType() {
        if (mInteractionType == null) {
            mInteractionType = InteractionType.fromString(getType());
        }
        return mInteractionType;
    }

    private InteractionState mInteractionState;

    /**
     * Returns the value from setInteractionState if one was set. Otherwise it parses getState()
     * once and caches the result.
     */
    public InteractionState getInteractionState() {
        if (mInteractionState == null) {
            mInteractionState = InteractionState.fromString(getState());
        }
        return mInteractionState;
    }

    /**
     * Changes only the cached enum; getState() still returns the original string. Setting null
     * makes the next getter call parse the raw state again.
     */
    public void setInteractionState(InteractionState interactionState) {
        mInteractionState = interactionState;
    }

    /**
     * NICE_COUNT maps to NICE, DEFINED maps to DEFINED, and both COMMENT and REPLY map to COMMENT.
     * Every other type, UNKNOWN included, maps to NONE.
     */
    public ReactionType getReactionFromInteraction() {
        ReactionType reactionType;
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

    public enum InteractionState {
        NULL("null"),
        CREATED("created"),
        PASSED("passed"),
        POKED("poked"),
        CREATE_POKED("created-poked"),
        PASSED_POKED("passed-poked"),
        UNKNOWN("unknown");

        private String state;

        InteractionState(String state) {
            this.state = state;
        }

        /**
         * A null or empty input gives UNKNOWN, and so does any string that matches no constant.
         * The literal text "null" maps to NULL, e.g. "passed-poked" gives PASSED_POKED.
         */
        public static InteractionState fromString(String state) {
            if (!TextUtils.isEmpty(state)) {
                for (InteractionState interactionState : values()) {
                    if (TextUtils.equals(interactionState.state, state)) {
                        return interactionState;
                    }
                }
                return UNKNOWN;
            } else {
                return UNKNOWN;
            }
        }

    }

    public enum InteractionType {
        NICE_COUNT("niceCount"),
        COMMENT("comment"),
        REPLY("reply"),
        DEFINED("defined"),
        NOMINATED("nominated"),
        LEADERBOARD("leaderboard"),
        FAVE("fave"),
        POKE("poke"),
        UNKNOWN("unknown");

        private String name;

        InteractionType(String name) {
            this.name = name;
        }

        /**
         * The comparison is case-sensitive, and a null name matches nothing, so it returns
         * UNKNOWN.
         */
        public static InteractionType fromString(String name) {
            for (InteractionType type : InteractionType.values()) {
                if (type.name.equals(name)) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }

    public boolean hasUser() {
        return getByUser() != null;
    }
}
