/*
 * Term search presenter. It passes its stores to the shared base with null as the last argument
 * and reports under the stat name Results_Terms. When the query is empty it loads the create feed
 * for the current content language, starting at the given skip offset, in pages of DEFAULT_LIMIT.
 */
package co.pritanex.interloco.ui.search.term;

import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.data.store.FeedStore;
import co.pritanex.interloco.data.store.TermStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.utils.Singletons;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * The presenter for the {@link TermSearchFragment}.
 */
public class TermSearchPresenter extends AbstractTermSearchPresenter {

    @Inject
    public TermSearchPresenter(RxSubscriptions rxSubscriptions,
                               TermStore termStore,
                               FeedStore feedStore) {
        super(rxSubscriptions, termStore, feedStore, null);
    }

    @Override
    protected String getStatName() {
        return "Results_Terms";
    }

    @Override
    protected Observable<List<Item>> getObservableResultForEmptyQuery(int skip) {
        return feedStore.getCreateFeed(Singletons.getCurrentContentLang(), skip, DEFAULT_LIMIT);
    }
}
