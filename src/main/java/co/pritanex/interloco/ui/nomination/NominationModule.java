/*
 * Dagger module for one nomination screen. It holds the fragment as the view and the user to
 * nominate. It exposes the view as a singleton and builds a singleton NominationPresenter from the
 * view, the user, and three services supplied by the rest of the graph.
 */
package co.pritanex.interloco.ui.nomination;

import co.pritanex.interloco.data.model.AvatarModel;
import co.pritanex.interloco.data.store.TermStore;
import co.pritanex.interloco.network.api.MagicService;
import co.pritanex.interloco.ui.common.RxSubscriptions;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(injects = NominationFragment.class,
        complete = false
)
public class NominationModule {

    private AvatarModel userToNominate;
    private NominationMvpView view;

    public NominationModule(NominationMvpView view, AvatarModel userToNominate) {
        this.view = view;
        this.userToNominate = userToNominate;
    }

    @Provides
    @Singleton
    public NominationMvpView provideView() {
        return view;
    }

    @Provides
    @Singleton
    public NominationPresenter providePresenter(NominationMvpView view, RxSubscriptions rxSubscriptions, TermStore termStore, MagicService magicService) {
        // userToNominate comes from the module's own field rather than from the graph, because
        // this module declares no binding for AvatarModel.
        return new NominationPresenter(view, rxSubscriptions, userToNominate, termStore, magicService);
    }
}
