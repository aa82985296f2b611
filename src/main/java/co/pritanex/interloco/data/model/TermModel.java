/*
 * Represents a term with its text fields, moment count and an optional color string. getColor
 * either parses that string or picks a palette color from the title hash, so a given title always
 * gets the same fallback color.
 */
package co.pritanex.interloco.data.model;

import android.graphics.Color;
import android.text.TextUtils;

import co.pritanex.interloco.R;
import co.pritanex.interloco.SayWhatApplication;

public class TermModel {
    /**
     * Loaded once, at class initialisation, from application resources, so the application
     * instance must be available the first time this class is used. The array is shared by every
     * instance.
     */
    public static int[] colors = SayWhatApplication.get().getResources().getIntArray(R.array.term_colors);
    public String id;
    public String title;
    public String subtitle;
    public String culturalTip;
    public String languageCode;
    public String hashtag;
    public String listedAt;
    private String color;
    public int momentCount;

    public TermModel() {
    }

    public TermModel(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public boolean hasMoments() {
        // False for a count of zero or below.
        return momentCount > 0;
    }

    public int getColor() {
        final int color;

        if (!TextUtils.isEmpty(this.color)) {
            // Color.parseColor throws IllegalArgumentException when the string is in a format it
            // does not recognise.
            color = Color.parseColor(this.color);
        } else {
            // No explicit color: pick one from the palette by the title's hash
            final int stableIndex = Math.abs(title.hashCode() % colors.length);
            color = colors[stableIndex];
        }

        return color;
    }

    @Override
    public String toString() {
        return "TermModel{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", culturalTip='" + culturalTip + '\'' +
                ", languageCode='" + languageCode + '\'' +
                ", hashtag='" + hashtag + '\'' +
                ", listedAt='" + listedAt + '\'' +
                ", color='" + color + '\'' +
                ", momentCount=" + momentCount +
                '}';
    }
}
