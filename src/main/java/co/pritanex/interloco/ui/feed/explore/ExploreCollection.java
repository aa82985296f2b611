/*
 * Value type for one collection tile in the explore feed: the Collection plus whether it is
 * flagged as newly updated. builder() and toBuilder() both go through
 * AutoParcelGson_ExploreCollection, whose build requires both properties.
 */
package co.pritanex.interloco.ui.feed.explore;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import co.pritanex.interloco.data.network.api.model.Collection;

@AutoParcelGson
public abstract class ExploreCollection implements Parcelable {

    public abstract Collection collection();

    public abstract boolean newlyUpdated();

    public static Builder builder() {
        return new AutoParcelGson_ExploreCollection.Builder();
    }

    public abstract Builder toBuilder();

    public abstract static class Builder {

        public abstract Builder collection(Collection collection);

        public abstract Builder newlyUpdated(boolean newlyUpdated);

        public abstract ExploreCollection build();
    }
}
