/*
 * Parcelable term entry within a collection that exposes only its moment count.
 */
package co.pritanex.interloco.data.network.api.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class CollectionTerm implements Parcelable {

    CollectionTerm() {
    }

    public abstract int getMomentCount();

}
