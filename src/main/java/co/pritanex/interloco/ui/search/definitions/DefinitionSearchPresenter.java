/*
 * Answers each search request for definitions by asking FeedStore for one page of items in the
 * current content language. The view and the subscription holder go straight to the base
 * presenter, which calls search with a query and an offset.
 */
package co.pritanex.interloco.ui.search.definitions;

import co.pritanex.interloco.data.store.FeedStore;
import co.pritanex.interloco.network.api.response.Item;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.mvp.view.QueryListMvpView;
import co.pritanex.interloco.ui.search.AbstractSearchPresenter;
import co.pritanex.interloco.utils.Singletons;

import rx.Observable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DefinitionSearchPresenter extends AbstractSearchPresenter<QueryListMvpView<Item>, Item> {

    private FeedStore mFeedStore;

    @Inject
    public DefinitionSearchPresenter(final QueryListMvpView view, RxSubscriptions rxSubscriptions, FeedStore mFeedStore) {
        super(view, rxSubscriptions);
        this.mFeedStore = mFeedStore;
    }

    @Override
    protected Observable<List<Item>> search(String query, int offset) {
        // The language is read on every call, so a language change applies to the next search;
        // every request asks for DEFAULT_LIMIT items starting at the caller's offset, with the
        // boolean argument always false.
        return mFeedStore.search(query, Singletons.getCurrentContentLang(), false, offset, DEFAULT_LIMIT);
    }

    @Override
    protected String getStatName() {
        // The base class receives this fixed name for the screen; renaming it changes the name the
        // base class uses.
        return "Results_Definitions";
    }


}
