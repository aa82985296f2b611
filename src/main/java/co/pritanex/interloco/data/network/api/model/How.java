/*
 * Parcelable key and text pair, with a factory that produces an instance whose fields are both
 * empty strings.
 */
package co.pritanex.interloco.data.network.api.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class How implements Parcelable {
    How() {
    }

    public static How createEmptyHow() {
        // Uses empty strings rather than null for both the key and the text.
        return new AutoParcelGson_How("", "");
    }

    public abstract String getKey();

    public abstract String getText();
}
