/*
 * Immutable value implementation of ExploreCollection, holding a non-null Collection and a
 * newlyUpdated flag. It gives value equality, writes to and reads back from a Parcel through
 * CREATOR, and has a Builder that refuses to construct until both properties are set. toBuilder
 * copies an instance back into a Builder so one property can be changed, such as turning
 * newlyUpdated off.
 */
package co.pritanex.interloco.ui.feed.explore;

import android.os.Parcel;
import android.os.Parcelable;

import co.pritanex.interloco.data.network.api.model.Collection;

import java.util.BitSet;

final class AutoParcelGson_ExploreCollection extends ExploreCollection {
  @Override
  public Collection collection() {
    return collection;
  }

  @Override
  public boolean newlyUpdated() {
    return newlyUpdated;
  }

  @Override
  public String toString() {
    return "ExploreCollection{"
        + "collection=" + collection + ", "
        + "newlyUpdated=" + newlyUpdated
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ExploreCollection) {
      ExploreCollection that = (ExploreCollection) o;
      // Compares through the other object's accessors, so any ExploreCollection implementation
      // with equal values counts as equal to this one.
      return (this.collection.equals(that.collection()))
           && (this.newlyUpdated == that.newlyUpdated());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields by multiplying by 1000003 and then xoring, in int arithmetic that wraps on
    // overflow; the flag adds 1231 for true and 1237 for false, the same values Boolean.hashCode
    // uses.
    int h = 1;
    h *= 1000003;
    h ^= collection.hashCode();
    h *= 1000003;
    h ^= newlyUpdated ? 1231 : 1237;
    return h;
  }

  private final Collection collection;
  private final boolean newlyUpdated;

  private AutoParcelGson_ExploreCollection(
      Collection collection,
      boolean newlyUpdated) {
    // Only collection needs a check, because the primitive newlyUpdated cannot be null.
    if (collection == null) {
      throw new NullPointerException("Null collection");
    }
    this.collection = collection;
    this.newlyUpdated = newlyUpdated;
  }

  /**
   * Reads the fields in the order writeToParcel wrote them; the flag comes back boxed and is
   * unboxed into the boolean parameter, and a null collection still fails the check above.
   */
  private AutoParcelGson_ExploreCollection(Parcel in) {
    this(
        (Collection) in.readValue(CL),
        (Boolean) in.readValue(CL));
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    // This write order must match the read order in the Parcel constructor.
    dest.writeValue(this.collection);
    dest.writeValue(this.newlyUpdated);
  }

  @SuppressWarnings("unused")
  public static final Parcelable.Creator<AutoParcelGson_ExploreCollection> CREATOR
      = new Parcelable.Creator<AutoParcelGson_ExploreCollection>() {
    @Override
    public AutoParcelGson_ExploreCollection createFromParcel(Parcel in) {
      return new AutoParcelGson_ExploreCollection(in);
    }

    @Override
    public AutoParcelGson_ExploreCollection[] newArray(int size) {
      return new AutoParcelGson_ExploreCollection[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ExploreCollection.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Class loader handed to readValue so it can resolve the classes stored in the parcel.
   */
  private static final ClassLoader CL
      = AutoParcelGson_ExploreCollection.class.getClassLoader();

  static final class Builder extends ExploreCollection.Builder {
    private Collection collection;
    private boolean newlyUpdated;
    /**
     * Bit 0 marks collection as set and bit 1 marks newlyUpdated; calling a setter sets its bit
     * even when the value passed is null.
     */
    private final BitSet set$ = new BitSet();
    Builder() {
    }
    Builder(ExploreCollection source) {
      this();
      collection(source.collection());
      newlyUpdated(source.newlyUpdated());
    }
    public ExploreCollection.Builder collection(Collection collection) {
      this.collection = collection;
      this.set$.set(0);
      return this;
    }
    public ExploreCollection.Builder newlyUpdated(boolean newlyUpdated) {
      this.newlyUpdated = newlyUpdated;
      this.set$.set(1);
      return this;
    }
    public ExploreCollection build() {
      // Example: if only collection() was called, cardinality is 1, the loop finds bit 1 clear,
      // and the message is "Missing required properties: newlyUpdated"; if both bits are set but
      // collection is null, the constructor throws NullPointerException instead.
      if (this.set$.cardinality() < 2) {
        String[] propertyNames = {"collection", "newlyUpdated"};
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < 2; i++) {
          if (!set$.get(i)) {
            missing.append(' ').append(propertyNames[i]);
          }
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      ExploreCollection result = new AutoParcelGson_ExploreCollection(
          this.collection,
          this.newlyUpdated);
      return result;
    }
  }

}
