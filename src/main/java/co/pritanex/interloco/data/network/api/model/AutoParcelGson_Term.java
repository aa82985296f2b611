/*
 * Immutable, parcelable concrete Term holding an id, a title, two counts and an optional color,
 * with value-based equals, hashCode and toString. Instances are made through the nested Builder,
 * which tracks whether the two required string properties were set, or through CREATOR, which
 * rebuilds one from a Parcel. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so both methods must change together. The private constructor is the
 * single gate for both paths: it rejects a null id or title, while color may stay null.
 */
package co.pritanex.interloco.data.network.api.model;

import android.os.Parcel;

import java.util.BitSet;

final class AutoParcelGson_Term extends Term {

  private final String id;
  private final String title;
  private final int momentCount;
  private final int bookmarkCount;
  private final String color;

  /**
   * Both entry points end here, so a null id or title throws NullPointerException whether it came
   * from the Builder or from a Parcel.
   */
  private AutoParcelGson_Term(
      String id,
      String title,
      int momentCount,
      int bookmarkCount,
      String color) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    this.momentCount = momentCount;
    this.bookmarkCount = bookmarkCount;
    this.color = color;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public int getMomentCount() {
    return momentCount;
  }

  @Override
  public int getBookmarkCount() {
    return bookmarkCount;
  }

  @Override
  public String getColor() {
    return color;
  }

  @Override
  public String toString() {
    return "Term{"
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "momentCount=" + momentCount + ", "
        + "bookmarkCount=" + bookmarkCount + ", "
        + "color=" + color
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Term) {
      Term that = (Term) o;
      // Compares against any Term through its getters, not only this class. Color is the one
      // nullable field, so two null colors count as equal.
      return (this.id.equals(that.getId()))
           && (this.title.equals(that.getTitle()))
           && (this.momentCount == that.getMomentCount())
           && (this.bookmarkCount == that.getBookmarkCount())
           && ((this.color == null) ? (that.getColor() == null) : this.color.equals(that.getColor()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in order: multiply the running value by 1000003, then XOR in the
    // field's hash. Field order matters, and a null color adds 0. The fields match those in
    // equals, so equal Terms hash alike.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.momentCount;
    h *= 1000003;
    h ^= this.bookmarkCount;
    h *= 1000003;
    h ^= (color == null) ? 0 : this.color.hashCode();
    return h;
  }

  private static final ClassLoader CL = AutoParcelGson_Term.class.getClassLoader();

  /**
   * Reads the five values in the order writeToParcel wrote them. The two Integer values are
   * unboxed into the int parameters.
   */
  private AutoParcelGson_Term(Parcel in) {
    this(
        (String) in.readValue(CL),
        (String) in.readValue(CL),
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
    // The write order here defines the Parcel layout that the Parcel constructor reads back.
    dest.writeValue(id);
    dest.writeValue(title);
    dest.writeValue(momentCount);
    dest.writeValue(bookmarkCount);
    dest.writeValue(color);
  }

  public static final Creator<AutoParcelGson_Term> CREATOR = new Creator<AutoParcelGson_Term>() {
    @Override
    public AutoParcelGson_Term createFromParcel(Parcel in) {
      return new AutoParcelGson_Term(in);
    }

    @Override
    public AutoParcelGson_Term[] newArray(int size) {
      return new AutoParcelGson_Term[size];
    }
  };

  /**
   * Mutable staging object. Only id and title are required; the counts default to 0 and color to
   * null when not set.
   */
  static final class Builder extends Term.Builder {
    private String id;
    private String title;
    private int momentCount;
    private int bookmarkCount;
    private String color;
    /**
     * Bit 0 marks id as set and bit 1 marks title as set; build counts these bits.
     */
    private final BitSet set$ = new BitSet();

    Builder() {
    }

    /**
     * Copies through the setters, so both required bits get marked and build on a copy passes the
     * missing-property check.
     */
    Builder(Term source) {
      id(source.getId());
      title(source.getTitle());
      momentCount(source.getMomentCount());
      bookmarkCount(source.getBookmarkCount());
      color(source.getColor());
    }

    @Override
    public Term.Builder id(String id) {
      this.id = id;
      // The bit is set even when id is null, so build passes the check and the constructor then
      // throws NullPointerException.
      set$.set(0);
      return this;
    }

    @Override
    public Term.Builder title(String title) {
      this.title = title;
      set$.set(1);
      return this;
    }

    @Override
    public Term.Builder momentCount(int momentCount) {
      // The counts and color have no bit because they are optional.
      this.momentCount = momentCount;
      return this;
    }

    @Override
    public Term.Builder bookmarkCount(int bookmarkCount) {
      this.bookmarkCount = bookmarkCount;
      return this;
    }

    @Override
    public Term.Builder color(String color) {
      this.color = color;
      return this;
    }

    @Override
    public Term build() {
      // Fewer than two set bits means a required property was never assigned. If only id was set,
      // bit 1 is clear and the message reads "Missing required properties: title".
      if (set$.cardinality() < 2) {
        String[] propertyNames = {"id", "title"};
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < 2; i++) {
          if (!set$.get(i)) {
            missing.append(' ').append(propertyNames[i]);
          }
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      Term result = new AutoParcelGson_Term(
          id,
          title,
          momentCount,
          bookmarkCount,
          color);
      return result;
    }
  }

}
