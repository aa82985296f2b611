/*
 * Holds an immutable comment record of an id, an Avatar user, the text, and a posting time kept as
 * a String, and parcels it for Android. Every field is required: the constructor throws
 * NullPointerException naming the first null value it meets, checking in field order. Because of
 * that rule, equals, hashCode and toString use the fields with no null checks. The Parcel
 * constructor passes through the same checks.
 */
package co.pritanex.interloco.data.network.api.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcelGson_Comment extends Comment {
  public static final Parcelable.Creator<AutoParcelGson_Comment> CREATOR
      = new Parcelable.Creator<AutoParcelGson_Comment>() {
          @Override public AutoParcelGson_Comment createFromParcel(Parcel in) {
            return new AutoParcelGson_Comment(in);
          }
          @Override public AutoParcelGson_Comment[] newArray(int size) {
            return new AutoParcelGson_Comment[size];
          }
        };
  private static final ClassLoader CLASS_LOADER = AutoParcelGson_Comment.class.getClassLoader();

  private final String id;
  private final Avatar user;
  private final String text;
  private final String postedAt;

  AutoParcelGson_Comment(
      String id,
      Avatar user,
      String text,
      String postedAt) {
    // The checks run one at a time, so if both id and text are null the message is "Null id".
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
    if (postedAt == null) {
      throw new NullPointerException("Null postedAt");
    }
    this.postedAt = postedAt;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public Avatar getUser() {
    return user;
  }

  @Override
  public String getText() {
    return text;
  }

  @Override
  public String getPostedAt() {
    return postedAt;
  }

  @Override
  public String toString() {
    return "Comment{"
        + "id=" + id
        + ", user=" + user
        + ", text=" + text
        + ", postedAt=" + postedAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Comment) {
      Comment that = (Comment) o;
      // Needs no null guards because the constructor forbids null fields. The other Comment's
      // accessors may still return null, and String.equals then gives false.
      return (this.id.equals(that.getId()))
        && (this.user.equals(that.getUser()))
        && (this.text.equals(that.getText()))
        && (this.postedAt.equals(that.getPostedAt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= user.hashCode();
    h *= 1000003;
    h ^= text.hashCode();
    h *= 1000003;
    h ^= postedAt.hashCode();
    return h;
  }

  /**
   * Reads the four values in write order; a null among them makes the constructor throw.
   */
  private AutoParcelGson_Comment(Parcel in) {
    this(
      (String) in.readValue(CLASS_LOADER),
      (Avatar) in.readValue(CLASS_LOADER),
      (String) in.readValue(CLASS_LOADER),
      (String) in.readValue(CLASS_LOADER));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(id);
    // The Avatar goes through writeValue, so it must be a type Parcel can write. Reading it back
    // relies on CLASS_LOADER.
    dest.writeValue(user);
    dest.writeValue(text);
    dest.writeValue(postedAt);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
