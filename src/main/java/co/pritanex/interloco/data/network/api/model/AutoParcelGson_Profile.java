/*
 * Holds one immutable Profile in which only user is required: the private constructor rejects a
 * null user, and both ways in reach it, Builder.build() after it checks that user() was called,
 * and the Parcel constructor behind CREATOR. equals and hashCode cover all thirteen properties,
 * toBuilder copies them into a Builder for edited copies, and writeToParcel must write in the
 * order the Parcel constructor reads.
 */
package co.pritanex.interloco.data.network.api.model;

import android.os.Parcel;

import java.util.BitSet;

/**
 * Immutable Profile value. user is required and never null; coverUrl, location, headline and
 * loginOrigin may be null. The counts have no range check.
 */
final class AutoParcelGson_Profile extends Profile {

  private final Avatar user;
  private final String coverUrl;
  private final String location;
  private final String headline;
  private final int favesCount;
  private final int favedCount;
  private final int watchCount;
  private final int niceCount;
  private final int nominatedCount;
  private final int viewCount;
  private final int likeCount;
  private final int momentCount;
  private final String loginOrigin;

  /**
   * Private, so values come only from the Builder or a Parcel; user is the one argument checked,
   * every other string may be null and every count may be any int.
   */
  private AutoParcelGson_Profile(
      Avatar user,
      String coverUrl,
      String location,
      String headline,
      int favesCount,
      int favedCount,
      int watchCount,
      int niceCount,
      int nominatedCount,
      int viewCount,
      int likeCount,
      int momentCount,
      String loginOrigin) {
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
    this.coverUrl = coverUrl;
    this.location = location;
    this.headline = headline;
    this.favesCount = favesCount;
    this.favedCount = favedCount;
    this.watchCount = watchCount;
    this.niceCount = niceCount;
    this.nominatedCount = nominatedCount;
    this.viewCount = viewCount;
    this.likeCount = likeCount;
    this.momentCount = momentCount;
    this.loginOrigin = loginOrigin;
  }

  @Override
  public Avatar getUser() {
    return user;
  }

  @Override
  public String getCoverUrl() {
    return coverUrl;
  }

  @Override
  public String getLocation() {
    return location;
  }

  @Override
  public String getHeadline() {
    return headline;
  }

  @Override
  public int getFavesCount() {
    return favesCount;
  }

  @Override
  public int getFavedCount() {
    return favedCount;
  }

  @Override
  public int getWatchCount() {
    return watchCount;
  }

  @Override
  public int getNiceCount() {
    return niceCount;
  }

  @Override
  public int getNominatedCount() {
    return nominatedCount;
  }

  @Override
  public int getViewCount() {
    return viewCount;
  }

  @Override
  public int getLikeCount() {
    return likeCount;
  }

  @Override
  public int getMomentCount() {
    return momentCount;
  }

  @Override
  public String getLoginOrigin() {
    return loginOrigin;
  }

  @Override
  public String toString() {
    // user prints through its own toString; null optional strings print as the word null.
    return "Profile{"
        + "user=" + user + ", "
        + "coverUrl=" + coverUrl + ", "
        + "location=" + location + ", "
        + "headline=" + headline + ", "
        + "favesCount=" + favesCount + ", "
        + "favedCount=" + favedCount + ", "
        + "watchCount=" + watchCount + ", "
        + "niceCount=" + niceCount + ", "
        + "nominatedCount=" + nominatedCount + ", "
        + "viewCount=" + viewCount + ", "
        + "likeCount=" + likeCount + ", "
        + "momentCount=" + momentCount + ", "
        + "loginOrigin=" + loginOrigin
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Profile) {
      Profile that = (Profile) o;
      // Compares against any Profile through its getters; user needs no null check because the
      // constructor forbids null, while coverUrl, location, headline and loginOrigin compare
      // null-safely.
      return (this.user.equals(that.getUser()))
           && ((this.coverUrl == null) ? (that.getCoverUrl() == null) : this.coverUrl.equals(that.getCoverUrl()))
           && ((this.location == null) ? (that.getLocation() == null) : this.location.equals(that.getLocation()))
           && ((this.headline == null) ? (that.getHeadline() == null) : this.headline.equals(that.getHeadline()))
           && (this.favesCount == that.getFavesCount())
           && (this.favedCount == that.getFavedCount())
           && (this.watchCount == that.getWatchCount())
           && (this.niceCount == that.getNiceCount())
           && (this.nominatedCount == that.getNominatedCount())
           && (this.viewCount == that.getViewCount())
           && (this.likeCount == that.getLikeCount())
           && (this.momentCount == that.getMomentCount())
           && ((this.loginOrigin == null) ? (that.getLoginOrigin() == null) : this.loginOrigin.equals(that.getLoginOrigin()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Thirteen multiply-then-XOR steps in the order equals compares, with int overflow wrapping
    // silently; loginOrigin is mixed in last, so a null loginOrigin XORs in 0 and leaves the value
    // as it stood after the final multiply.
    int h = 1;
    h *= 1000003;
    // Called without a guard, relying on the constructor's null check on user.
    h ^= this.user.hashCode();
    h *= 1000003;
    h ^= (coverUrl == null) ? 0 : this.coverUrl.hashCode();
    h *= 1000003;
    h ^= (location == null) ? 0 : this.location.hashCode();
    h *= 1000003;
    h ^= (headline == null) ? 0 : this.headline.hashCode();
    h *= 1000003;
    h ^= this.favesCount;
    h *= 1000003;
    h ^= this.favedCount;
    h *= 1000003;
    h ^= this.watchCount;
    h *= 1000003;
    h ^= this.niceCount;
    h *= 1000003;
    h ^= this.nominatedCount;
    h *= 1000003;
    h ^= this.viewCount;
    h *= 1000003;
    h ^= this.likeCount;
    h *= 1000003;
    h ^= this.momentCount;
    h *= 1000003;
    h ^= (loginOrigin == null) ? 0 : this.loginOrigin.hashCode();
    return h;
  }

  /**
   * Loader passed to every readValue call in the Parcel constructor.
   */
  private static final ClassLoader CL = AutoParcelGson_Profile.class.getClassLoader();

  /**
   * Reads the values in the order writeToParcel writes them. The Integer casts auto-unbox.
   */
  private AutoParcelGson_Profile(Parcel in) {
    // Reads user first because the writer puts it first; the eight counts were written boxed, so
    // these Integer casts never unbox null, while a parcel holding a null user fails in the main
    // constructor.
    this(
        (Avatar) in.readValue(CL),
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (Integer) in.readValue(CL),
        (Integer) in.readValue(CL),
        (Integer) in.readValue(CL),
        (Integer) in.readValue(CL),
        (Integer) in.readValue(CL),
        (Integer) in.readValue(CL),
        (Integer) in.readValue(CL),
        (Integer) in.readValue(CL),
        (String) in.readValue(CL));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This order is the Parcel constructor's order; inserting a property in one place but not the
    // other shifts every later read onto the wrong type.
    dest.writeValue(user);
    dest.writeValue(coverUrl);
    dest.writeValue(location);
    dest.writeValue(headline);
    dest.writeValue(favesCount);
    dest.writeValue(favedCount);
    dest.writeValue(watchCount);
    dest.writeValue(niceCount);
    dest.writeValue(nominatedCount);
    dest.writeValue(viewCount);
    dest.writeValue(likeCount);
    dest.writeValue(momentCount);
    dest.writeValue(loginOrigin);
  }

  /**
   * Public static field Android uses to rebuild a Profile from a Parcel; newArray only makes an
   * empty array of the given size.
   */
  public static final Creator<AutoParcelGson_Profile> CREATOR = new Creator<AutoParcelGson_Profile>() {
    @Override
    public AutoParcelGson_Profile createFromParcel(Parcel in) {
      return new AutoParcelGson_Profile(in);
    }

    @Override
    public AutoParcelGson_Profile[] newArray(int size) {
      return new AutoParcelGson_Profile[size];
    }
  };

  @Override
  public Profile.Builder toBuilder() {
    // The copy starts with user's bit set, so build() on it passes the check and yields an equal
    // Profile unless setters change it.
    return new Builder(this);
  }

  /**
   * Setters can be called in any order and more than once, the last call winning; build() may be
   * called repeatedly, and each call makes a new Profile from the current values.
   */
  static final class Builder extends Profile.Builder {
    private Avatar user;
    private String coverUrl;
    private String location;
    private String headline;
    private int favesCount;
    private int favedCount;
    private int watchCount;
    private int niceCount;
    private int nominatedCount;
    private int viewCount;
    private int likeCount;
    private int momentCount;
    private String loginOrigin;
    /**
     * Bit i records that the i-th required property (user) was set. The other
     * properties are not tracked and stay at 0 or null when unset.
     */
    private final BitSet set$ = new BitSet();

    Builder() {
    }

    /**
     * Copies through the setters so user's bit gets set; every optional value is copied as is,
     * nulls included.
     */
    Builder(Profile source) {
      user(source.getUser());
      coverUrl(source.getCoverUrl());
      location(source.getLocation());
      headline(source.getHeadline());
      favesCount(source.getFavesCount());
      favedCount(source.getFavedCount());
      watchCount(source.getWatchCount());
      niceCount(source.getNiceCount());
      nominatedCount(source.getNominatedCount());
      viewCount(source.getViewCount());
      likeCount(source.getLikeCount());
      momentCount(source.getMomentCount());
      loginOrigin(source.getLoginOrigin());
    }

    @Override
    public Profile.Builder user(Avatar user) {
      this.user = user;
      // Sets the bit even for null, so user(null) passes build()'s check and the constructor then
      // throws NullPointerException "Null user".
      set$.set(0);
      return this;
    }

    @Override
    public Profile.Builder coverUrl(String coverUrl) {
      this.coverUrl = coverUrl;
      return this;
    }

    @Override
    public Profile.Builder location(String location) {
      this.location = location;
      return this;
    }

    @Override
    public Profile.Builder headline(String headline) {
      this.headline = headline;
      return this;
    }

    @Override
    public Profile.Builder favesCount(int favesCount) {
      this.favesCount = favesCount;
      return this;
    }

    @Override
    public Profile.Builder favedCount(int favedCount) {
      this.favedCount = favedCount;
      return this;
    }

    @Override
    public Profile.Builder watchCount(int watchCount) {
      this.watchCount = watchCount;
      return this;
    }

    @Override
    public Profile.Builder niceCount(int niceCount) {
      this.niceCount = niceCount;
      return this;
    }

    @Override
    public Profile.Builder nominatedCount(int nominatedCount) {
      this.nominatedCount = nominatedCount;
      return this;
    }

    @Override
    public Profile.Builder viewCount(int viewCount) {
      this.viewCount = viewCount;
      return this;
    }

    @Override
    public Profile.Builder likeCount(int likeCount) {
      this.likeCount = likeCount;
      return this;
    }

    @Override
    public Profile.Builder momentCount(int momentCount) {
      this.momentCount = momentCount;
      return this;
    }

    /**
     * loginOrigin is the last constructor argument and also the last value written to and read
     * from a Parcel.
     */
    @Override
    public Profile.Builder loginOrigin(String loginOrigin) {
      this.loginOrigin = loginOrigin;
      return this;
    }

    @Override
    public Profile build() {
      // With user never called, bit 0 is clear, the loop appends " user", and the message is
      // "Missing required properties: user".
      if (set$.cardinality() < 1) {
        String[] propertyNames = {"user"};
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < 1; i++) {
          if (!set$.get(i)) {
            missing.append(' ').append(propertyNames[i]);
          }
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      Profile result = new AutoParcelGson_Profile(
          user,
          coverUrl,
          location,
          headline,
          favesCount,
          favedCount,
          watchCount,
          niceCount,
          nominatedCount,
          viewCount,
          likeCount,
          momentCount,
          loginOrigin);
      return result;
    }
  }

}
