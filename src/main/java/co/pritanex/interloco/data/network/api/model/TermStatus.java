/*
 * Holds whether a term is bookmarked and whether it is flagged, as a parcelable value object.
 */
package co.pritanex.interloco.data.network.api.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

/**
 * Model for term status.
 */
@AutoParcelGson
public abstract class TermStatus implements Parcelable {
  public abstract boolean isBookmarked();

  public abstract boolean isFlagged();
}
