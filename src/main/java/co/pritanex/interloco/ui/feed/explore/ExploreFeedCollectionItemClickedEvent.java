/*
 * Immutable message sent over the event bus when a collection cell is tapped, giving subscribers
 * the tapped item and its position info; ExploreFeedFragment consumes it.
 */
package co.pritanex.interloco.ui.feed.explore;

import co.pritanex.interloco.ui.common.adapter.recycler.PositionInfo;

public class ExploreFeedCollectionItemClickedEvent {
    public final ExploreCollection exploreCollection;
    public final PositionInfo positionInfo;

    public ExploreFeedCollectionItemClickedEvent(ExploreCollection exploreCollection,
                                                 PositionInfo positionInfo) {
        this.exploreCollection = exploreCollection;
        this.positionInfo = positionInfo;
    }
}
