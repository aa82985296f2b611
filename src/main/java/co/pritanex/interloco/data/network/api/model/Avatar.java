/*
 * Parcelable user identity made of an id, a username, an avatar URL and a location. Its factory
 * methods build the concrete implementation, and its helpers report whether an image URL exists
 * and whether the user is anonymous, judged by an empty id.
 */
package co.pritanex.interloco.data.network.api.model;

import android.os.Parcelable;
import android.text.TextUtils;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class Avatar implements Parcelable {

    Avatar() {
    }

    public static Avatar createAvatar(
            String id, String username, String avatarUrl, String location) {
        return new AutoParcelGson_Avatar(id, username, avatarUrl, location);
    }

    public static Avatar createAnonymousAvatar(String username) {
        // Passes an empty id so that isAnonymous returns true. The URL is null, so hasAvatar
        // returns false.
        return createAvatar("", username, null, null);
    }

    public abstract String getId();

    public abstract String getUsername();

    public abstract String getAvatarUrl();

    public abstract String getLocation();

    public boolean hasAvatar() {
        // TextUtils.isEmpty treats both null and "" as absent.
        return !TextUtils.isEmpty(getAvatarUrl());
    }

    public boolean isAnonymous() {
        return TextUtils.isEmpty(getId());
    }
}
