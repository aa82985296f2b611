/*
 * Supplies the nominator screen's graph with the fragment as its list view and a presenter built
 * from that view, the term and nominated-user ids held here, and an injected RxSubscriptions and
 * TermStore. complete = false allows those last two to come from another module.
 */
package co.pritanex.interloco.ui.nomination.nominators;

import co.pritanex.interloco.data.model.AvatarModel;
import co.pritanex.interloco.data.store.TermStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.mvp.view.QueryListMvpView;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(
        complete = false,
        injects = {NominatorListFragment.class, NominatorListPresenter.class}
)
public class NominatorsModule {

    // Set once by the constructor from NominatorListFragment.getModules and never changed
    // afterwards.
    private QueryListMvpView<AvatarModel> view;
    private String termId;
    private String nominatedUserId;

    public NominatorsModule(QueryListMvpView<AvatarModel> view, String termId, String nominatedUserId) {
        this.view = view;
        this.termId = termId;
        this.nominatedUserId = nominatedUserId;
    }

    @Provides @Singleton
    public QueryListMvpView<AvatarModel> provideView() {
        return view;
    }

    @Provides @Singleton
    public NominatorListPresenter providePresenter(QueryListMvpView<AvatarModel> view,
            RxSubscriptions rxSubscriptions, TermStore termStore) {
        // The view parameter is the one provideView returns, so the presenter talks to the same
        // fragment this module was built with.
        return new NominatorListPresenter(view, rxSubscriptions, termId, nominatedUserId, termStore);
    }
}
