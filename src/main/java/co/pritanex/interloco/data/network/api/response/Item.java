/*
 * Declares the value type for one response entry, which may carry any of ten model objects, each
 * possibly null. The has methods test for presence so callers can branch on what kind of content
 * an entry holds. toTermList pulls the term out of each entry in a list. New instances come from
 * builder() or toBuilder(), both backed by the concrete class in this package.
 */
package co.pritanex.interloco.data.network.api.response;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import co.pritanex.interloco.data.network.api.model.Category;
import co.pritanex.interloco.data.network.api.model.Collection;
import co.pritanex.interloco.data.network.api.model.CollectionTerm;
import co.pritanex.interloco.data.network.api.model.Comment;
import co.pritanex.interloco.data.network.api.model.How;
import co.pritanex.interloco.data.network.api.model.Interaction;
import co.pritanex.interloco.data.network.api.model.Leaderboard;
import co.pritanex.interloco.data.network.api.model.Moment;
import co.pritanex.interloco.data.network.api.model.Term;

import java.util.ArrayList;
import java.util.List;

/**
 * Model for a generic network response item. Each item may hold a moment, how,
 * term, collections, comment, interaction, leaderboard or category; this object
 * provides access to all of them.
 */
@AutoParcelGson
public abstract class Item implements Parcelable {

  /**
   * The package-private constructor limits subclasses to this package, where the concrete
   * implementation lives.
   */
  Item() {
  }

  public abstract Moment moment();
  public abstract How how();
  public abstract Term term();
  public abstract Collection collection();
  public abstract CollectionTerm collectionTerm();
  public abstract List<Collection> collections();
  public abstract Comment comment();
  public abstract Interaction interaction();
  public abstract Leaderboard leaderboard();
  public abstract Category category();

  /**
   * Checks only for null, so an empty list still counts as having collections.
   */
  public boolean hasCollections() {
    return collections() != null;
  }

  public boolean hasCollectionTerm() {
    return collectionTerm() != null;
  }

  public boolean hasMoment() {
    return moment() != null;
  }

  public boolean hasTerm() {
    return term() != null;
  }

  public boolean hasHow() {
    return how() != null;
  }

  /**
   * Requires interaction() to be non-null; with no interaction this throws NullPointerException
   * instead of returning false.
   */
  public boolean isNomination() {
    return interaction().getInteractionType() == Interaction.InteractionType.NOMINATED;
  }

  public boolean hasLeaderboard() {
    return leaderboard() != null;
  }

  /**
   * Keeps the input order and size, so an item without a term adds a null entry; a null responses
   * list throws NullPointerException at size().
   */
  public static List<Term> toTermList(List<Item> responses) {
    List<Term> list = new ArrayList<>(responses.size());
    for (Item response : responses) {
      list.add(response.term());
    }
    return list;
  }

  public abstract Item.Builder toBuilder();

  /**
   * Each call returns a new builder with every field null.
   */
  public static Builder builder() {
    return new AutoParcelGson_Item.Builder();
  }

  @AutoParcelGson.Builder
  public abstract static class Builder {
    public abstract Builder moment(Moment moment);
    public abstract Builder how(How how);
    public abstract Builder term(Term term);
    public abstract Builder collection(Collection collection);
    public abstract Builder collectionTerm(CollectionTerm collectionTerm);
    public abstract Builder collections(List<Collection> collections);
    public abstract Builder comment(Comment comment);
    public abstract Builder interaction(Interaction interaction);
    public abstract Builder leaderboard(Leaderboard leaderboard);
    public abstract Builder category(Category category);
    public abstract Item build();
  }
}
