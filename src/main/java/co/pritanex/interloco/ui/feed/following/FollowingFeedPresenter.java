/*
 * Loads the accounts a given user follows from FeedStore, page by page. Each page requests 100
 * entries instead of the inherited default, so paging advances in steps of 100. create refreshes
 * right after the base setup, and stat events are named "Follows".
 */
package co.pritanex.interloco.ui.feed.following;

import co.pritanex.interloco.data.store.FeedStore;
import co.pritanex.interloco.network.api.response.Item;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.mvp.presenter.RxQueryListPresenter;
import co.pritanex.interloco.ui.mvp.view.QueryListMvpView;

import rx.Observable;

import java.util.List;

public class FollowingFeedPresenter extends RxQueryListPresenter<QueryListMvpView, Item> {

    private FeedStore feedStore;
    /**
     * Supplied by the module from the fragment's arguments. It is passed unchanged to every store
     * call.
     */
    private String userId;

    public FollowingFeedPresenter(QueryListMvpView view, RxSubscriptions rxSubscriptions, FeedStore feedStore, String userId) {
        super(view, rxSubscriptions);
        this.feedStore = feedStore;
        this.userId = userId;
    }

    @Override
    public void create() {
        super.create();
        onRefresh();
    }

    @Override
    protected Observable<List<Item>> load(int page) {
        // The literal 100 is the page size here, unlike the DEFAULT_LIMIT used by the create feed.
        return feedStore.getUserFollowing(userId, page, 100);
    }

    @Override
    protected String getStatName() {
        return "Follows";
    }
}
