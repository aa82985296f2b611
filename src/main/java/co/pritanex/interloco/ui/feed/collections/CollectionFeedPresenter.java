/*
 * Loads pages of collection items for the collections feed from the FeedStore, using the current
 * content language. RxQueryListPresenter handles subscribing and delivering results to the view.
 */
package co.pritanex.interloco.ui.feed.collections;

import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.data.store.FeedStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.mvp.presenter.RxQueryListPresenter;
import co.pritanex.interloco.ui.mvp.view.QueryListMvpView;
import co.pritanex.interloco.utils.Singletons;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * <p>Presenter for the collections feed.</p>
 *
 */
public class CollectionFeedPresenter
        extends RxQueryListPresenter<Item, QueryListMvpView<Item>> {

    private FeedStore mFeedStore;

    @Inject
    public CollectionFeedPresenter(RxSubscriptions rxSubscriptions, FeedStore feedStore) {
        super(rxSubscriptions);
        mFeedStore = feedStore;
    }

    @Override
    protected Observable<List<Item>> load(int skip) {
        // The language is read on each call, so later pages follow a change of content language;
        // skip and DEFAULT_LIMIT go to the store unchanged.
        return mFeedStore.getCollections(Singletons.getCurrentContentLang(), skip, DEFAULT_LIMIT);
    }

    @Override
    protected String getStatName() {
        // The stat name is fixed as Explore rather than taken from the class.
        return "Explore";
    }
}
