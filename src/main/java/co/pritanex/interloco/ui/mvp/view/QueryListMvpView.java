/*
 * Extends the loading view with list rendering, a loading-more indicator and a no-more-data
 * indicator for paged queries.
 */
package co.pritanex.interloco.ui.mvp.view;

import java.util.List;

public interface QueryListMvpView<Model> extends LoadDataMvpView {

    void showNoMoreData(boolean show);

    void showLoadingMore(boolean show);

    void renderList(List<Model> list);

    void renderList(List<Model> moreList, boolean dispose);
}
