package co.pritanex.interloco.ui.feed;

import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.mvp.view.QueryListMvpView;

/**
 * A generic view for displaying a pageable feed.
 */
public interface FeedMvpView extends QueryListMvpView<Item> {

    /**
     * Implementations read the item's moment.
     */
    void showMomentComments(Item item);

    void showLikeList(Item item);

    /**
     * Implementations keep the item so the context menu action can act on it.
     */
    void showMoreOptions(Item item);

    /**
     * Show the share chooser for the given url.
     */
    void showShareChooser(String url);

    /**
     * Show or hide the loading indicator while
     * preparing a share.
     */
    void showShareLoading(boolean visible);
}
