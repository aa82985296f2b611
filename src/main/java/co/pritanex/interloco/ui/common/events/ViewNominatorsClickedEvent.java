/*
 * Event object carrying one Item, set in the constructor and read back through getItem.
 */
package co.pritanex.interloco.ui.common.events;

import co.pritanex.interloco.network.api.response.Item;

public class ViewNominatorsClickedEvent {
    private Item mItem;

    public ViewNominatorsClickedEvent(Item item) {
        mItem = item;
    }

    public Item getItem() {
        return mItem;
    }
}
