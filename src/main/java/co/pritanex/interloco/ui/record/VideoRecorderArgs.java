/*
 * Arguments for a video recording, made of the item being recorded plus an optional nominator and
 * collection id. They are immutable and Parcelable. builder() returns the concrete builder, whose
 * build() throws IllegalStateException unless item was set.
 */
package co.pritanex.interloco.ui.record;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.network.api.response.Item;

@AutoParcelGson
public abstract class VideoRecorderArgs implements Parcelable {

    public abstract Item item();
    public abstract Avatar nominator();
    public abstract String collectionId();

    public static Builder builder() {
        return new AutoParcelGson_VideoRecorderArgs.Builder();
    }

    public abstract static class Builder {
        public abstract Builder item(Item item);
        public abstract Builder nominator(Avatar nominator);
        public abstract Builder collectionId(String collectionId);
        public abstract VideoRecorderArgs build();
    }
}
