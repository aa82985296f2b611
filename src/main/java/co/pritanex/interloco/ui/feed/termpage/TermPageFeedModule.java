/*
 * Holds one item and one collection id and provides them to the term page's fragment and
 * presenter; because complete is false, the presenter's other dependencies must come from other
 * modules.
 */
package co.pritanex.interloco.ui.feed.termpage;

import co.pritanex.interloco.data.network.api.response.Item;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module(
        complete = false,
        injects = {
                TermPageFeedFragment.class,
                TermPageFeedPresenter.class
        }
)
public class TermPageFeedModule {
    private final Item item;
    private final String collectionId;

    public TermPageFeedModule(Item item, String collectionId) {
        this.item = item;
        this.collectionId = collectionId;
    }

    @Provides @Named("ITEM")
    public Item providesItem() {
        return item;
    }

    @Provides
    public String providesCollectionId() {
        // Provided as an unqualified String; it is null when the screen was launched without a
        // collection.
        return collectionId;
    }
}
