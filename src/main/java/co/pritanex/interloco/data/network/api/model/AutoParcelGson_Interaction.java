/*
 * Carries an immutable record of seven values: an id, a type, an Avatar for the acting user, HTML
 * and plain text, a posting time, and a state, all kept as given. It moves this record through
 * Android Parcels. No field is required, so the constructor stores nulls as they come; equals
 * treats two nulls as equal, and hashCode counts a null as 0. writeToParcel and the Parcel
 * constructor walk the fields in one fixed order that both must keep.
 */
package co.pritanex.interloco.data.network.api.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcelGson_Interaction extends Interaction {
  public static final Parcelable.Creator<AutoParcelGson_Interaction> CREATOR
      = new Parcelable.Creator<AutoParcelGson_Interaction>() {
          @Override public AutoParcelGson_Interaction createFromParcel(Parcel in) {
            return new AutoParcelGson_Interaction(in);
          }
          @Override public AutoParcelGson_Interaction[] newArray(int size) {
            return new AutoParcelGson_Interaction[size];
          }
        };
  private static final ClassLoader CLASS_LOADER = AutoParcelGson_Interaction.class.getClassLoader();

  private final String id;
  private final String type;
  private final Avatar byUser;
  private final String html;
  private final String text;
  private final String postedAt;
  private final String state;

  /**
   * Package-private and unchecked, so any mix of null arguments is accepted.
   */
  AutoParcelGson_Interaction(
      String id,
      String type,
      Avatar byUser,
      String html,
      String text,
      String postedAt,
      String state) {
    this.id = id;
    this.type = type;
    this.byUser = byUser;
    this.html = html;
    this.text = text;
    this.postedAt = postedAt;
    this.state = state;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getType() {
    return type;
  }

  @Override
  public Avatar getByUser() {
    return byUser;
  }

  @Override
  public String getHtml() {
    return html;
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
  public String getState() {
    return state;
  }

  @Override
  public String toString() {
    return "Interaction{"
        + "id=" + id
        + ", type=" + type
        + ", byUser=" + byUser
        + ", html=" + html
        + ", text=" + text
        + ", postedAt=" + postedAt
        + ", state=" + state
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Interaction) {
      Interaction that = (Interaction) o;
      // Uses the other object's getters, so an Interaction subtype with the same values is equal.
      // For example, this.html null with that.getHtml() null passes, but this.html "a" with that
      // null fails, since "a".equals(null) is false.
      return ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
        && ((this.type == null) ? (that.getType() == null) : this.type.equals(that.getType()))
        && ((this.byUser == null) ? (that.getByUser() == null) : this.byUser.equals(that.getByUser()))
        && ((this.html == null) ? (that.getHtml() == null) : this.html.equals(that.getHtml()))
        && ((this.text == null) ? (that.getText() == null) : this.text.equals(that.getText()))
        && ((this.postedAt == null) ? (that.getPostedAt() == null) : this.postedAt.equals(that.getPostedAt()))
        && ((this.state == null) ? (that.getState() == null) : this.state.equals(that.getState()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Follows the order of equals: multiply by 1000003, then XOR in the next field's hash, or 0
    // for null. Because of this, swapping the values of two fields can change the result.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (type == null) ? 0 : this.type.hashCode();
    h *= 1000003;
    h ^= (byUser == null) ? 0 : this.byUser.hashCode();
    h *= 1000003;
    h ^= (html == null) ? 0 : this.html.hashCode();
    h *= 1000003;
    h ^= (text == null) ? 0 : this.text.hashCode();
    h *= 1000003;
    h ^= (postedAt == null) ? 0 : this.postedAt.hashCode();
    h *= 1000003;
    h ^= (state == null) ? 0 : this.state.hashCode();
    return h;
  }

  /**
   * Reads the seven values in the order writeToParcel writes them. The Avatar comes back through
   * readValue with CLASS_LOADER.
   */
  private AutoParcelGson_Interaction(Parcel in) {
    this(
      (String) in.readValue(CLASS_LOADER),
      (String) in.readValue(CLASS_LOADER),
      (Avatar) in.readValue(CLASS_LOADER),
      (String) in.readValue(CLASS_LOADER),
      (String) in.readValue(CLASS_LOADER),
      (String) in.readValue(CLASS_LOADER),
      (String) in.readValue(CLASS_LOADER));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This order is the parcel layout for the type. Changing it without also changing the Parcel
    // constructor would hand values to the wrong fields or fail a cast.
    dest.writeValue(id);
    dest.writeValue(type);
    dest.writeValue(byUser);
    dest.writeValue(html);
    dest.writeValue(text);
    dest.writeValue(postedAt);
    dest.writeValue(state);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
