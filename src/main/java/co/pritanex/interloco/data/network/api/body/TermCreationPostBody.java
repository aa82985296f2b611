/*
 * Declares the term creation body as an abstract value with title, contentLang and optional
 * collectionIds; builder() returns a fresh builder whose build() requires title and contentLang.
 */
package co.pritanex.interloco.data.network.api.body;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class TermCreationPostBody {

    public abstract String title();

    public abstract String contentLang();

    public abstract String collectionIds();

    @AutoParcelGson.Builder
    public static abstract class Builder {

        public abstract Builder title(String q);

        public abstract Builder contentLang(String query);

        public abstract Builder collectionIds(String query);

        public abstract TermCreationPostBody build();
    }

    public static Builder builder() {
        return new AutoParcelGson_TermCreationPostBody.Builder();
    }
}
