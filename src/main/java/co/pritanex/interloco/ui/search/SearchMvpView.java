/*
 * Query-list view contract specialised to Item, with no extra methods.
 */
package co.pritanex.interloco.ui.search;

import co.pritanex.interloco.network.api.response.Item;
import co.pritanex.interloco.ui.mvp.view.QueryListMvpView;

public interface SearchMvpView extends QueryListMvpView<Item> {
}
