/*
 * Describes a user by id, username, avatar URL and location. Two instances are equal when all four
 * fields match, and a null field matches only another null. The hash code is built from the same
 * four fields, so instances can serve as set members or map keys.
 */
package co.pritanex.interloco.data.model;

import android.text.TextUtils;

public class AvatarModel {
    public String id;
    public String username;
    public String avatarUrl;
    public String location;

    public AvatarModel() {
    }

    public AvatarModel(String id, String username, String avatarUrl, String location) {
        this.id = id;
        this.username = username;
        this.avatarUrl = avatarUrl;
        this.location = location;
    }

    /**
     * Builds a name-only user with an empty id and with null avatar URL and location, so
     * hasAvatar() returns false.
     */
    public AvatarModel(String username) {
        this("", username, null, null);
    }

    /**
     * Returns false for both a null and an empty URL.
     */
    public boolean hasAvatar() {
        return !TextUtils.isEmpty(avatarUrl);
    }

    @Override
    public boolean equals(Object o) {
        // A same-reference match short-circuits; otherwise only an object of exactly this class is
        // compared, so a subclass instance is never equal.
        boolean equals = this == o;

        if (!equals && o != null && getClass() == o.getClass()) {
            final AvatarModel that = (AvatarModel) o;

            // Each field comparison is null-safe: two nulls count as a match, and a null against a
            // non-null does not.
            if (id != null ? !id.equals(that.id) : that.id != null) return false;
            if (username != null ? !username.equals(that.username) : that.username != null)
                return false;
            if (avatarUrl != null ? !avatarUrl.equals(that.avatarUrl) : that.avatarUrl != null)
                return false;
            return !(location != null ? !location.equals(that.location) : that.location != null);
        }
        return equals;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals so that equal objects hash alike; a null field adds
        // 0, so an all-null instance hashes to 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (username != null ? username.hashCode() : 0);
        result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
        result = 31 * result + (location != null ? location.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AvatarModel{" +
                "id='" + id + '\'' +
                ", username='" + username + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", location='" + location + '\'' +
                '}';
    }
}
