package co.pritanex.interloco.ui.common.events;

import co.pritanex.interloco.data.network.api.response.Item;

/**
 * Event broadcast when they click on a nominated term.
 */
public class NominationTermClickedEvent {
    private final Item item;

    /**
     * The clicked item is stored as given, without a copy.
     */
    public NominationTermClickedEvent(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }
}
