/*
 * Immutable value holding a search result item and its add-as-term flag, with value equality. Its
 * builder refuses to build until both properties have been set, and the constructor rejects a null
 * item, so every built instance has one.
 */
package co.pritanex.interloco.ui.search.term;

import co.pritanex.interloco.data.network.api.response.Item;

import java.util.BitSet;

final class AutoParcelGson_TermSearchItem extends TermSearchItem {
  private final Item item;
  private final boolean showAsAddATerm;

  private AutoParcelGson_TermSearchItem(
      Item item,
      boolean showAsAddATerm) {
    if (item == null) {
      throw new NullPointerException("Null item");
    }
    this.item = item;
    this.showAsAddATerm = showAsAddATerm;
  }

  @Override
  public Item item() {
    return item;
  }

  @Override
  public boolean showAsAddATerm() {
    return showAsAddATerm;
  }

  @Override
  public String toString() {
    return "TermSearchItem{"
        + "item=" + item
        + ", showAsAddATerm=" + showAsAddATerm
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TermSearchItem) {
      TermSearchItem that = (TermSearchItem) o;
      // Equality accepts any TermSearchItem, not only this class, and compares through the
      // accessors.
      return (this.item.equals(that.item()))
           && (this.showAsAddATerm == that.showAsAddATerm());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is mixed in by a multiply and then an XOR. The boolean contributes 1231 or 1237,
    // the values Boolean.hashCode uses, so equal items hash equally.
    h *= 1000003;
    h ^= item.hashCode();
    h *= 1000003;
    h ^= showAsAddATerm ? 1231 : 1237;
    return h;
  }

  static final class Builder extends TermSearchItem.Builder {
    private Item item;
    private boolean showAsAddATerm;
    /**
     * Bit 0 marks item as set and bit 1 marks showAsAddATerm, so an explicitly set false flag
     * still counts.
     */
    private final BitSet set$ = new BitSet();

    Builder() {
    }

    Builder(TermSearchItem source) {
      item(source.item());
      showAsAddATerm(source.showAsAddATerm());
    }

    @Override
    public TermSearchItem.Builder item(Item item) {
      this.item = item;
      set$.set(0);
      return this;
    }

    @Override
    public TermSearchItem.Builder showAsAddATerm(boolean showAsAddATerm) {
      this.showAsAddATerm = showAsAddATerm;
      set$.set(1);
      return this;
    }

    @Override
    public TermSearchItem build() {
      // Example: setting only item leaves bit 1 clear, so build throws IllegalStateException
      // naming showAsAddATerm. A null item passes this check, but the constructor then throws
      // NullPointerException.
      if (set$.cardinality() < 2) {
        String[] propertyNames = {
          "item",
          "showAsAddATerm"
        };
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < 2; i++) {
          if (set$.get(i) == false) missing.append(' ').append(propertyNames[i]);
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      TermSearchItem result = new AutoParcelGson_TermSearchItem(
          this.item,
          this.showAsAddATerm);
      return result;
    }
  }
}
