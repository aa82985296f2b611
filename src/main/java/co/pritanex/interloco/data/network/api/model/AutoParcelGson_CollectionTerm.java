/*
 * Wraps a single moment count in an immutable value that Android can Parcel, with equality and
 * hashing based on that count alone.
 */
package co.pritanex.interloco.data.network.api.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcelGson_CollectionTerm extends CollectionTerm {
  public static final Parcelable.Creator<AutoParcelGson_CollectionTerm> CREATOR
      = new Parcelable.Creator<AutoParcelGson_CollectionTerm>() {
          @Override public AutoParcelGson_CollectionTerm createFromParcel(Parcel in) {
            return new AutoParcelGson_CollectionTerm(in);
          }
          @Override public AutoParcelGson_CollectionTerm[] newArray(int size) {
            return new AutoParcelGson_CollectionTerm[size];
          }
        };
  private static final ClassLoader CLASS_LOADER = AutoParcelGson_CollectionTerm.class.getClassLoader();

  private final int momentCount;

  AutoParcelGson_CollectionTerm(
      int momentCount) {
    this.momentCount = momentCount;
  }

  @Override
  public int getMomentCount() {
    return momentCount;
  }

  @Override
  public String toString() {
    return "CollectionTerm{"
        + "momentCount=" + momentCount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CollectionTerm) {
      CollectionTerm that = (CollectionTerm) o;
      // Matches any CollectionTerm subtype that has the same count, read through getMomentCount.
      return (this.momentCount == that.getMomentCount());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For a count of 5: h = 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006.
    int h = 1;
    h *= 1000003;
    h ^= momentCount;
    return h;
  }

  /**
   * Unboxes the single Integer that writeToParcel wrote.
   */
  private AutoParcelGson_CollectionTerm(Parcel in) {
    this(
      (int) (Integer) in.readValue(CLASS_LOADER));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(momentCount);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
