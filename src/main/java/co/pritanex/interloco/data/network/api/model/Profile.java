/*
 * Parcelable user profile holding the user's Avatar, text fields and activity counters. It is
 * built through a Builder, and copies come from toBuilder. The two increment helpers return
 * adjusted copies with the counter held at zero or above.
 */
package co.pritanex.interloco.data.network.api.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class Profile implements Parcelable {
    public abstract Avatar getUser();

    public abstract String getCoverUrl();

    public abstract String getLocation();

    public abstract String getHeadline();

    public abstract int getFavesCount();

    public abstract int getFavedCount();

    public abstract int getWatchCount();

    public abstract int getNiceCount();

    public abstract int getNominatedCount();

    public abstract int getViewCount();

    public abstract int getLikeCount();

    public abstract int getMomentCount();

    public abstract String getLoginOrigin();

    public Profile incrementFavedCount(int by) {
        // Adds by, which may be negative, and floors the result at 0. For example, favedCount 2
        // with by -5 gives max(0, -3) = 0. A new Profile is returned.
        return toBuilder().favedCount(Math.max(0, getFavedCount() + by)).build();
    }

    public Profile incrementFavesCount(int by) {
        // Same clamping as incrementFavedCount, applied to favesCount. For example, 3 with by 1
        // gives 4.
        return toBuilder().favesCount(Math.max(0, getFavesCount() + by)).build();
    }

    public abstract Builder toBuilder();

    public static Builder builder() {
        return new AutoParcelGson_Profile.Builder();
    }

    /**
     * Chained setters that return the builder, finished by build.
     */
    public abstract static class Builder {
        public abstract Builder user(Avatar user);

        public abstract Builder coverUrl(String coverUrl);

        public abstract Builder location(String location);

        public abstract Builder loginOrigin(String origin);

        public abstract Builder headline(String headline);

        public abstract Builder favesCount(int favesCount);

        public abstract Builder favedCount(int favedCount);

        public abstract Builder watchCount(int watchCount);

        public abstract Builder niceCount(int niceCount);

        public abstract Builder nominatedCount(int nominatedCount);

        public abstract Builder viewCount(int viewCount);

        public abstract Builder likeCount(int likeCount);

        public abstract Builder momentCount(int momentCount);

        public abstract Profile build();
    }
}
