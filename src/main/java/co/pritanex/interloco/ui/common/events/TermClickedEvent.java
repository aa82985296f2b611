package co.pritanex.interloco.ui.common.events;

import co.pritanex.interloco.data.network.api.response.Item;

/**
 * Event broadcast when they click on a term.
 */
public class TermClickedEvent {
    private Item item;

    /**
     * The clicked item is stored as given, without a copy.
     */
    public TermClickedEvent(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }
}
