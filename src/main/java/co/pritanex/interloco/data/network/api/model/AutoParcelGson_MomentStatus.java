/*
 * Holds one immutable MomentStatus, made directly through its package-private constructor or read
 * back from a Parcel, with no checks on any of the six values. equals and hashCode cover all six,
 * and writeToParcel and the Parcel constructor must keep the same field order.
 */
package co.pritanex.interloco.data.network.api.model;

import android.os.Parcel;

/**
 * Immutable MomentStatus value with no builder. reaction may be null (no reaction yet).
 */
final class AutoParcelGson_MomentStatus extends MomentStatus {

  private final String reaction;
  private final int viewCount;
  private final int niceCount;
  private final int whatCount;
  private final int commentCount;
  private final int watchCount;

  /**
   * Package-private, so only code in this package can create one; no property is required, and
   * negative counts are kept as given.
   */
  AutoParcelGson_MomentStatus(
      String reaction,
      int viewCount,
      int niceCount,
      int whatCount,
      int commentCount,
      int watchCount) {
    this.reaction = reaction;
    this.viewCount = viewCount;
    this.niceCount = niceCount;
    this.whatCount = whatCount;
    this.commentCount = commentCount;
    this.watchCount = watchCount;
  }

  @Override
  public String getReaction() {
    return reaction;
  }

  @Override
  public int getViewCount() {
    return viewCount;
  }

  @Override
  public int getNiceCount() {
    return niceCount;
  }

  @Override
  public int getWhatCount() {
    return whatCount;
  }

  @Override
  public int getCommentCount() {
    return commentCount;
  }

  @Override
  public int getWatchCount() {
    return watchCount;
  }

  @Override
  public String toString() {
    return "MomentStatus{"
        + "reaction=" + reaction + ", "
        + "viewCount=" + viewCount + ", "
        + "niceCount=" + niceCount + ", "
        + "whatCount=" + whatCount + ", "
        + "commentCount=" + commentCount + ", "
        + "watchCount=" + watchCount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MomentStatus) {
      MomentStatus that = (MomentStatus) o;
      // Accepts any MomentStatus through its getters; a null reaction equals only another null
      // reaction.
      return ((this.reaction == null) ? (that.getReaction() == null) : this.reaction.equals(that.getReaction()))
           && (this.viewCount == that.getViewCount())
           && (this.niceCount == that.getNiceCount())
           && (this.whatCount == that.getWhatCount())
           && (this.commentCount == that.getCommentCount())
           && (this.watchCount == that.getWatchCount());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: with reaction null and every count 0, each XOR adds nothing, so the result is
    // 1000003 to the sixth power wrapped into a 32-bit int.
    int h = 1;
    h *= 1000003;
    h ^= (reaction == null) ? 0 : this.reaction.hashCode();
    h *= 1000003;
    h ^= this.viewCount;
    h *= 1000003;
    h ^= this.niceCount;
    h *= 1000003;
    h ^= this.whatCount;
    h *= 1000003;
    h ^= this.commentCount;
    h *= 1000003;
    h ^= this.watchCount;
    return h;
  }

  private static final ClassLoader CL = AutoParcelGson_MomentStatus.class.getClassLoader();

  /**
   * Reads the values in the order writeToParcel writes them. The Integer casts auto-unbox.
   */
  private AutoParcelGson_MomentStatus(Parcel in) {
    // Six reads for the six writes, in the same order; reading a count where reaction was written
    // would cast a String to Integer and throw ClassCastException.
    this(
        (String) in.readValue(CL),
        (Integer) in.readValue(CL),
        (Integer) in.readValue(CL),
        (Integer) in.readValue(CL),
        (Integer) in.readValue(CL),
        (Integer) in.readValue(CL));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue boxes each count, which is why the reader casts to Integer.
    dest.writeValue(reaction);
    dest.writeValue(viewCount);
    dest.writeValue(niceCount);
    dest.writeValue(whatCount);
    dest.writeValue(commentCount);
    dest.writeValue(watchCount);
  }

  /**
   * Android looks up this public static field when unparcelling.
   */
  public static final Creator<AutoParcelGson_MomentStatus> CREATOR = new Creator<AutoParcelGson_MomentStatus>() {
    @Override
    public AutoParcelGson_MomentStatus createFromParcel(Parcel in) {
      return new AutoParcelGson_MomentStatus(in);
    }

    @Override
    public AutoParcelGson_MomentStatus[] newArray(int size) {
      return new AutoParcelGson_MomentStatus[size];
    }
  };

}
