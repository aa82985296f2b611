/*
 * Concrete immutable implementation of VideoRecorderArgs holding an Item, an optional nominator
 * Avatar and an optional collection id. Instances come from the nested Builder or from a Parcel
 * through CREATOR. Both paths end in the private field constructor, which rejects a null item.
 * equals and hashCode compare all three fields by value, so two instances with equal fields are
 * interchangeable, and either may be null except item. writeToParcel and the Parcel constructor
 * must use the same field order for a round trip to work.
 */
package co.pritanex.interloco.ui.record;

import android.os.Parcel;
import android.os.Parcelable;

import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.network.api.response.Item;

import java.util.BitSet;

final class AutoParcelGson_VideoRecorderArgs extends VideoRecorderArgs {
  private final Item item;

  private final Avatar nominator;

  private final String collectionId;

  private AutoParcelGson_VideoRecorderArgs(
      Item item,
      Avatar nominator,
      String collectionId) {
    // item is required, so a null item fails here whether it came from the builder, which still
    // counts item(null) as set, or from a Parcel.
    if (item == null) {
      throw new NullPointerException("Null item");
    }
    this.item = item;
    this.nominator = nominator;
    this.collectionId = collectionId;
  }

  @Override
  public Item item() {
    return item;
  }

  @Override
  public Avatar nominator() {
    return nominator;
  }

  @Override
  public String collectionId() {
    return collectionId;
  }

  @Override
  public String toString() {
    return "VideoRecorderArgs{"
         + "item=" + item + ", "
         + "nominator=" + nominator + ", "
         + "collectionId=" + collectionId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check accepts any VideoRecorderArgs, not only this class, and compares through the
    // accessors. Nullable fields compare equal when both sides are null.
    if (o instanceof VideoRecorderArgs) {
      VideoRecorderArgs that = (VideoRecorderArgs) o;
      return (this.item.equals(that.item()))
           && ((this.nominator == null) ? (that.nominator() == null) : this.nominator.equals(that.nominator()))
           && ((this.collectionId == null) ? (that.collectionId() == null) : this.collectionId.equals(that.collectionId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing the field's hash, with a
    // null field contributing 0. After the first field, h equals 1000003 XOR item.hashCode(). The
    // same multiply and XOR then repeat for nominator and collectionId, so equal objects get equal
    // hashes as equals requires.
    int h = 1;
    h *= 1000003;
    h ^= this.item.hashCode();
    h *= 1000003;
    h ^= (this.nominator == null) ? 0 : this.nominator.hashCode();
    h *= 1000003;
    h ^= (this.collectionId == null) ? 0 : this.collectionId.hashCode();
    return h;
  }

  /**
   * The class loader is needed so readValue can rebuild Item and Avatar instances from a Parcel.
   */
  private static final ClassLoader CL = AutoParcelGson_VideoRecorderArgs.class.getClassLoader();


  private AutoParcelGson_VideoRecorderArgs(Parcel in) {
    // The values are read in the order writeToParcel writes them: item, nominator, then
    // collectionId. Swapping either side would put values into the wrong fields or fail the casts.
    this((Item) in.readValue(CL),
        (Avatar) in.readValue(CL),
        (String) in.readValue(CL)
    );
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(item);
    dest.writeValue(nominator);
    dest.writeValue(collectionId);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AutoParcelGson_VideoRecorderArgs> CREATOR
      = new Parcelable.Creator<AutoParcelGson_VideoRecorderArgs>() {
    @Override
    public AutoParcelGson_VideoRecorderArgs createFromParcel(Parcel in) {
      return new AutoParcelGson_VideoRecorderArgs(in);
    }

    @Override
    public AutoParcelGson_VideoRecorderArgs[] newArray(int size) {
      return new AutoParcelGson_VideoRecorderArgs[size];
    }
  };

  static final class Builder extends VideoRecorderArgs.Builder {
    private Item item;
    private Avatar nominator;
    private String collectionId;
    /**
     * Bit 0 records that item() was called. nominator and collectionId are optional, so they are
     * not tracked.
     */
    private final BitSet set$ = new BitSet();

    Builder() {
    }

    Builder(VideoRecorderArgs source) {
      item(source.item());
      nominator(source.nominator());
      collectionId(source.collectionId());
    }

    @Override
    public VideoRecorderArgs.Builder item(Item item) {
      this.item = item;
      set$.set(0);
      return this;
    }

    @Override
    public VideoRecorderArgs.Builder nominator(Avatar nominator) {
      this.nominator = nominator;
      return this;
    }

    @Override
    public VideoRecorderArgs.Builder collectionId(String collectionId) {
      this.collectionId = collectionId;
      return this;
    }

    @Override
    public VideoRecorderArgs build() {
      // With one required property, a cardinality below 1 means item() was never called. The loop
      // then builds " item", so the exception reads "Missing required properties: item".
      if (set$.cardinality() < 1) {
        String[] propertyNames = {"item"};
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < 1; i++) {
          if (!set$.get(i)) {
            missing.append(' ').append(propertyNames[i]);
          }
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      VideoRecorderArgs result = new AutoParcelGson_VideoRecorderArgs(
          item,
          nominator,
          collectionId);
      return result;
    }
  }

}
