/*
 * Parcelable pairing of one category with its collections wrapped as ExploreCollection. It is
 * created through the Builder, whose implementation AutoParcelGson_ExploreItem supplies; build
 * returns the finished item.
 */
package co.pritanex.interloco.ui.feed.explore;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import co.pritanex.interloco.data.network.api.model.Category;

import java.util.List;

@AutoParcelGson
public abstract class ExploreItem implements Parcelable {

    public abstract Category category();
    public abstract List<ExploreCollection> collections();

    public static Builder builder() {
        return new AutoParcelGson_ExploreItem.Builder();
    }
    public abstract static class Builder {
        public abstract Builder category(Category category);
        public abstract Builder collections(List<ExploreCollection> collections);
        public abstract ExploreItem build();
    }
}
