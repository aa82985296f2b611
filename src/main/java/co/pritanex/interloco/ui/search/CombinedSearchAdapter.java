/*
 * Presents search results as one list with two titled sections, using a MergeAdapter that joins
 * child adapters and can hide each one. Items whose term has moments go to a SearchAdapter
 * section, and the rest go to a TermAdapter section. A section is shown only while its list holds
 * items.
 */
package co.pritanex.interloco.ui.search;

import android.app.Activity;

import co.pritanex.interloco.R;
import co.pritanex.interloco.network.api.response.Item;
import co.pritanex.interloco.ui.common.adapter.HeaderAdapter;
import co.pritanex.interloco.ui.common.adapter.MyListAdapter;
import co.pritanex.interloco.ui.search.term.TermAdapter;

import com.commonsware.cwac.merge.MergeAdapter;

import java.util.ArrayList;
import java.util.List;

public class CombinedSearchAdapter extends MergeAdapter implements MyListAdapter<Item> {

    private List<Item> withoutMoments;
    private List<Item> withMoments;

    private Activity activity;
    MergeAdapter searchResultsAdapter;
    MergeAdapter termAdapter;

    public CombinedSearchAdapter(Activity activity) {
        this.activity = activity;
        withoutMoments = new ArrayList<>();
        withMoments = new ArrayList<>();

        searchResultsAdapter = newHeaderAdapter(R.string.search_results);
        searchResultsAdapter.addAdapter(new SearchAdapter(activity, withMoments, 5));
        addAdapter(searchResultsAdapter);
        // Both sections start hidden, so no header shows before results arrive.
        setActive(searchResultsAdapter, false);

        termAdapter = newHeaderAdapter(R.string.term_results);
        termAdapter.addAdapter(new TermAdapter(activity, withoutMoments));
        addAdapter(termAdapter);
        setActive(termAdapter, false);
    }


    @Override
    public void add(List<Item> items) {
        // Items are appended without de-duplication, and each needs a non-null term; for example,
        // three items, two with moments, fill the lists with 2 and 1 and show both sections.
        for(Item item : items) {
            if(item.getTerm().hasMoments()) {
                withMoments.add(item);
            } else {
                withoutMoments.add(item);
            }
        }

        setActive(searchResultsAdapter, !withMoments.isEmpty());
        setActive(termAdapter, !withoutMoments.isEmpty());
    }

    @Override
    public void setData(List<Item> items) {
        replace(items);
    }

    @Override
    public void replace(List<Item> items) {
        // Clearing first means an empty list hides both sections.
        withMoments.clear();
        withoutMoments.clear();
        add(items);
    }

    @Override
    public Item get(int i) {
        // Positions run across both sections including their header rows, so i must fall on an
        // item row for the cast to hold.
        return (Item) getItem(i);
    }

    private HeaderAdapter newHeaderAdapter(int titleRes) {
        return new HeaderAdapter(activity, titleRes, R.layout.search_list_header, R.id.title);
    }
}
