/*
 * Implements Item as an immutable value holding ten references, any of which may be null.
 * Instances come from two places: the nested Builder, whose chained setters collect fields that
 * build() hands to the private constructor, or CREATOR, which rebuilds an item from a Parcel.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, because
 * values in a Parcel carry no names. equals and hashCode both use all ten fields, so items with
 * equal contents compare equal and hash alike.
 */
package co.pritanex.interloco.data.network.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import co.pritanex.interloco.data.network.api.model.Category;
import co.pritanex.interloco.data.network.api.model.Collection;
import co.pritanex.interloco.data.network.api.model.CollectionTerm;
import co.pritanex.interloco.data.network.api.model.Comment;
import co.pritanex.interloco.data.network.api.model.How;
import co.pritanex.interloco.data.network.api.model.Interaction;
import co.pritanex.interloco.data.network.api.model.Leaderboard;
import co.pritanex.interloco.data.network.api.model.Moment;
import co.pritanex.interloco.data.network.api.model.Term;

import java.util.BitSet;
import java.util.List;

/**
 * The class is final and its constructors are private, so the static Builder and CREATOR are the
 * only ways to get an instance.
 */
final class AutoParcelGson_Item extends Item {
  /**
   * Each field is final and set once in the constructor, and none is checked for null, so an item
   * may carry any mix of the ten values.
   */
  private final Moment moment;
  private final How how;
  private final Term term;
  private final Collection collection;
  private final CollectionTerm collectionTerm;
  /**
   * Holds the list reference exactly as passed in; the list is not copied here, so changes made
   * through another reference to it show up in this item.
   */
  private final List<Collection> collections;
  private final Comment comment;
  private final Interaction interaction;
  private final Leaderboard leaderboard;
  private final Category category;

  /**
   * Stores each argument as given, in declaration order; the Parcel constructor relies on this
   * same argument order.
   */
  private AutoParcelGson_Item(
      Moment moment,
      How how,
      Term term,
      Collection collection,
      CollectionTerm collectionTerm,
      List<Collection> collections,
      Comment comment,
      Interaction interaction,
      Leaderboard leaderboard,
      Category category) {
    this.moment = moment;
    this.how = how;
    this.term = term;
    this.collection = collection;
    this.collectionTerm = collectionTerm;
    this.collections = collections;
    this.comment = comment;
    this.interaction = interaction;
    this.leaderboard = leaderboard;
    this.category = category;
  }

  @Override
  public Moment moment() {
    return moment;
  }

  @Override
  public How how() {
    return how;
  }

  @Override
  public Term term() {
    return term;
  }

  @Override
  public Collection collection() {
    return collection;
  }

  @Override
  public CollectionTerm collectionTerm() {
    return collectionTerm;
  }

  @Override
  public List<Collection> collections() {
    return collections;
  }

  @Override
  public Comment comment() {
    return comment;
  }

  @Override
  public Interaction interaction() {
    return interaction;
  }

  @Override
  public Leaderboard leaderboard() {
    return leaderboard;
  }

  @Override
  public Category category() {
    return category;
  }

  @Override
  public String toString() {
    // Each field goes through string concatenation, so a null field prints as the text null
    // instead of raising an error.
    return "Item{moment=" + moment + ", how=" + how + ", term=" + term + ", collection=" + collection + ", collectionTerm=" + collectionTerm + ", collections=" + collections + ", comment=" + comment + ", interaction=" + interaction + ", leaderboard=" + leaderboard + ", category=" + category + "}";
  }

  @Override
  public boolean equals(Object o) {
    // An identity match returns early and skips the field-by-field comparison.
    if (o == this) {
      return true;
    } else if (o instanceof Item) {
      Item that = (Item) o;
      // Each field follows one rule: two nulls match, a null never matches a non-null, and
      // otherwise this side's equals decides; collections uses List.equals, so element order
      // matters.
      return (this.moment == null ? that.moment() == null : this.moment.equals(that.moment()))
           && (this.how == null ? that.how() == null : this.how.equals(that.how()))
           && (this.term == null ? that.term() == null : this.term.equals(that.term()))
           && (this.collection == null ? that.collection() == null : this.collection.equals(that.collection()))
           && (this.collectionTerm == null ? that.collectionTerm() == null : this.collectionTerm.equals(that.collectionTerm()))
           && (this.collections == null ? that.collections() == null : this.collections.equals(that.collections()))
           && (this.comment == null ? that.comment() == null : this.comment.equals(that.comment()))
           && (this.interaction == null ? that.interaction() == null : this.interaction.equals(that.interaction()))
           && (this.leaderboard == null ? that.leaderboard() == null : this.leaderboard.equals(that.leaderboard()))
           && (this.category == null ? that.category() == null : this.category.equals(that.category()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
    // the field's hash, using 0 for null, with int overflow simply wrapping. For example, with
    // every field null the XORs change nothing, so the result is 1 multiplied by 1000003 ten
    // times, wrapped to an int. Equal items under equals get equal hashes because both methods use
    // the same ten fields.
    int h = 1;
    h *= 1000003;
    h ^= (moment == null) ? 0 : this.moment.hashCode();
    h *= 1000003;
    h ^= (how == null) ? 0 : this.how.hashCode();
    h *= 1000003;
    h ^= (term == null) ? 0 : this.term.hashCode();
    h *= 1000003;
    h ^= (collection == null) ? 0 : this.collection.hashCode();
    h *= 1000003;
    h ^= (collectionTerm == null) ? 0 : this.collectionTerm.hashCode();
    h *= 1000003;
    h ^= (collections == null) ? 0 : this.collections.hashCode();
    h *= 1000003;
    h ^= (comment == null) ? 0 : this.comment.hashCode();
    h *= 1000003;
    h ^= (interaction == null) ? 0 : this.interaction.hashCode();
    h *= 1000003;
    h ^= (leaderboard == null) ? 0 : this.leaderboard.hashCode();
    h *= 1000003;
    h ^= (category == null) ? 0 : this.category.hashCode();
    return h;
  }

  /**
   * Reads the ten values in exactly the order writeToParcel writes them; reordering either side
   * would put values into the wrong fields or make the casts fail.
   */
  private AutoParcelGson_Item(android.os.Parcel in) {
    // Each cast checks only the raw class, and the List cast is unchecked, so the element types of
    // collections are not verified here.
    this(
        (co.pritanex.interloco.data.network.api.model.Moment) in.readValue(classLoader),
        (co.pritanex.interloco.data.network.api.model.How) in.readValue(classLoader),
        (co.pritanex.interloco.data.network.api.model.Term) in.readValue(classLoader),
        (co.pritanex.interloco.data.network.api.model.Collection) in.readValue(classLoader),
        (co.pritanex.interloco.data.network.api.model.CollectionTerm) in.readValue(classLoader),
        (java.util.List<co.pritanex.interloco.data.network.api.model.Collection>) in.readValue(classLoader),
        (co.pritanex.interloco.data.network.api.model.Comment) in.readValue(classLoader),
        (co.pritanex.interloco.data.network.api.model.Interaction) in.readValue(classLoader),
        (co.pritanex.interloco.data.network.api.model.Leaderboard) in.readValue(classLoader),
        (co.pritanex.interloco.data.network.api.model.Category) in.readValue(classLoader));
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    // writeValue records each value's type along with the value and accepts null, which is how
    // absent fields come back as null after unparceling.
    dest.writeValue(moment);
    dest.writeValue(how);
    dest.writeValue(term);
    dest.writeValue(collection);
    dest.writeValue(collectionTerm);
    dest.writeValue(collections);
    dest.writeValue(comment);
    dest.writeValue(interaction);
    dest.writeValue(leaderboard);
    dest.writeValue(category);
  }

  @Override
  public int describeContents() {
    // Returning 0 declares that this object puts no special contents, such as file descriptors,
    // into the parcel.
    return 0;
  }

  @Override
  public Item.Builder toBuilder() {
    // Returns a builder pre-filled with this item's values, so a caller can change a few fields
    // and build a new item while this one stays unchanged.
    return new AutoParcelGson_Item.Builder(this);
  }

  /**
   * Loader of this class, passed to every readValue call so Parcel can resolve the Parcelable
   * types of the fields.
   */
  private static final ClassLoader classLoader = AutoParcelGson_Item.class.getClassLoader();

  /**
   * Android looks up this static field by name when it unparcels an object, so it must stay
   * public, static and named CREATOR.
   */
  public static final Parcelable.Creator<AutoParcelGson_Item> CREATOR = new Parcelable.Creator<AutoParcelGson_Item>() {
    @Override
    public AutoParcelGson_Item createFromParcel(android.os.Parcel source) {
      return new AutoParcelGson_Item(source);
    }

    @Override
    public AutoParcelGson_Item[] newArray(int size) {
      // Returns an array of nulls of the requested length, as the Parcelable contract expects.
      return new AutoParcelGson_Item[size];
    }
  };

  /**
   * Mutable collector for the ten fields; each setter stores its argument and returns this for
   * chaining. build() does not reset the builder, so one builder can produce several items.
   */
  static final class Builder extends Item.Builder {
    private final BitSet set = new BitSet();

    private Moment moment;
    private How how;
    private Term term;
    private Collection collection;
    private CollectionTerm collectionTerm;
    private List<Collection> collections;
    private Comment comment;
    private Interaction interaction;
    private Leaderboard leaderboard;
    private Category category;

    /**
     * Starts with every field null.
     */
    Builder() {
    }

    /**
     * Copies the source through the same setters a caller would use, so the new builder holds the
     * same references as the source item, including the same collections list.
     */
    Builder(Item source) {
      moment(source.moment());
      how(source.how());
      term(source.term());
      collection(source.collection());
      collectionTerm(source.collectionTerm());
      collections(source.collections());
      comment(source.comment());
      interaction(source.interaction());
      leaderboard(source.leaderboard());
      category(source.category());
    }

    @Override
    public Item.Builder moment(Moment moment) {
      this.moment = moment;
      return this;
    }

    @Override
    public Item.Builder how(How how) {
      this.how = how;
      return this;
    }

    @Override
    public Item.Builder term(Term term) {
      this.term = term;
      return this;
    }

    @Override
    public Item.Builder collection(Collection collection) {
      this.collection = collection;
      return this;
    }

    @Override
    public Item.Builder collectionTerm(CollectionTerm collectionTerm) {
      this.collectionTerm = collectionTerm;
      return this;
    }

    @Override
    public Item.Builder collections(List<Collection> collections) {
      this.collections = collections;
      return this;
    }

    @Override
    public Item.Builder comment(Comment comment) {
      this.comment = comment;
      return this;
    }

    @Override
    public Item.Builder interaction(Interaction interaction) {
      this.interaction = interaction;
      return this;
    }

    @Override
    public Item.Builder leaderboard(Leaderboard leaderboard) {
      this.leaderboard = leaderboard;
      return this;
    }

    @Override
    public Item.Builder category(Category category) {
      this.category = category;
      return this;
    }

    @Override
    public Item build() {
      if (set.cardinality() < 0) {
        String[] propertyNames = {
        };
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < 0; i++) {
          if (!set.get(i)) {
            missing.append(' ').append(propertyNames[i]);
          }
        }
        throw new java.lang.IllegalStateException("Missing required properties:" + missing);
      }
      // Every field goes into the new item whether it was set or not, and fields never set stay
      // null; each build() call creates a separate item from the builder's current state.
      AutoParcelGson_Item result = new AutoParcelGson_Item(
          moment,
          how,
          term,
          collection,
          collectionTerm,
          collections,
          comment,
          interaction,
          leaderboard,
          category);
      return result;
    }
  }
}
