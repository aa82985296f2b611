/*
 * Parcelable category identified by key and name, carrying a count and a list of Collection
 * objects. It is built through the abstract Builder, which builder() backs with its concrete
 * implementation.
 */
package co.pritanex.interloco.data.network.api.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import java.util.List;

@AutoParcelGson
public abstract class Category implements Parcelable {

    public abstract String key();

    public abstract String name();

    public abstract int collectionCount();

    public abstract List<Collection> collections();

    public static Builder builder() {
        return new AutoParcelGson_Category.Builder();
    }

    /**
     * Chained setters that return the builder, finished by build.
     */
    public abstract static class Builder {

        public abstract Builder key(String key);

        public abstract Builder name(String name);

        public abstract Builder collectionCount(int collectionCount);

        public abstract Builder collections(List<Collection> collections);

        public abstract Category build();
    }
}
