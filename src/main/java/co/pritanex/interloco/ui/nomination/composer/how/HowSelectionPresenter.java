/*
 * Fetches the hows from TermStore and passes each emitted list to the attached view. The
 * subscription goes through RxPresenter's subscribe with an observer that overrides only onNext.
 */
package co.pritanex.interloco.ui.nomination.composer.how;

import co.pritanex.interloco.data.network.api.model.How;
import co.pritanex.interloco.data.store.TermStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.common.rx.HollowObserver;
import co.pritanex.interloco.ui.mvp.presenter.RxPresenter;

import java.util.List;

import javax.inject.Inject;

public class HowSelectionPresenter extends RxPresenter<HowSelectionMvpView> {
    private final TermStore termStore;

    @Inject
    public HowSelectionPresenter(RxSubscriptions rxSubscriptions, TermStore termStore) {
        super(rxSubscriptions);
        this.termStore = termStore;
    }

    /**
     * Loads the hows.
     */
    public void loadHows() {
        // Only onNext is overridden here. Any other callbacks follow HollowObserver's behavior.
        subscribe(termStore.getHows(), new HollowObserver<List<How>>() {
            @Override
            public void onNext(List<How> hows) {
                // The list can arrive after the view has detached, so rendering is skipped then.
                if(isViewAttached())
                    getView().renderHows(hows);
            }
        });
    }
}
