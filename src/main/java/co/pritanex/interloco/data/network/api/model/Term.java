package co.pritanex.interloco.data.network.api.model;

import android.os.Parcelable;
import android.text.TextUtils;

import auto.parcelgson.AutoParcelGson;

import co.pritanex.interloco.R;
import co.pritanex.interloco.SayWhatApplication;
import co.pritanex.interloco.utils.ColorParser;

/**
 * Model of a term.
 */
@AutoParcelGson
public abstract class Term implements Parcelable {

    private static final String TRANSIENT_ID = "transientId";
    /**
     * Loaded once when the class is initialised, so the application instance and its resources
     * must exist before any Term is touched.
     */
    private static final int[] colors = SayWhatApplication.get().getResources().getIntArray(R.array.term_colors);

    public abstract String getId();
    public abstract String getTitle();
    public abstract String getColor();
    public abstract int getMomentCount();
    public abstract int getBookmarkCount();

    /**
     * Lazily created parser for this term's color.
     */
    private ColorParser mColorParser;

    /**
     * Returns the shared array itself, so writing to it changes the palette for every term.
     */
    public static int[] getColors() {
        return colors;
    }

    /**
     * @return The color in which <code>this</code> term should appear; falls back to a
     * color picked from the title's hash.
     */
    public int getParsedColor() {
        // Computed once and cached; later calls reuse the first result. The title must be
        // non-null. Example: hash 12 with 5 palette colors picks index 2.
        if (mColorParser == null) {
            mColorParser = new ColorParser(
                    getColor(),
                    getColors()[Math.abs((getTitle()).hashCode()) % getColors().length]);
        }
        return mColorParser.getColor();
    }

    /**
     * Create a Term that has no remote representation.
     *
     * @param title Term title.
     * @return An instance with title and transient id parameters.
     */
    public static Term createTransientTerm(String title) {
        // Only id and title are set on this builder.
        return builder()
                .id(TRANSIENT_ID)
                .title(title)
                .build();
    }

    /**
     * Determines whether this instance of Term is transient, i.e. not backed
     * by an actual remote term.
     */
    public boolean isTransient() {
        // Null-tolerant; any term whose id equals the sentinel counts as transient.
        return TextUtils.equals(getId(), TRANSIENT_ID);
    }

    public static Builder builder() {
        return new AutoParcelGson_Term.Builder();
    }

    @AutoParcelGson.Builder
    public static abstract class Builder {
        public abstract Builder id(String id);
        public abstract Builder title(String title);
        public abstract Builder color(String color);
        public abstract Builder momentCount(int momentCount);
        public abstract Builder bookmarkCount(int bookmarkCount);
        public abstract Term build();
    }
}
