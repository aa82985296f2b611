/*
 * Immutable, parcelable pair of flags telling whether a term is bookmarked and whether it is
 * flagged. It has value-based equals and hashCode, and it is rebuilt from a Parcel by reading the
 * two flags in the order writeToParcel writes them.
 */
package co.pritanex.interloco.data.network.api.model;

import android.os.Parcel;

final class AutoParcelGson_TermStatus extends TermStatus {

  private final boolean bookmarked;
  private final boolean flagged;

  AutoParcelGson_TermStatus(
      boolean bookmarked,
      boolean flagged) {
    this.bookmarked = bookmarked;
    this.flagged = flagged;
  }

  @Override
  public boolean isBookmarked() {
    return bookmarked;
  }

  @Override
  public boolean isFlagged() {
    return flagged;
  }

  @Override
  public String toString() {
    return "TermStatus{"
        + "bookmarked=" + bookmarked + ", "
        + "flagged=" + flagged
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TermStatus) {
      TermStatus that = (TermStatus) o;
      // Compares against any TermStatus through its getters.
      return (this.bookmarked == that.isBookmarked())
           && (this.flagged == that.isFlagged());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Uses 1231 for true and 1237 for false, the same values Boolean.hashCode uses, mixed in with
    // the multiply-then-XOR pattern.
    h ^= (bookmarked) ? 1231 : 1237;
    h *= 1000003;
    h ^= (flagged) ? 1231 : 1237;
    return h;
  }

  private static final ClassLoader CL = AutoParcelGson_TermStatus.class.getClassLoader();

  /**
   * The read order must mirror writeToParcel: bookmarked first, then flagged.
   */
  private AutoParcelGson_TermStatus(Parcel in) {
    this(
        (Boolean) in.readValue(CL),
        (Boolean) in.readValue(CL));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Each boolean is boxed and written as a value. This order is the layout that the Parcel
    // constructor reads.
    dest.writeValue(bookmarked);
    dest.writeValue(flagged);
  }

  public static final Creator<AutoParcelGson_TermStatus> CREATOR = new Creator<AutoParcelGson_TermStatus>() {
    @Override
    public AutoParcelGson_TermStatus createFromParcel(Parcel in) {
      return new AutoParcelGson_TermStatus(in);
    }

    @Override
    public AutoParcelGson_TermStatus[] newArray(int size) {
      return new AutoParcelGson_TermStatus[size];
    }
  };

}
