/*
 * Immutable value pairing a response Item with a flag that says whether the row shows as an
 * add-a-term entry instead of its moment count, built through builder().
 */
package co.pritanex.interloco.ui.search.term;

import auto.parcelgson.AutoParcelGson;

import co.pritanex.interloco.data.network.api.response.Item;

@AutoParcelGson
public abstract class TermSearchItem {
    public abstract Item item();

    public abstract boolean showAsAddATerm();

    public static Builder builder() {
        return new AutoParcelGson_TermSearchItem.Builder();
    }

    @AutoParcelGson.Builder
    public static abstract class Builder {
        public abstract Builder item(Item item);

        public abstract Builder showAsAddATerm(boolean showAsAddATerm);

        public abstract TermSearchItem build();
    }
}
