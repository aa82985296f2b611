/*
 * Declares the moment post body as an abstract Parcelable value with seven string accessors and a
 * fluent Builder. builder() hands out the concrete builder, whose build() requires termId,
 * thumbnailUrl and videoUrl to be set to non-null values. toBuilder() copies an existing body into
 * a new builder for editing.
 */
package co.pritanex.interloco.data.network.api.body;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class MomentPostBody implements Parcelable {

    public abstract String termId();

    public abstract String thumbnailUrl();
    public abstract String videoUrl();
    public abstract String how();
    public abstract String transcription();
    public abstract String nominator();
    public abstract String collectionIds();

    public abstract Builder toBuilder();

    @AutoParcelGson.Builder
    public static abstract class Builder {
        public abstract Builder termId(String q);
        public abstract Builder videoUrl(String q);
        public abstract Builder thumbnailUrl(String q);
        public abstract Builder how(String query);
        public abstract Builder transcription(String query);
        public abstract Builder nominator(String query);
        public abstract Builder collectionIds(String query);
        public abstract MomentPostBody build();
    }

    /**
     * Each call returns a fresh, empty builder with no required fields set.
     */
    public static Builder builder() {
        return new AutoParcelGson_MomentPostBody.Builder();
    }
}
