/*
 * Parcelable status of a moment for the current user: an optional reaction string plus counts of
 * views, nices, whats, comments and watches.
 */
package co.pritanex.interloco.data.network.api.model;

import android.os.Parcelable;
import android.text.TextUtils;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class MomentStatus implements Parcelable {
    public abstract String getReaction();

    public abstract int getViewCount();

    public abstract int getNiceCount();

    public abstract int getWhatCount();

    public abstract int getCommentCount();

    public abstract int getWatchCount();

    public boolean hasReaction() {
        return !TextUtils.isEmpty(getReaction());
    }

    public ReactionType getReactionType() {
        // Call hasReaction first: fromString calls a method on the string, and it throws
        // IllegalArgumentException for text that names no ReactionType.
        return ReactionType.fromString(getReaction());
    }
}
