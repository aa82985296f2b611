/*
 * Carries counts of new interactions and new nominations, each paired with the Date from its
 * loaded-at getter, as a parcelable value object.
 */
package co.pritanex.interloco.data.network.api.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import java.util.Date;

/**
 * Information about user notifications.
 */
@AutoParcelGson
public abstract class UserStatus implements Parcelable {
  public abstract int getNewInteractionCount();
  public abstract Date getLoadedInteractionAt();
  public abstract int getNewNominationCount();
  public abstract Date getLoadedNominationAt();
}
