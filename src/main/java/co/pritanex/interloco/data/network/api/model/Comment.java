/*
 * Parcelable comment with an id, text, a posting time string and the Avatar of its author, which
 * may be absent.
 */
package co.pritanex.interloco.data.network.api.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class Comment implements Parcelable {
    public abstract String getId();

    public abstract String getText();

    public abstract String getPostedAt();

    public abstract Avatar getUser();

    public boolean hasUser() {
        return getUser() != null;
    }

    /**
     * Calls getUser() without a null check, so callers should check hasUser first.
     */
    public String getUsername() {
        return getUser().getUsername();
    }
}
