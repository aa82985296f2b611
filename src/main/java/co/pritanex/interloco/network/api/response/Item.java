/*
 * Response item holding optional models (activity, moment, a list of moments, term, nomination
 * status, badge, ask and ask status), any of which may be absent. Each has method reports whether
 * its field is non-null, so callers test it before using the matching getter. The static
 * toTermList overloads pull the term out of each item into a list for callers that only need
 * terms.
 */
package co.pritanex.interloco.network.api.response;

import co.pritanex.interloco.data.model.ActivityModel;
import co.pritanex.interloco.data.model.AskModel;
import co.pritanex.interloco.data.model.AskStatus;
import co.pritanex.interloco.data.model.BadgeModel;
import co.pritanex.interloco.data.model.MomentModel;
import co.pritanex.interloco.data.model.MomentStatus;
import co.pritanex.interloco.data.model.NominationStatus;
import co.pritanex.interloco.data.model.TermModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class Item {
    private ActivityModel activity;
    private MomentModel moment;
    private MomentStatus momentStatus;
    /**
     * hasMoments tests only for null, so an empty list still counts as present.
     */
    public  List<MomentModel> moments;
    private TermModel term;
    private NominationStatus nominationStatus;
    private BadgeModel badge;
    private AskModel ask;
    private AskStatus askStatus;

    public boolean hasMoment() { return moment != null; }
    public MomentModel getMoment() { return moment; }

    public boolean hasMoments() { return moments != null; }
    public List<MomentModel> getMoments() { return moments; }

    public boolean hasTerm() { return term != null; }

    public TermModel getTerm() { return term; }

    public void setTerm(TermModel term) { this.term = term; }

    public NominationStatus getNominationStatus() { return nominationStatus;}
    public boolean hasNominationStatus() { return nominationStatus != null; }

    public BadgeModel getBadge() { return badge; }
    public boolean hasBadge() { return badge != null; }

    public boolean hasAsk() { return ask != null; }
    public AskModel getAsk() { return ask; }

    public boolean hasActivity() { return activity != null; }
    public ActivityModel getActivity() { return activity; }

    public boolean hasMomentStatus() { return momentStatus != null; }
    public MomentStatus getMomentStatus() { return momentStatus; }

    public boolean hasAskStatus() { return askStatus != null; }
    public AskStatus getAskStatus() { return askStatus; }

    /**
     * Wraps the array as a fixed-size list view and delegates to the collection overload.
     */
    public static List<TermModel> toTermList(Item[] items) {
        return toTermList(Arrays.asList(items));
    }

    public static List<TermModel> toTermList(Collection<Item> items) {
        // Input order is kept, with one slot per item. An item without a term adds null, so three
        // items where one lacks a term give a three-element list holding one null. Empty input
        // yields an empty list.
        List<TermModel> termModels = new ArrayList<>(items.size());
        for (Item itemResponse : items)
            termModels.add(itemResponse.term);
        return termModels;
    }

    @Override
    public String toString() {
        // Prints only moment, term, nomination status and badge.
        return "ItemResponse{" +
                "moment=" + moment +
                ", term=" + term +
                ", nominationStatus=" + nominationStatus +
                ", badge=" + badge +
                '}';
    }
}
