/*
 * Tracks whether the user follows one collection and changes that on request. bind records the id
 * and asks the user store for the current state, which sets mFollowing, and the view if attached,
 * when the answer arrives. onFollow flips the state at once and sends a follow or unfollow
 * request. If that request fails, the old state is put back.
 */
package co.pritanex.interloco.ui.feed.collections.detail.follow;

import android.text.TextUtils;

import co.pritanex.interloco.data.store.UserStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.common.rx.HollowObserver;
import co.pritanex.interloco.ui.mvp.presenter.RxPresenter;

import javax.inject.Inject;

public class FollowCollectionPresenter extends RxPresenter<FollowCollectionMvpView> {

    private final UserStore userStore;

    private String collectionId;

    private boolean mFollowing = false;

    @Inject
    public FollowCollectionPresenter(RxSubscriptions rxSubscriptions,
                                     UserStore userStore) {
        super(rxSubscriptions);
        this.userStore = userStore;
    }


    public void bind(String collectionId) {
        this.collectionId = collectionId;
        fetchState(collectionId);
    }

    private void fetchState(String collectionId) {
        // A null or empty id sends no request, so mFollowing keeps its last value, which is false
        // if it was never set.
        if (!TextUtils.isEmpty(collectionId)) {
            subscribe(userStore.hasFollowedCollection(collectionId), new HollowObserver<Boolean>() {
                @Override
                public void onNext(Boolean following) {
                    mFollowing = following;
                    if (isViewAttached()) {
                        getView().markAsFollowed(following);
                    }
                }
            });
        }
    }


    public void onFollow() {
        // The view changes before the store answers. For example, following goes from false to
        // true, the toggle shows checked and the message appears. If the follow call then fails,
        // both go back to false.
        final boolean previouslyFollowing = mFollowing;
        mFollowing = !mFollowing;
        getView().markAsFollowed(mFollowing);
        if (mFollowing) {
            getView().showFollowCollectionMessage();
        }

        subscribe(mFollowing ? userStore.follow(collectionId) : userStore.unfollow(collectionId),
                new HollowObserver<String>() {
                    @Override
                    public void onError(Throwable e) {
                        // On failure the pre-request state is restored, so view and store agree
                        // again.
                        mFollowing = previouslyFollowing;
                        if (isViewAttached()) {
                            getView().markAsFollowed(mFollowing);
                        }
                    }
                });
    }
}
