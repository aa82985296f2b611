/*
 * Presenter of the record-achievement screen. On attach it combines the current user's profile,
 * the nominator list and the suggested items into one AchievementDetails. It then asks the view to
 * render the injected item's term, the next definition number, the nominators and the suggestions.
 * A tapped suggestion opens the recorder with the same nominator and is tracked under this
 * screen's StatsTracker.
 */
package co.pritanex.interloco.ui.record.achievement;

import co.pritanex.interloco.data.network.api.MagicService;
import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.network.api.model.Profile;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.data.store.ProfileStore;
import co.pritanex.interloco.stats.StatsTracker;
import co.pritanex.interloco.ui.Navigator;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.common.rx.LoadDataViewObserver;
import co.pritanex.interloco.ui.mvp.presenter.RxPresenter;
import co.pritanex.interloco.utils.Singletons;
import co.pritanex.interloco.utils.UserUtils;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class RecordAchievementPresenter extends RxPresenter<RecordAchievementMvpView> {

    private final ProfileStore mProfileStore;
    private final MagicService mMagicService;

    private final Avatar mNominator;
    private final Item mItem;
    private StatsTracker mTracker = StatsTracker.forScreen("Achievement_VideoMade");

    @Inject
    public RecordAchievementPresenter(RxSubscriptions rxSubscriptions,
                                      ProfileStore profileStore,
                                      MagicService magicService, Item item, Avatar nominator) {
        super(rxSubscriptions);

        mProfileStore = profileStore;
        mMagicService = magicService;
        mItem = item;
        mNominator = nominator;
    }

    @Override
    public void attachView(RecordAchievementMvpView view) {
        super.attachView(view);
        getView().showLoading(true);
        mTracker.track("Start");

        // zip emits only once all three sources have each produced a value; an error in any of
        // them goes to the observer instead.
        Observable<AchievementDetails> loadObservable = Observable.zip(
                getProfile(), getNominators(), getSuggestions(),
                (profileModel, avatarModels, itemResponses) ->
                        new AchievementDetails(profileModel, avatarModels, itemResponses));
        subscribe(loadObservable, new LoadDataViewObserver<AchievementDetails>(getView()) {
            @Override
            public void onNext(AchievementDetails achievementDetails) {
                super.onNext(achievementDetails);
                Profile profile = achievementDetails.profile;

                // The result arrives asynchronously, so the view may have been detached in the
                // meantime.
                if (RecordAchievementPresenter.this.isViewAttached()) {
                    // The next definition number is the moment count plus one: a profile with 4
                    // moments renders as 5.
                    RecordAchievementPresenter.this.getView().renderAchievement(
                            mItem.term(),
                            profile.getMomentCount() + 1,
                            achievementDetails.nominators,
                            achievementDetails.suggestions);
                }
            }
        });
    }

    private Observable<Profile> getProfile() {
        // first keeps the zip from waiting on further store updates; if the store completes
        // without a profile, first signals an error.
        return mProfileStore.get(UserUtils.currentUserId()).first();
    }

    private Observable<List<Avatar>> getNominators() {
        // A null nominator becomes an empty list, which hides the nominators section in the
        // definition view.
        return Observable.just(
                mNominator != null
                        ? Collections.singletonList(mNominator)
                        : Collections.<Avatar>emptyList()
        );
    }

    private Observable<List<Item>> getSuggestions() {
        // Requests three suggestions for the current user and the current content language.
        return mMagicService.create(UserUtils.currentUserId(), Singletons.getCurrentContentLang(), 3);
    }

    public void onSuggestionClicked(Item item) {
        // The same nominator is passed on, so the next recording keeps it.
        Navigator.navigateToRecorder(getView().getContext(), item, mNominator);
        mTracker.track("Term", StatsTracker.newProperties().put("Term", item.term().getTitle()));
    }

    /**
     * Holds the three zipped results for onNext.
     */
    static class AchievementDetails {
        final Profile profile;
        final List<Avatar> nominators;
        final List<Item> suggestions;

        private AchievementDetails(Profile profile, List<Avatar> nominators, List<Item> suggestions) {
            this.profile = profile;
            this.nominators = nominators;
            this.suggestions = suggestions;
        }
    }
}
