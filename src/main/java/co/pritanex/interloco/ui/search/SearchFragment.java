/*
 * Wires the search screen: it supplies a two-section CombinedSearchAdapter, takes its presenter
 * from the injection graph, and registers a SearchModule that offers this fragment as the
 * SearchMvpView the presenter receives.
 */
package co.pritanex.interloco.ui.search;

import co.pritanex.interloco.network.api.response.Item;
import co.pritanex.interloco.ui.common.adapter.MyListAdapter;

import java.util.Arrays;
import java.util.List;

public class SearchFragment extends AbstractSearchFragment<Item, SearchPresenter> implements SearchMvpView {

    public static final SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    protected  MyListAdapter newAdapter() {
        return new CombinedSearchAdapter(getActivity());
    }

    @Override
    protected SearchPresenter newPresenter() {
        return get(SearchPresenter.class);
    }

    @Override
    protected List getModules() {
        return Arrays.asList(
                new SearchModule(this)
        );
    }

}
