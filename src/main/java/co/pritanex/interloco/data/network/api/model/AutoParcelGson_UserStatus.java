/*
 * Immutable, parcelable snapshot of a user's new-interaction and new-nomination counts, each
 * paired with a Date. Both Dates may be null. The class has value-based equals and hashCode that
 * handle those nulls, and it is rebuilt from a Parcel by reading the four values in the order
 * writeToParcel writes them.
 */
package co.pritanex.interloco.data.network.api.model;

import android.os.Parcel;

import java.util.Date;

final class AutoParcelGson_UserStatus extends UserStatus {

  private final int newInteractionCount;
  /**
   * Nullable. The getter hands back this same Date instance.
   */
  private final Date loadedInteractionAt;
  private final int newNominationCount;
  private final Date loadedNominationAt;

  AutoParcelGson_UserStatus(
      int newInteractionCount,
      Date loadedInteractionAt,
      int newNominationCount,
      Date loadedNominationAt) {
    this.newInteractionCount = newInteractionCount;
    this.loadedInteractionAt = loadedInteractionAt;
    this.newNominationCount = newNominationCount;
    this.loadedNominationAt = loadedNominationAt;
  }

  @Override
  public int getNewInteractionCount() {
    return newInteractionCount;
  }

  @Override
  public Date getLoadedInteractionAt() {
    return loadedInteractionAt;
  }

  @Override
  public int getNewNominationCount() {
    return newNominationCount;
  }

  @Override
  public Date getLoadedNominationAt() {
    return loadedNominationAt;
  }

  @Override
  public String toString() {
    return "UserStatus{"
        + "newInteractionCount=" + newInteractionCount + ", "
        + "loadedInteractionAt=" + loadedInteractionAt + ", "
        + "newNominationCount=" + newNominationCount + ", "
        + "loadedNominationAt=" + loadedNominationAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserStatus) {
      UserStatus that = (UserStatus) o;
      // The counts are compared directly. Each Date is equal only when both sides are null or
      // Date.equals holds.
      return (this.newInteractionCount == that.getNewInteractionCount())
           && ((this.loadedInteractionAt == null) ? (that.getLoadedInteractionAt() == null) : this.loadedInteractionAt.equals(that.getLoadedInteractionAt()))
           && (this.newNominationCount == that.getNewNominationCount())
           && ((this.loadedNominationAt == null) ? (that.getLoadedNominationAt() == null) : this.loadedNominationAt.equals(that.getLoadedNominationAt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the four fields in declaration order, multiplying by 1000003 and then XORing. A null
    // Date contributes 0, so it hashes consistently with the null handling in equals.
    int h = 1;
    h *= 1000003;
    h ^= this.newInteractionCount;
    h *= 1000003;
    h ^= (loadedInteractionAt == null) ? 0 : this.loadedInteractionAt.hashCode();
    h *= 1000003;
    h ^= this.newNominationCount;
    h *= 1000003;
    h ^= (loadedNominationAt == null) ? 0 : this.loadedNominationAt.hashCode();
    return h;
  }

  private static final ClassLoader CL = AutoParcelGson_UserStatus.class.getClassLoader();

  /**
   * Reads an Integer, a Date, an Integer and a Date, in the order writeToParcel writes them. The
   * Integers are unboxed into the int parameters.
   */
  private AutoParcelGson_UserStatus(Parcel in) {
    this(
        (Integer) in.readValue(CL),
        (Date) in.readValue(CL),
        (Integer) in.readValue(CL),
        (Date) in.readValue(CL));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Changing this order or adding a field requires the same change in the Parcel constructor.
    dest.writeValue(newInteractionCount);
    dest.writeValue(loadedInteractionAt);
    dest.writeValue(newNominationCount);
    dest.writeValue(loadedNominationAt);
  }

  public static final Creator<AutoParcelGson_UserStatus> CREATOR = new Creator<AutoParcelGson_UserStatus>() {
    @Override
    public AutoParcelGson_UserStatus createFromParcel(Parcel in) {
      return new AutoParcelGson_UserStatus(in);
    }

    @Override
    public AutoParcelGson_UserStatus[] newArray(int size) {
      return new AutoParcelGson_UserStatus[size];
    }
  };

}
