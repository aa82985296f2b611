/*
 * Pairs a key with its text in an immutable value that Android can Parcel. Both strings are
 * required and non-null, and equality and hashing use both of them.
 */
package co.pritanex.interloco.data.network.api.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcelGson_How extends How {
  public static final Parcelable.Creator<AutoParcelGson_How> CREATOR
      = new Parcelable.Creator<AutoParcelGson_How>() {
          @Override public AutoParcelGson_How createFromParcel(Parcel in) {
            return new AutoParcelGson_How(in);
          }
          @Override public AutoParcelGson_How[] newArray(int size) {
            return new AutoParcelGson_How[size];
          }
        };
  private static final ClassLoader CLASS_LOADER = AutoParcelGson_How.class.getClassLoader();

  private final String key;

  private final String text;

  AutoParcelGson_How(
      String key,
      String text) {
    // Both strings are rejected when null, which lets equals and hashCode call their methods
    // directly.
    if (key == null) {
      throw new NullPointerException("Null key");
    }
    this.key = key;
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
  }

  @Override
  public String getKey() {
    return key;
  }

  @Override
  public String getText() {
    return text;
  }

  @Override
  public String toString() {
    return "How{"
        + "key=" + key
        + ", text=" + text
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof How) {
      How that = (How) o;
      return (this.key.equals(that.getKey()))
        && (this.text.equals(that.getText()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // With key hash k and text hash t, the result is ((1000003 ^ k) * 1000003) ^ t, and int
    // overflow wraps.
    h ^= key.hashCode();
    h *= 1000003;
    h ^= text.hashCode();
    return h;
  }

  /**
   * Reads key before text, matching writeToParcel; a null read fails the constructor's check.
   */
  private AutoParcelGson_How(Parcel in) {
    this(
      (String) in.readValue(CLASS_LOADER),
      (String) in.readValue(CLASS_LOADER));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(key);
    dest.writeValue(text);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
