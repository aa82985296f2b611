package co.pritanex.interloco.ui.feed;

import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.common.adapter.recycler.PositionInfo;

/**
 * <p>Listener implemented by view holders for handling click events on video item buttons.</p>
 */
public interface VideoItemListener {
    /**
     * Every callback gets the bound Item.
     */
    void onComment(Item item);
    void onLikeCountClicked(Item item);
    void onShare(Item item);
    void onMoreOptions(Item item);
    void onCreateVideo(Item item);
    /**
     * onLoop also gets the item's position in the list.
     */
    void onLoop(Item item, PositionInfo positionInfo);
    void onTermClicked(Item item);
}
