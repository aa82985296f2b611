/*
 * Holds an immutable record of ten values (six texts, two counts, a flag and a date) and moves it
 * across Android Parcels. Instances come only from the nested Builder or from the Parcel
 * constructor, and both end in the private all-field constructor. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, because Parcel values carry no names.
 * equals and hashCode cover every field and treat two nulls as equal. The Builder keeps the same
 * ten values in mutable fields until build() is called.
 */
package co.pritanex.interloco.data.network.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;
import java.util.Date;

final class AutoParcelGson_Collection extends Collection {
  /**
   * Android reads this static field by name to rebuild instances from a Parcel. createFromParcel
   * defers to the private Parcel constructor, and newArray gives a typed array filled with nulls.
   */
  public static final Parcelable.Creator<AutoParcelGson_Collection> CREATOR
      = new Parcelable.Creator<AutoParcelGson_Collection>() {
          @Override public AutoParcelGson_Collection createFromParcel(Parcel in) {
            return new AutoParcelGson_Collection(in);
          }
          @Override public AutoParcelGson_Collection[] newArray(int size) {
            return new AutoParcelGson_Collection[size];
          }
        };
  /**
   * Passed to each readValue call so that values whose classes belong to the app can be resolved
   * when they are unparcelled.
   */
  private static final ClassLoader CLASS_LOADER = AutoParcelGson_Collection.class.getClassLoader();

  private final String id;
  private final String name;
  private final String color;
  private final String description;
  private final String url;
  private final String iconUrl;
  private final int termCount;
  private final int momentCount;
  private final boolean featured;
  private final Date activeAt;

  /**
   * No argument is checked, so any of the texts and activeAt may be null. Only this class and its
   * Builder can call this constructor.
   */
  private AutoParcelGson_Collection(
      String id,
      String name,
      String color,
      String description,
      String url,
      String iconUrl,
      int termCount,
      int momentCount,
      boolean featured,
      Date activeAt) {
    this.id = id;
    this.name = name;
    this.color = color;
    this.description = description;
    this.url = url;
    this.iconUrl = iconUrl;
    this.termCount = termCount;
    this.momentCount = momentCount;
    this.featured = featured;
    this.activeAt = activeAt;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String color() {
    return color;
  }

  @Override
  public String description() {
    return description;
  }

  @Override
  public String url() {
    return url;
  }

  @Override
  public String iconUrl() {
    return iconUrl;
  }

  @Override
  public int termCount() {
    return termCount;
  }

  @Override
  public int momentCount() {
    return momentCount;
  }

  @Override
  public boolean featured() {
    return featured;
  }

  @Override
  public Date activeAt() {
    return activeAt;
  }

  @Override
  public String toString() {
    return "Collection{"
        + "id=" + id
        + ", name=" + name
        + ", color=" + color
        + ", description=" + description
        + ", url=" + url
        + ", iconUrl=" + iconUrl
        + ", termCount=" + termCount
        + ", momentCount=" + momentCount
        + ", featured=" + featured
        + ", activeAt=" + activeAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors, so it can match any Collection subtype, not
    // just this class. For each reference field, null equals only null: two null ids pass, while
    // one null id fails.
    if (o instanceof Collection) {
      Collection that = (Collection) o;
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
        && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
        && ((this.color == null) ? (that.color() == null) : this.color.equals(that.color()))
        && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
        && ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()))
        && ((this.iconUrl == null) ? (that.iconUrl() == null) : this.iconUrl.equals(that.iconUrl()))
        && (this.termCount == that.termCount())
        && (this.momentCount == that.momentCount())
        && (this.featured == that.featured())
        && ((this.activeAt == null) ? (that.activeAt() == null) : this.activeAt.equals(that.activeAt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in the same order as equals. Before each field, h is multiplied by 1000003
    // and then XORed with that field's hash; a null counts as 0, and int fields are XORed as they
    // are. Overflow simply wraps in int arithmetic.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (color == null) ? 0 : this.color.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : this.description.hashCode();
    h *= 1000003;
    h ^= (url == null) ? 0 : this.url.hashCode();
    h *= 1000003;
    h ^= (iconUrl == null) ? 0 : this.iconUrl.hashCode();
    h *= 1000003;
    h ^= termCount;
    h *= 1000003;
    h ^= momentCount;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    h ^= featured ? 1231 : 1237;
    h *= 1000003;
    h ^= (activeAt == null) ? 0 : this.activeAt.hashCode();
    return h;
  }

  /**
   * Reads in exactly the order writeToParcel writes. The counts and the flag are unboxed from
   * Integer and Boolean, so those three slots must hold non-null values.
   */
  private AutoParcelGson_Collection(Parcel in) {
    this(
      (String) in.readValue(CLASS_LOADER),
      (String) in.readValue(CLASS_LOADER),
      (String) in.readValue(CLASS_LOADER),
      (String) in.readValue(CLASS_LOADER),
      (String) in.readValue(CLASS_LOADER),
      (String) in.readValue(CLASS_LOADER),
      (int) (Integer) in.readValue(CLASS_LOADER),
      (int) (Integer) in.readValue(CLASS_LOADER),
      (boolean) (Boolean) in.readValue(CLASS_LOADER),
      (Date) in.readValue(CLASS_LOADER));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue tags each value with its type, which lets the reader use readValue and a cast.
    // Adding, removing or reordering a line here needs the same change in the Parcel constructor.
    dest.writeValue(id);
    dest.writeValue(name);
    dest.writeValue(color);
    dest.writeValue(description);
    dest.writeValue(url);
    dest.writeValue(iconUrl);
    dest.writeValue(termCount);
    dest.writeValue(momentCount);
    dest.writeValue(featured);
    dest.writeValue(activeAt);
  }

  /**
   * 0 means the parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Mutable holder for the ten values. Each setter returns the same Builder so calls can be
   * chained, and each build() call makes a new instance from the current values.
   */
  static final class Builder extends Collection.Builder {

    private String id;
    private String name;
    private String color;
    private String description;
    private String url;
    private String iconUrl;
    private int termCount;
    private int momentCount;
    private boolean featured;
    private Date activeAt;
    private final BitSet propertiesSet = new BitSet();

    Builder() {
    }

    /**
     * Starts from an existing Collection by reading every accessor, so a caller can change a few
     * values and build a modified copy. The Date is taken by reference.
     */
    Builder(Collection source) {
      this.id(source.id());
      this.name(source.name());
      this.color(source.color());
      this.description(source.description());
      this.url(source.url());
      this.iconUrl(source.iconUrl());
      this.termCount(source.termCount());
      this.momentCount(source.momentCount());
      this.featured(source.featured());
      this.activeAt(source.activeAt());
    }

    @Override
    public Collection.Builder id(String id) {
      this.id = id;
      return this;
    }

    @Override
    public Collection.Builder name(String name) {
      this.name = name;
      return this;
    }

    @Override
    public Collection.Builder color(String color) {
      this.color = color;
      return this;
    }

    @Override
    public Collection.Builder description(String description) {
      this.description = description;
      return this;
    }

    @Override
    public Collection.Builder url(String url) {
      this.url = url;
      return this;
    }

    @Override
    public Collection.Builder iconUrl(String iconUrl) {
      this.iconUrl = iconUrl;
      return this;
    }

    @Override
    public Collection.Builder termCount(int termCount) {
      this.termCount = termCount;
      return this;
    }

    @Override
    public Collection.Builder momentCount(int momentCount) {
      this.momentCount = momentCount;
      return this;
    }

    @Override
    public Collection.Builder featured(boolean featured) {
      this.featured = featured;
      return this;
    }

    @Override
    public Collection.Builder activeAt(Date activeAt) {
      this.activeAt = activeAt;
      return this;
    }

    @Override
    public Collection build() {
      if (propertiesSet.cardinality() < 0) {
        String[] propertyNames = {
        };
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < 0; i++) {
          if (!propertiesSet.get(i)) {
            missing.append(' ').append(propertyNames[i]);
          }
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Values that were never set keep Java defaults: null for the texts and the date, 0 for the
      // counts, and false for featured.
      Collection result = new AutoParcelGson_Collection(
        this.id,
        this.name,
        this.color,
        this.description,
        this.url,
        this.iconUrl,
        this.termCount,
        this.momentCount,
        this.featured,
        this.activeAt);
      return result;
    }
  }
}
