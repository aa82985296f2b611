/*
 * Drives a profile screen. It shows the profile's details and a paged feed that lists either that
 * user's definitions or the videos they have liked, with showingDefinitions choosing which.
 * attachView registers on the event bus, marks the active tab and starts loading the profile. The
 * base feed presenter pages through load() and reports each page to onNext, which draws either the
 * list or an empty-state view. mProfile is the shared state here: nomination, editing, the
 * empty-state username and fave counters all read it, and each of them does nothing or falls back
 * while it is still null.
 */
package co.pritanex.interloco.ui.profile;

import co.pritanex.interloco.data.network.api.model.Profile;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.data.store.FeedStore;
import co.pritanex.interloco.data.store.MomentStore;
import co.pritanex.interloco.data.store.ProfileStore;
import co.pritanex.interloco.data.store.TermStore;
import co.pritanex.interloco.data.store.UserStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.common.rx.LoadDataViewObserver;
import co.pritanex.interloco.ui.fave.FavedEvent;
import co.pritanex.interloco.ui.feed.BaseFeedPresenter;
import co.pritanex.interloco.utils.Singletons;
import co.pritanex.interloco.utils.UserUtils;
import co.pritanex.interloco.utils.otto.AndroidBus;

import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

import timber.log.Timber;

public class ProfilePresenter extends BaseFeedPresenter<ProfileMvpView> {
    /**
     * The id of the profile being shown. It is compared with the signed-in user to pick between
     * own-profile and other-profile behaviour.
     */
    private String mUserId;
    /**
     * Starts true, so the definitions tab is the first one loaded. onShowLikes and
     * onShowDefinitions are the only places that flip it.
     */
    private boolean showingDefinitions = true;
    private Profile mProfile;
    private AndroidBus mBus;
    private ProfileStore mProfileStore;
    private FeedStore mFeedStore;

    @Inject
    public ProfilePresenter(RxSubscriptions rxSubscriptions,
                            @Named("USER_ID") String userId,
                            TermStore termStore,
                            UserStore userStore,
                            MomentStore momentStore,
                            ProfileStore profileStore,
                            FeedStore feedStore) {
        super(rxSubscriptions, termStore, userStore, momentStore);
        mBus = Singletons.getBus();
        // onNext below calls renderList itself after choosing between the list and an empty-state
        // view, so these flags turn off the matching behaviour in the base class.
        setShouldRenderListOnResponse(false);
        setShouldShowNoMoreData(false);
        mProfileStore = profileStore;
        mFeedStore = feedStore;
        mUserId = userId;
    }

    @Override public void attachView(ProfileMvpView view) {
        // super.attachView must run first so that getView() returns this view in the lines below.
        super.attachView(view);
        // Registering makes onEvent receive FavedEvent posts while a view is attached. detachView
        // unregisters to balance this call.
        mBus.register(this);
        getView().markDefinitionsAsBeingShowed(showingDefinitions);
        getView().markLikesAsBeingShowed(!showingDefinitions);
        fetchProfileDetails();
    }

    @Override public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        mBus.unregister(this);
    }

    @Override protected Observable<List<Item>> load(int from) {
        // from is the paging offset and DEFAULT_LIMIT is the page size. Because the flag is read
        // on every call, toggling tabs and refreshing makes later pages come from the other
        // source.
        return showingDefinitions ? mFeedStore.getUserDefinitions(mUserId, from, DEFAULT_LIMIT) : mFeedStore.getVideosUserHasLiked(mUserId, from, DEFAULT_LIMIT);
    }

    @Override protected void onNext(List<Item> items, int from) {
        super.onNext(items, from);
        if (isViewAttached()) {
            // This check runs after super.onNext, so mModels already includes this page. The empty
            // state is shown only when the page is empty and nothing was loaded before it. An
            // empty later page falls through and re-renders the existing list.
            if (items.isEmpty() && mModels.isEmpty()) {
                if (UserUtils.isCurrentUser(mUserId)) {
                    getView().renderCurrentUserEmptyActivityView();
                } else {
                    // The profile request and the feed request run separately, so the feed can
                    // finish first. In that case the empty view gets an empty username.
                    String username = mProfile != null ? mProfile.getUser().getUsername() : "";
                    getView().renderEmptyActivityView(username);
                }
                getView().showLoadingMore(false);
            } else {
                getView().removeEmptyViewAndShowList();
                getView().renderList(mModels);
            }
        }
    }

    @Override protected String getStatName() {
        return "Profile";
    }

    private void fetchProfileDetails() {
        // The profile store may emit more than once, for example a cached copy followed by a fresh
        // one. Each emission replaces mProfile and is redrawn. The counter only numbers those
        // emissions in the debug log.
        subscribe(mProfileStore.get(mUserId), new LoadDataViewObserver<Profile>(getView()) {
            private int count = 0;

            @Override public void onNext(Profile profile) {
                count++;
                Timber.d("%s %d", mUserId, count);
                // mProfile is stored even when no view is attached, so actions taken later still
                // see the latest profile.
                mProfile = profile;
                if(isViewAttached()) {
                    getView().renderProfileDetails(profile);
                }
            }
        });
    }

    public void onNominate() {
        mTracker.track("Nominate");
        if (mProfile != null) {
            getView().showNominationView(mProfile.getUser());
        }
    }

    @SuppressWarnings("unused")
    public void onProfileEditClicked() {
        if (mProfile != null)
            Singletons.getBus().post(new UserWantsToEditProfileEvent(mProfile));
    }

    /**
     * After a nomination the feed is reloaded through onRefresh(true) so it reflects the change.
     */
    public void onDidNominate() {
        onRefresh(true);
    }

    public void onProfileUpdated(Profile profile) {
        mProfile = profile;
        if(isViewAttached()) {
            getView().renderProfileDetails(profile);
        }
    }

    public void onShowLikes() {
        // The guard makes a tap on the tab that is already active a no-op. The flag is flipped
        // before onRefresh so that load() fetches from the newly selected source.
        if (showingDefinitions) {
            showingDefinitions = false;
            getView().markDefinitionsAsBeingShowed(showingDefinitions);
            getView().markLikesAsBeingShowed(!showingDefinitions);
            onRefresh(true);
            mTracker.track("Likes");
        }
    }

    public void onShowDefinitions() {
        if (!showingDefinitions) {
            showingDefinitions = true;
            getView().markDefinitionsAsBeingShowed(showingDefinitions);
            getView().markLikesAsBeingShowed(!showingDefinitions);
            onRefresh(true);
            mTracker.track("Definitions");
        }
    }

    @Subscribe
    public void onEvent(FavedEvent event) {
        // The adjustment is only possible once a profile has loaded. Events that arrive earlier
        // are dropped, and the next fetched profile carries the server's counts.
        if (mProfile != null) {
            int increment;
            if (event.faved) increment = 1;
            else increment = -1;
            // On the user's own profile the count of things they faved changes. On someone else's
            // profile it is the count of times that user was faved. For example, an unfave while
            // viewing another user calls incrementFavedCount(-1). The returned Profile replaces
            // mProfile.
            if (UserUtils.isCurrentUser(mUserId)) {
                // Current user viewing them-self
                mProfile = mProfile.incrementFavesCount(increment);
            } else {
                // Current user viewing someone else
                mProfile = mProfile.incrementFavedCount(increment);
            }
            if(isViewAttached()) {
                getView().renderFaveStats(mProfile);
            }
        }
    }
}
