/*
 * Holds a Share's id and url, rejects a null for either when built, and gives value equality,
 * hashing and a readable string over the two. The class is Parcelable: writeToParcel writes id and
 * then url as generic values. CREATOR rebuilds an instance through the private Parcel constructor,
 * which reads them back in that same order and passes them on to the checking constructor. So a
 * null read from a parcel also throws NullPointerException.
 */
package co.pritanex.interloco.data.network.api.model;

import android.os.Parcel;

/**
 * Immutable Share value with no builder. Both id and url are required and never null.
 */
final class AutoParcelGson_Share extends Share {

  private final String id;
  private final String url;

  AutoParcelGson_Share(
      String id,
      String url) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public String toString() {
    return "Share{"
        + "id=" + id + ", "
        + "url=" + url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Share counts, not just this class, since the fields are compared through the getters.
    if (o instanceof Share) {
      Share that = (Share) o;
      return (this.id.equals(that.getId()))
           && (this.url.equals(that.getUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each step multiplies by 1000003 and then XORs in one field's hash, with int overflow
    // wrapping. So the id's hash is mixed in before the url's.
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.url.hashCode();
    return h;
  }

  /**
   * Class loader handed to readValue when the fields are read back.
   */
  private static final ClassLoader CL = AutoParcelGson_Share.class.getClassLoader();

  /**
   * Reads the values in the order writeToParcel writes them. The Integer casts auto-unbox.
   */
  private AutoParcelGson_Share(Parcel in) {
    this(
        (String) in.readValue(CL),
        (String) in.readValue(CL));
  }

  @Override
  public int describeContents() {
    // 0 means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(id);
    dest.writeValue(url);
  }

  public static final Creator<AutoParcelGson_Share> CREATOR = new Creator<AutoParcelGson_Share>() {
    @Override
    public AutoParcelGson_Share createFromParcel(Parcel in) {
      return new AutoParcelGson_Share(in);
    }

    @Override
    public AutoParcelGson_Share[] newArray(int size) {
      return new AutoParcelGson_Share[size];
    }
  };

}
