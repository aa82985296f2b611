/*
 * Parcelable collection description with an id, URLs, a name, a description, counts, a color
 * string and an activity date. It is built through its Builder, and it adds helpers that turn the
 * color string into an int and test for a non-empty description.
 */
package co.pritanex.interloco.data.network.api.model;

import android.os.Parcelable;
import android.text.TextUtils;

import auto.parcelgson.AutoParcelGson;

import co.pritanex.interloco.R;
import co.pritanex.interloco.SayWhatApplication;
import co.pritanex.interloco.utils.ColorParser;

import java.util.Date;

@AutoParcelGson
public abstract class Collection implements Parcelable {

    public abstract boolean featured();

    public abstract String id();

    public abstract String url();

    public abstract String iconUrl();

    public abstract String name();

    public abstract String description();

    public abstract int termCount();

    public abstract int momentCount();

    public abstract String color();

    public abstract Date activeAt();

    /**
     * Cache for the parsed color. It starts null and is filled on the first getParsedColor call.
     */
    private ColorParser mColorParser;

    /**
     * Creates the parser once from color() and the app's primary color resource, then reuses it on
     * later calls. This needs the application instance returned by SayWhatApplication.get() to be
     * available at first use.
     */
    public int getParsedColor() {
        if (mColorParser == null) {
            mColorParser = new ColorParser(color(), SayWhatApplication.get().getResources()
                    .getColor(R.color.primary));
        }
        return mColorParser.getColor();
    }

    public boolean hasDescription() {
        // Both null and an empty description count as absent.
        return !TextUtils.isEmpty(description());
    }

    public static Builder builder() {
        return new AutoParcelGson_Collection.Builder();
    }

    /**
     * Chained setters that return the builder, finished by build.
     */
    public abstract static class Builder {

        public abstract Builder featured(boolean featured);

        public abstract Builder id(String id);

        public abstract Builder url(String url);

        public abstract Builder iconUrl(String iconUrl);

        public abstract Builder name(String name);

        public abstract Builder description(String description);

        public abstract Builder termCount(int termCount);

        public abstract Builder momentCount(int momentCount);

        public abstract Builder color(String color);

        public abstract Builder activeAt(Date activeAt);

        public abstract Collection build();
    }
}
