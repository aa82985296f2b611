/*
 * Fragment listing collections. It supplies a CollectionsAdapter to draw rows, takes its presenter
 * from the object graph extended with CollectionFeedModule, and leaves loading and paging to
 * BaseFeedQueryFragment and the presenter.
 */
package co.pritanex.interloco.ui.feed.collections;

import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.common.adapter.recycler.BaseRecyclerAdapter;
import co.pritanex.interloco.ui.feed.BaseFeedQueryFragment;
import co.pritanex.interloco.ui.mvp.view.QueryListMvpView;

import java.util.Collections;
import java.util.List;

/**
 * <p>Displays list of collections.</p>
 *
 */
public class CollectionFeedFragment
            extends BaseFeedQueryFragment<QueryListMvpView<Item>, CollectionFeedPresenter> {

    public static CollectionFeedFragment newInstance() {
        return new CollectionFeedFragment();
    }

    @Override
    protected BaseRecyclerAdapter<Item> createAdapter() {
        return new CollectionsAdapter(getContext());
    }

    @Override
    public CollectionFeedPresenter createPresenter() {
        // get resolves the presenter from the graph that getModules extends; this is how its
        // constructor arguments get supplied.
        return get(CollectionFeedPresenter.class);
    }

    @Override
    protected List getModules() {
        // The single module is what permits injecting this fragment and its presenter.
        return Collections.<Object>singletonList(new CollectionFeedModule());
    }
}
