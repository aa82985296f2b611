/*
 * Tracks whether the current user has faved one avatar and keeps the view's icon in sync with it.
 * bind decides whether faving applies and loads the stored state. onFave flips the state at once,
 * broadcasts a FavedEvent and sends the request, then restores and rebroadcasts the old state on
 * failure. onEvent applies broadcasts for the same avatar id, so every presenter showing that
 * avatar agrees. The presenter joins the bus in attachView and leaves it in detachView, so events
 * reach it only while a view is attached.
 */
package co.pritanex.interloco.ui.fave;

import android.text.TextUtils;

import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.store.UserStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.common.rx.HollowObserver;
import co.pritanex.interloco.ui.mvp.presenter.RxPresenter;
import co.pritanex.interloco.utils.Singletons;
import co.pritanex.interloco.utils.UserUtils;
import co.pritanex.interloco.utils.otto.AndroidBus;

import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import timber.log.Timber;

public class FaveAvatarPresenter extends RxPresenter<FaveAvatarMvpView> {

    final UserStore mUserStore;

    private Avatar mAvatar;
    /**
     * Stays false until bind gets a non-null, non-anonymous avatar other than the current user;
     * onFave, onEvent and the fetch on attach all check it.
     */
    private boolean mCanBeFaved = false;
    private boolean mHasBeenFaved = false;

    private AndroidBus mBus = Singletons.getBus();

    @Inject
    public FaveAvatarPresenter(final RxSubscriptions rxSubscriptions, final UserStore userStore) {
        super(rxSubscriptions);

        mUserStore = userStore;
    }

    @Override
    public void attachView(FaveAvatarMvpView mvpView) {
        super.attachView(mvpView);

        mBus.register(this);

        // Replays the result of a bind that ran before any view was attached.
        getView().shouldShowFaveOption(mCanBeFaved);

        if(mCanBeFaved) {
            fetchHasBeenFaved(mAvatar);
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);

        mBus.unregister(this);
    }

    public void bind(final Avatar avatar) {
        mAvatar = avatar;
        // For example, binding the current user's own avatar gives false, which hides the fave
        // option and skips the fetch.
        mCanBeFaved = avatar != null
                && !avatar.isAnonymous()
                && !UserUtils.isCurrentUser(avatar);

        if(isViewAttached()) {
            getView().shouldShowFaveOption(mCanBeFaved);
        }

        if(mCanBeFaved) {
            fetchHasBeenFaved(avatar);
        }
    }

    public void onFave() {
        if(mCanBeFaved) {
            // Captured before the flip, so the error callback restores the value from before this
            // tap even if later taps change the field.
            final boolean previouslyFaved = mHasBeenFaved;
            mHasBeenFaved = !mHasBeenFaved;
            // The view is used without a check, so onFave expects a view to be attached.
            getView().markAsFaved(mHasBeenFaved);
            // This presenter is on the bus too, so its own onEvent also receives the event and
            // sets the same value.
            mBus.postOnMain(new FavedEvent(mAvatar, mHasBeenFaved));

            subscribe(
                    mUserStore.fave(mAvatar.getId(), mHasBeenFaved),
                    new HollowObserver<Avatar>() {
                        @Override
                        public void onError(Throwable throwable) {
                            Timber.d(throwable, "Error faving user %s", mAvatar.getId());
                            // The pre-request state is restored and re-broadcast so that other
                            // presenters revert too.
                            mHasBeenFaved = previouslyFaved;
                            mBus.postOnMain(new FavedEvent(mAvatar, mHasBeenFaved));
                            if(isViewAttached()) {
                                getView().markAsFaved(mHasBeenFaved);
                            }
                        }
                    }
            );
        }
    }

    @Subscribe
    public void onEvent(final FavedEvent favedEvent) {
        if(mAvatar != null
                && mCanBeFaved
                && TextUtils.equals(favedEvent.mAvatar.getId(), mAvatar.getId())) {
            mHasBeenFaved = favedEvent.faved;
            if(isViewAttached()) {
                getView().markAsFaved(favedEvent.faved);
            }
        }
    }

    private void fetchHasBeenFaved(Avatar avatar) {
        // A null avatar fetches nothing, and the stored state stays as it was.
        if(avatar != null) {
            subscribe(mUserStore.hasFaved(avatar.getId()), new HollowObserver<Boolean>() {
                @Override
                public void onError(Throwable throwable) {
                    Timber.d(throwable, "Error loading hasFaved");
                }
                @Override public void onNext(Boolean faved) {
                    // The fetched value is applied only while a view is attached; the next
                    // attachView fetches again.
                    if(isViewAttached()) {
                        getView().markAsFaved(faved);
                        mHasBeenFaved = faved;
                    }
                }
            });
        }
    }
}
