/*
 * Holds an immutable leaderboard record with a required id, optional start and end dates, and an
 * optional list of Item entries, and parcels it for Android. Only id is checked for null at
 * construction, so equals and hashCode use it directly and guard the other three. The list is
 * stored and returned as the same reference it was given, so later changes to that list show
 * through this object.
 */
package co.pritanex.interloco.data.network.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.pritanex.interloco.data.network.api.response.Item;

import java.util.Date;
import java.util.List;

final class AutoParcelGson_Leaderboard extends Leaderboard {
  public static final Parcelable.Creator<AutoParcelGson_Leaderboard> CREATOR
      = new Parcelable.Creator<AutoParcelGson_Leaderboard>() {
          @Override public AutoParcelGson_Leaderboard createFromParcel(Parcel in) {
            return new AutoParcelGson_Leaderboard(in);
          }
          @Override public AutoParcelGson_Leaderboard[] newArray(int size) {
            return new AutoParcelGson_Leaderboard[size];
          }
        };
  private static final ClassLoader CLASS_LOADER = AutoParcelGson_Leaderboard.class.getClassLoader();

  private final String id;
  private final Date startAt;
  private final Date endAt;
  private final List<Item> items;

  AutoParcelGson_Leaderboard(
      String id,
      Date startAt,
      Date endAt,
      List<Item> items) {
    // Only id is required; a null startAt, endAt or items is stored as it is.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.startAt = startAt;
    this.endAt = endAt;
    this.items = items;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public Date getStartAt() {
    return startAt;
  }

  @Override
  public Date getEndAt() {
    return endAt;
  }

  @Override
  public List<Item> getItems() {
    return items;
  }

  @Override
  public String toString() {
    return "Leaderboard{"
        + "id=" + id
        + ", startAt=" + startAt
        + ", endAt=" + endAt
        + ", items=" + items
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Leaderboard) {
      Leaderboard that = (Leaderboard) o;
      // The list comparison uses List.equals, so the same Items in a different order are not
      // equal. An empty list and null also differ.
      return (this.id.equals(that.getId()))
        && ((this.startAt == null) ? (that.getStartAt() == null) : this.startAt.equals(that.getStartAt()))
        && ((this.endAt == null) ? (that.getEndAt() == null) : this.endAt.equals(that.getEndAt()))
        && ((this.items == null) ? (that.getItems() == null) : this.items.equals(that.getItems()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= (startAt == null) ? 0 : this.startAt.hashCode();
    h *= 1000003;
    h ^= (endAt == null) ? 0 : this.endAt.hashCode();
    h *= 1000003;
    // List.hashCode combines its elements in order, so this hash follows the list's current
    // contents.
    h ^= (items == null) ? 0 : this.items.hashCode();
    return h;
  }

  /**
   * Reads in write order. The List<Item> cast is not checked at run time, because generic types
   * are erased.
   */
  private AutoParcelGson_Leaderboard(Parcel in) {
    this(
      (String) in.readValue(CLASS_LOADER),
      (Date) in.readValue(CLASS_LOADER),
      (Date) in.readValue(CLASS_LOADER),
      (List<Item>) in.readValue(CLASS_LOADER));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(id);
    dest.writeValue(startAt);
    dest.writeValue(endAt);
    // writeValue writes the whole list with each element tagged, so every Item must be a type
    // Parcel can write.
    dest.writeValue(items);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
