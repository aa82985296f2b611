/*
 * Parcelable leaderboard with an id, a start and end Date, and a list of response Items.
 */
package co.pritanex.interloco.data.network.api.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import co.pritanex.interloco.data.network.api.response.Item;

import java.util.Date;
import java.util.List;

@AutoParcelGson
public abstract class Leaderboard implements Parcelable {
    public abstract String getId();

    public abstract Date getStartAt();

    public abstract Date getEndAt();

    public abstract List<Item> getItems();

    public boolean hasItems() {
        // Checks only for null, so an empty list still reports true.
        return getItems() != null;
    }
}
