/*
 * Term search presenter for choosing a term to nominate a given user for. It keeps
 * TermSearchPresenter's search behaviour and changes only the results shown before anything is
 * typed, fetching them from MagicService for the nominated user.
 */
package co.pritanex.interloco.ui.nomination.composer.term;

import co.pritanex.interloco.data.network.api.MagicService;
import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.data.store.FeedStore;
import co.pritanex.interloco.data.store.TermStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.search.term.TermSearchPresenter;
import co.pritanex.interloco.utils.Singletons;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class NominationTermSelectionPresenter extends TermSearchPresenter {

    private final MagicService magicService;
    private final Avatar userToNominate;

    @Inject public NominationTermSelectionPresenter(RxSubscriptions rxSubscriptions, TermStore termStore,
                                                    FeedStore feedStore, MagicService magicService,
                                                    Avatar userToNominate) {
        super(rxSubscriptions, termStore, feedStore);
        this.magicService = magicService;
        this.userToNominate = userToNominate;
    }

    /**
     * With an empty query, results come from MagicService.create using the nominated user's id,
     * the current content language and DEFAULT_LIMIT. skip is not forwarded, so every request for
     * the empty query makes the same call whatever the offset.
     */
    @Override protected Observable<List<Item>> getObservableResultForEmptyQuery(int skip) {
        return magicService.create(userToNominate.getId(), Singletons.getCurrentContentLang(), DEFAULT_LIMIT);
    }
}
