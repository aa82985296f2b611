/*
 * Parcelable share result with an id and a URL.
 */
package co.pritanex.interloco.data.network.api.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class Share implements Parcelable {
    public abstract String getId();

    public abstract String getUrl();
}
