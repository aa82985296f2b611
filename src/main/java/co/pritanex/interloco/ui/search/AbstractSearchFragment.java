package co.pritanex.interloco.ui.search;

import co.pritanex.interloco.ui.common.fragments.QueryRecyclerFragment;
import co.pritanex.interloco.ui.mvp.view.QueryListMvpView;

/**
 * A paginated list of search results; the host passes each query on through search().
 *
 * @param <M> The model type of the results.
 * @param <V> The MVP view type of the fragment.
 * @param <P> The presenter, which keeps the query and loads the results.
 */
public abstract class AbstractSearchFragment<M, V extends QueryListMvpView<M>, P extends AbstractSearchPresenter<M, V>>
        extends QueryRecyclerFragment<M, V, P> {

    /**
     * Needs the presenter, which exists once the view has been created.
     */
    public void search(String query) {
        presenter.search(query);
    }
}
