package co.pritanex.interloco.ui.common.events;

import co.pritanex.interloco.data.network.api.response.Item;

/**
 * Event broadcast when they click to view an item's followers.
 */
public class ViewFollowersClickedEvent {
    private Item item;

    /**
     * Holds the item whose followers were asked for.
     */
    public ViewFollowersClickedEvent(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }
}
