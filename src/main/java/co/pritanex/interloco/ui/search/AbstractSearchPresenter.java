/*
 * Keeps the current search text and turns paged loading into search calls. search(query) records
 * the text and refreshes, and each later load(skip) passes that stored text and the offset to the
 * subclass's search.
 */
package co.pritanex.interloco.ui.search;

import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.mvp.presenter.RxQueryListPresenter;
import co.pritanex.interloco.ui.mvp.view.QueryListMvpView;

import java.util.List;

import rx.Observable;

public abstract class AbstractSearchPresenter<M, V extends QueryListMvpView<M>>
        extends RxQueryListPresenter<M, V> {

    private String mQuery = "";

    public AbstractSearchPresenter(RxSubscriptions rxSubscriptions) {
        super(rxSubscriptions);
    }

    @Override
    protected final Observable<List<M>> load(int skip) {
        return search(mQuery, skip);
    }

    public void search(String query) {
        // The text is stored before onRefresh, so any load that the refresh starts already reads
        // the new query.
        mQuery = query;
        onRefresh(true);
    }

    protected String getQuery() {
        return mQuery;
    }

    protected abstract Observable<List<M>> search(String query, int skip);
}
