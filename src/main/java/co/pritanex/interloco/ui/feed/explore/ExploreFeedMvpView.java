/*
 * View contract for the explore feed: a query list of ExploreItem, plus a call that shows one
 * featured collection.
 */
package co.pritanex.interloco.ui.feed.explore;

import co.pritanex.interloco.data.network.api.model.Collection;
import co.pritanex.interloco.ui.mvp.view.QueryListMvpView;

public interface ExploreFeedMvpView extends QueryListMvpView<ExploreItem> {

    void showOurCommunityCollection(Collection collection);

}
