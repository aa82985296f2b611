/*
 * Fills in the search query and the stat name for the shared search presenter, fetching each page
 * of Item results from FeedStore.
 */
package co.pritanex.interloco.ui.search;

import co.pritanex.interloco.data.store.FeedStore;
import co.pritanex.interloco.network.api.response.Item;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.utils.Singletons;

import rx.Observable;

import java.util.List;

import javax.inject.Inject;

public class SearchPresenter extends AbstractSearchPresenter<SearchMvpView, Item> {

    private FeedStore mFeedStore;

    @Inject
    public SearchPresenter(SearchMvpView view, RxSubscriptions rxSubs, FeedStore feedStore) {
        super(view, rxSubs);
        mFeedStore = feedStore;
    }

    @Override
    protected Observable<List<Item>> search(String query, int page) {
        // Every page is fetched in the current content language, with a fixed 100 as the last
        // argument.
        return mFeedStore.searchAll(query, Singletons.getCurrentContentLang(), page, 100);
    }

    @Override
    protected String getStatName() {
        return "Results";
    }
}
