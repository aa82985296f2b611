/*
 * Immutable Avatar value holding four strings, any of which may be null. It supports value-based
 * equality and hashing, and implements Parcelable by writing the fields in a fixed order and
 * reading them back in that same order.
 */
package co.pritanex.interloco.data.network.api.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcelGson_Avatar extends Avatar {

  /**
   * Android uses this static CREATOR to rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator<AutoParcelGson_Avatar> CREATOR =
      new Parcelable.Creator<AutoParcelGson_Avatar>() {
        @Override
        public AutoParcelGson_Avatar createFromParcel(Parcel in) {
          return new AutoParcelGson_Avatar(in);
        }

        @Override
        public AutoParcelGson_Avatar[] newArray(int size) {
          return new AutoParcelGson_Avatar[size];
        }
      };

  /**
   * Class loader passed to each readValue call when unparceling.
   */
  private static final ClassLoader CL = AutoParcelGson_Avatar.class.getClassLoader();

  private final String id;
  private final String username;
  private final String avatarUrl;
  private final String location;

  /**
   * No null checks here, unlike Category, so every field may be null.
   */
  AutoParcelGson_Avatar(
      String id,
      String username,
      String avatarUrl,
      String location) {
    this.id = id;
    this.username = username;
    this.avatarUrl = avatarUrl;
    this.location = location;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getUsername() {
    return username;
  }

  @Override
  public String getAvatarUrl() {
    return avatarUrl;
  }

  @Override
  public String getLocation() {
    return location;
  }

  @Override
  public String toString() {
    return "Avatar{"
        + "id=" + id
        + ", username=" + username
        + ", avatarUrl=" + avatarUrl
        + ", location=" + location
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through Avatar's getters, so any Avatar with the same four values counts as equal,
    // whatever its class.
    if (o instanceof Avatar) {
      Avatar that = (Avatar) o;
      return (this.id == null ? that.getId() == null : this.id.equals(that.getId()))
           && (this.username == null ? that.getUsername() == null : this.username.equals(that.getUsername()))
           && (this.avatarUrl == null ? that.getAvatarUrl() == null : this.avatarUrl.equals(that.getAvatarUrl()))
           && (this.location == null ? that.getLocation() == null : this.location.equals(that.getLocation()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field in turn, with null adding 0. Int overflow
    // wraps, and field order changes the result.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : id.hashCode();
    h *= 1000003;
    h ^= (username == null) ? 0 : username.hashCode();
    h *= 1000003;
    h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
    h *= 1000003;
    h ^= (location == null) ? 0 : location.hashCode();
    return h;
  }

  /**
   * Reads must follow the order of writeToParcel (id, username, avatarUrl, location), or values
   * land in the wrong fields.
   */
  private AutoParcelGson_Avatar(Parcel in) {
    this(
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (String) in.readValue(CL));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue stores a type tag with each value, so null fields survive the round trip.
    dest.writeValue(id);
    dest.writeValue(username);
    dest.writeValue(avatarUrl);
    dest.writeValue(location);
  }

}
