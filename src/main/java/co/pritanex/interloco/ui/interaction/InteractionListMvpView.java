/*
 * Interaction list view: a query list of items that can also start recording a video.
 */
package co.pritanex.interloco.ui.interaction;

import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.mvp.view.QueryListMvpView;

public interface InteractionListMvpView extends QueryListMvpView<Item> {
    void startCreateVideoView(Item item);
}
