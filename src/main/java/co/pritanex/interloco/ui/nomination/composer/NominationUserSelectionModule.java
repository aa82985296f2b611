/*
 * Carries the term and the avatar being nominated into the selection presenter, while the graph
 * supplies RxSubscriptions and UserStore. Because complete is false, those two must come from a
 * graph this module is added to.
 */
package co.pritanex.interloco.ui.nomination.composer;

import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.network.api.model.Term;
import co.pritanex.interloco.data.store.UserStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;

import dagger.Module;
import dagger.Provides;

@Module(
    complete = false,
    injects = {
            NominationUserSelectionFragment.class,
            NominationUserSelectionPresenter.class
    }
)
public class NominationUserSelectionModule {
    private final Term term;
    private final Avatar userBeingNominated;

    // userBeingNominated may be null, in which case the presenter starts with nothing selected and
    // pins no user first.
    public NominationUserSelectionModule(Term term, Avatar userBeingNominated) {
        this.term = term;
        this.userBeingNominated = userBeingNominated;
    }

    @Provides
    public NominationUserSelectionPresenter providePresenter(RxSubscriptions rxSubscriptions,
                                                             UserStore userStore) {
        return new NominationUserSelectionPresenter(
                rxSubscriptions,
                userStore,
                term,
                userBeingNominated
        );
    }
}
