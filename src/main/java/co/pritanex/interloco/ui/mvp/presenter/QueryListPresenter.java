/*
 * Declares the two list actions a presenter handles for its view: loading more, and refreshing
 * with an optional force.
 */
package co.pritanex.interloco.ui.mvp.presenter;

import co.pritanex.interloco.ui.mvp.view.QueryListMvpView;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface QueryListPresenter<Model, View extends QueryListMvpView<Model>> extends MvpPresenter<View> {
    void onLoadMore();
    void onRefresh(boolean force);
}
