/*
 * Loads item suggestions for one user and nominates a chosen item for that user, reporting
 * progress and results to a NominationMvpView. Each resume shows loading, requests suggestions
 * through MagicService for the current content language, and renders the user's details straight
 * away without waiting for that response. A term click, once login is not required, sends the
 * nomination through TermStore and renders the returned item with the nominee's username and
 * nomination count. Screen start, data load and term clicks are recorded through a StatsTracker
 * for the UserNominate screen.
 */
package co.pritanex.interloco.ui.nomination;

import co.pritanex.interloco.SayWhatApplication;
import co.pritanex.interloco.data.localmodel.LangIds;
import co.pritanex.interloco.data.model.AvatarModel;
import co.pritanex.interloco.data.model.NominationStatus;
import co.pritanex.interloco.data.store.TermStore;
import co.pritanex.interloco.network.api.MagicService;
import co.pritanex.interloco.network.api.response.Item;
import co.pritanex.interloco.stats.StatsTracker;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.common.rx.LoadDataViewObserver;
import co.pritanex.interloco.ui.mvp.presenter.RxPresenter;
import co.pritanex.interloco.utils.UserUtils;

import java.util.List;

import rx.Observable;

class NominationPresenter extends RxPresenter<NominationMvpView> {
    private static final String TAG = NominationPresenter.class.getSimpleName();
    /**
     * Package-visible tracker scoped to the UserNominate screen; create() records Start on it.
     */
    StatsTracker mTracker;

    private MagicService mMagicService;
    private TermStore mTermStore;
    /**
     * The user being nominated; its id goes into every request and its username into the
     * achievement shown.
     */
    private AvatarModel mUserToNominate;

    public NominationPresenter(NominationMvpView view, RxSubscriptions rxSubscriptions,
                               AvatarModel avatarModel, TermStore termStore, MagicService magicService) {
        super(view, rxSubscriptions);
        mTracker = StatsTracker.forScreen("UserNominate");
        mUserToNominate = avatarModel;
        mTermStore = termStore;
        mMagicService = magicService;
    }

    @Override
    public void create() {
        super.create();
        mTracker.track("Start");
    }

    @Override
    public void resume() {
        // This runs on every resume, so the suggestion request is sent again each time the screen
        // comes back.
        super.resume();
        mView.showLoading(true);

        // Converts the app's current language id into the content language string sent with the
        // suggestion request.
        final String currentContentLang = LangIds.idToContentLang(SayWhatApplication.get().getCurrentLangId());
        mTracker.timeEvent("DataLoad");
        Observable<List<Item>> itemsObservable = mMagicService.nominate(mUserToNominate.id, currentContentLang, 0, 3);
        subscribe(itemsObservable, new LoadDataViewObserver<List<Item>>(mView) {
            @Override
            public void onNext(List<Item> items) {
                super.onNext(items);
                mView.renderSuggestions(items);
                mTracker.track("DataLoad");
            }
        });

        // Called right after subscribing, so the nominee shows while suggestions are still
        // loading.
        mView.renderUserDetails(mUserToNominate);
    }

    public void onTermClicked(Item item) {
        // Nominates and tracks only when requireLogin returns false; otherwise nothing is sent or
        // recorded.
        if (!UserUtils.requireLogin(mView.getContext())) {
            nominate(item, mUserToNominate);
            mTracker.track("Term", StatsTracker.newProperties()
                            .put("Term", item.getTerm().title)
                            .put("User", mUserToNominate.id)
            );
        }
    }

    /**
     * model is final so the observer can still read its username when the response arrives.
     */
    private void nominate(Item item, final AvatarModel model) {
        mView.showLoading(true);

        Observable<Item> itemObservable = mTermStore.nominate(item.getTerm().id, model.id);
        subscribe(itemObservable, new LoadDataViewObserver<Item>(mView) {
            @Override
            public void onNext(Item nominatedItem) {
                super.onNext(nominatedItem);
                // Loading is hidden explicitly here before the achievement is rendered.
                mView.showLoading(false);
                NominationStatus nominationStatus = nominatedItem.getNominationStatus();
                mView.renderNominationAchievement(nominatedItem, model.username,
                        nominationStatus.nominationCount);
            }
        });
    }
}
