/*
 * Immutable value implementation of ExploreItem, pairing a non-null Category with a non-null list
 * of ExploreCollection entries. It gives value equality, Parcel support through CREATOR, and a
 * Builder that will not build until both properties are set. The list reference is stored and
 * returned as given rather than copied, so later changes made to that list also show in this
 * item's equals and hashCode.
 */
package co.pritanex.interloco.ui.feed.explore;

import android.os.Parcel;
import android.os.Parcelable;

import co.pritanex.interloco.data.network.api.model.Category;

import java.util.BitSet;
import java.util.List;

final class AutoParcelGson_ExploreItem extends ExploreItem {
  @Override
  public Category category() {
    return category;
  }

  @Override
  @SuppressWarnings("mutable")
  public List<ExploreCollection> collections() {
    // Returns the stored list object itself, not a copy.
    return collections;
  }

  @Override
  public String toString() {
    return "ExploreItem{"
        + "category=" + category + ", "
        + "collections=" + collections
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ExploreItem) {
      ExploreItem that = (ExploreItem) o;
      // List equality compares elements pairwise in order, so the same collections in a different
      // order are not equal.
      return (this.category.equals(that.category()))
           && (this.collections.equals(that.collections()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-and-xor scheme; collections.hashCode depends on every element's
    // hashCode, so it changes if the list changes.
    int h = 1;
    h *= 1000003;
    h ^= category.hashCode();
    h *= 1000003;
    h ^= collections.hashCode();
    return h;
  }

  private final Category category;
  private final List<ExploreCollection> collections;

  private AutoParcelGson_ExploreItem(
      Category category,
      List<ExploreCollection> collections) {
    // Category is checked first, so when both arguments are null the message names category.
    if (category == null) {
      throw new NullPointerException("Null category");
    }
    this.category = category;
    if (collections == null) {
      throw new NullPointerException("Null collections");
    }
    this.collections = collections;
  }

  /**
   * The list cast is unchecked under erasure; the elements read back are not verified to be
   * ExploreCollection at this point.
   */
  private AutoParcelGson_ExploreItem(Parcel in) {
    this(
        (Category) in.readValue(CL),
        (List<ExploreCollection>) in.readValue(CL));
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    dest.writeValue(this.category);
    // writeValue writes a List element by element through writeValue, so each ExploreCollection is
    // written as a Parcelable.
    dest.writeValue(this.collections);
  }

  @SuppressWarnings("unused")
  public static final Parcelable.Creator<AutoParcelGson_ExploreItem> CREATOR
      = new Parcelable.Creator<AutoParcelGson_ExploreItem>() {
    @Override
    public AutoParcelGson_ExploreItem createFromParcel(Parcel in) {
      return new AutoParcelGson_ExploreItem(in);
    }

    @Override
    public AutoParcelGson_ExploreItem[] newArray(int size) {
      return new AutoParcelGson_ExploreItem[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  private static final ClassLoader CL
      = AutoParcelGson_ExploreItem.class.getClassLoader();

  static final class Builder extends ExploreItem.Builder {
    private Category category;
    private List<ExploreCollection> collections;
    /**
     * Bit 0 tracks category and bit 1 tracks collections, set whenever the matching setter runs.
     */
    private final BitSet set$ = new BitSet();
    Builder() {
    }
    Builder(ExploreItem source) {
      this();
      category(source.category());
      collections(source.collections());
    }
    public ExploreItem.Builder category(Category category) {
      this.category = category;
      this.set$.set(0);
      return this;
    }
    public ExploreItem.Builder collections(List<ExploreCollection> collections) {
      this.collections = collections;
      this.set$.set(1);
      return this;
    }
    public ExploreItem build() {
      // Example: with neither setter called, cardinality is 0, both bits are clear, and the
      // message is "Missing required properties: category collections".
      if (this.set$.cardinality() < 2) {
        String[] propertyNames = {"category", "collections"};
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < 2; i++) {
          if (!set$.get(i)) {
            missing.append(' ').append(propertyNames[i]);
          }
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      ExploreItem result = new AutoParcelGson_ExploreItem(
          this.category,
          this.collections);
      return result;
    }
  }

}
