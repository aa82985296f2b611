/*
 * Fixes the model type of the language-aware feed fragment to Item, so feed screens choose only
 * their view and presenter types.
 */
package co.pritanex.interloco.ui.feed;

import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.mvp.presenter.QueryListPresenter;
import co.pritanex.interloco.ui.mvp.view.QueryListMvpView;

public abstract class BaseFeedQueryFragment<
        V extends QueryListMvpView<Item>,
        P extends QueryListPresenter<Item, V>>
    extends BaseContentLanguageAwareFeedQueryFragment<Item, V, P>{
}
