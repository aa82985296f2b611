/*
 * Immutable Category with a required key, name and collection list plus an int count. It is built
 * through the nested Builder, which records which properties were set and refuses to build if any
 * is missing. Parceling writes the four values and reads them back, in order, through the same
 * checking constructor, so its null checks also apply to instances rebuilt from a Parcel.
 */
package co.pritanex.interloco.data.network.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;
import java.util.List;

final class AutoParcelGson_Category extends Category {

  public static final Parcelable.Creator<AutoParcelGson_Category> CREATOR =
      new Parcelable.Creator<AutoParcelGson_Category>() {
        @Override
        public AutoParcelGson_Category createFromParcel(Parcel in) {
          return new AutoParcelGson_Category(in);
        }

        @Override
        public AutoParcelGson_Category[] newArray(int size) {
          return new AutoParcelGson_Category[size];
        }
      };

  private static final ClassLoader CL = AutoParcelGson_Category.class.getClassLoader();

  private final String key;
  private final String name;
  private final List<Collection> collections;
  private final int collectionCount;

  /**
   * Each null reference field throws NullPointerException naming the field. collectionCount is a
   * primitive, is not checked, and is not compared with collections.size().
   */
  private AutoParcelGson_Category(
      String key,
      String name,
      List<Collection> collections,
      int collectionCount) {
    if (key == null) {
      throw new NullPointerException("Null key");
    }
    this.key = key;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (collections == null) {
      throw new NullPointerException("Null collections");
    }
    this.collections = collections;
    this.collectionCount = collectionCount;
  }

  @Override
  public String key() {
    return key;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public List<Collection> collections() {
    return collections;
  }

  @Override
  public int collectionCount() {
    return collectionCount;
  }

  @Override
  public String toString() {
    return "Category{"
        + "key=" + key
        + ", name=" + name
        + ", collections=" + collections
        + ", collectionCount=" + collectionCount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Category) {
      Category that = (Category) o;
      // The three references are never null after the constructor, so equals is called on them
      // directly without null guards.
      return (this.key.equals(that.key()))
           && (this.name.equals(that.name()))
           && (this.collections.equals(that.collections()))
           && (this.collectionCount == that.collectionCount());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= key.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= collections.hashCode();
    h *= 1000003;
    // The count is XORed in as its own int value, with no hashCode call.
    h ^= collectionCount;
    return h;
  }

  /**
   * The (int) cast on an Object casts to Integer and then unboxes it. The list comes back as a raw
   * List read with this class's loader.
   */
  private AutoParcelGson_Category(Parcel in) {
    this(
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (List) in.readValue(CL),
        (int) in.readValue(CL));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(key);
    dest.writeValue(name);
    // writeValue writes a List element by element, so every Collection in it must be a type that
    // Parcel.writeValue supports.
    dest.writeValue(collections);
    dest.writeValue(collectionCount);
  }

  static final class Builder extends Category.Builder {

      private String key;
      private String name;
      private List<Collection> collections;
      private int collectionCount;
      /**
       * Bit i is set when property i is assigned. Indexes 0–3 match the order of propertyNames in
       * build.
       */
      private final BitSet set$ = new BitSet();

      Builder() {
      }

      /**
       * Copies through the setters, so all four bits are set and build succeeds for any valid
       * source.
       */
      Builder(Category source) {
          key(source.key());
          name(source.name());
          collections(source.collections());
          collectionCount(source.collectionCount());
      }

      @Override
      public Category.Builder key(String key) {
          this.key = key;
          set$.set(0);
          return this;
      }

      @Override
      public Category.Builder name(String name) {
          this.name = name;
          set$.set(1);
          return this;
      }

      @Override
      public Category.Builder collections(List<Collection> collections) {
          this.collections = collections;
          set$.set(2);
          return this;
      }

      @Override
      public Category.Builder collectionCount(int collectionCount) {
          // The count must be set explicitly even when it is 0; otherwise bit 3 stays clear and
          // build fails.
          this.collectionCount = collectionCount;
          set$.set(3);
          return this;
      }

      @Override
      public Category build() {
          // For example, if only key and name are set, the cardinality is 2 and the message is
          // "Missing required properties: collections collectionCount".
          if (set$.cardinality() < 4) {
              String[] propertyNames = {"key", "name", "collections", "collectionCount", };
              StringBuilder missing = new StringBuilder();
              for (int i = 0; i < 4; i++) {
                  if (!set$.get(i)) {
                      missing.append(' ').append(propertyNames[i]);
                  }
              }
              throw new IllegalStateException("Missing required properties:" + missing);
          }
          // The bits track only that a setter was called, so a null key or name passes this check
          // and is then rejected by the constructor with NullPointerException.
          Category result = new AutoParcelGson_Category(key, name, collections, collectionCount);
          return result;
      }

  }

}
