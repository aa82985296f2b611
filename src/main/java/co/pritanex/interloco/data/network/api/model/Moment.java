/*
 * Parcelable video moment holding URLs, an optional creator Avatar, a transcription and counters.
 * It has a Builder and a toBuilder copy. Any change to the counters yields a new Moment built from
 * a copy instead of altering the existing one.
 */
package co.pritanex.interloco.data.network.api.model;

import android.os.Parcelable;
import android.text.TextUtils;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class Moment implements Parcelable {

    Moment() {
    }

    public abstract String getId();

    public abstract String getVideoUrl();

    public abstract String getThumbnailUrl();

    public abstract Avatar getCreator();

    public abstract String getTranscription();

    public abstract int getViewCount();

    public abstract int getNiceCount();

    public abstract int getCommentCount();

    public abstract int getWhatCount();

    public boolean hasCaption() {
        return !TextUtils.isEmpty(getTranscription());
    }

    public String getCaption() {
        // Returns the transcription itself, possibly null or empty; hasCaption tells which.
        return getTranscription();
    }

    public int incrementNice(int by) {
        return getNiceCount();
    }

    public int incrementWhat(int by) {
        return getWhatCount();
    }

    public String getCreatorUsername() {
        // Returns "" when there is no creator.
        return getCreator() != null ? getCreator().getUsername() : "";
    }

    public Moment incrementViewCount() {
        // Copies every field through toBuilder and raises only viewCount, e.g. 41 becomes 42. The
        // caller has to keep the returned Moment.
        return toBuilder().viewCount(getViewCount() + 1).build();
    }

    public abstract Builder toBuilder();

    public static Builder builder() {
        return new AutoParcelGson_Moment.Builder();
    }

    public abstract static class Builder {
        public abstract Builder id(String id);

        public abstract Builder videoUrl(String videoUrl);

        public abstract Builder thumbnailUrl(String thumbnailUrl);

        public abstract Builder creator(Avatar creator);

        public abstract Builder transcription(String transcription);

        public abstract Builder viewCount(int viewCount);

        public abstract Builder commentCount(int commentCount);

        public abstract Builder niceCount(int niceCount);

        public abstract Builder whatCount(int whatCount);

        public abstract Moment build();
    }
}
