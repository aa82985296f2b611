/*
 * Presenter for a profile edit screen that keeps the current Profile and renders it whenever a
 * view attaches. Avatar and cover clicks ask the view to open an image chooser. A chosen image is
 * uploaded through ProfileStore with a loading indicator shown, and the returned Profile replaces
 * the cached one and is redrawn. Saving sends the view's headline to the store and posts events on
 * the shared bus. All store calls go through RxPresenter's subscribe.
 */
package co.pritanex.interloco.ui.profile;

import android.net.Uri;

import co.pritanex.interloco.data.network.api.model.Profile;
import co.pritanex.interloco.data.store.ProfileStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.common.rx.LoadDataViewObserver;
import co.pritanex.interloco.ui.mvp.presenter.RxPresenter;
import co.pritanex.interloco.utils.Singletons;

import javax.inject.Inject;
import javax.inject.Named;

public class ProfileEditPresenter extends RxPresenter<ProfileEditMvpView> {

    private ProfileStore mProfileStore;
    /**
     * Starts as the injected PROFILE binding and is replaced by each Profile an image upload
     * emits.
     */
    private Profile mProfile;

    @Inject
    public ProfileEditPresenter(RxSubscriptions rxSubscriptions,
                                ProfileStore profileStore,
                                @Named("PROFILE") Profile profile) {
        super(rxSubscriptions);
        mProfile = profile;
        mProfileStore = profileStore;
    }

    @Override
    public void attachView(ProfileEditMvpView mvpView) {
        super.attachView(mvpView);
        // mProfile holds the injected profile or the latest one returned by an upload, so a
        // reattach renders the current image.
        getView().renderProfileDetails(mProfile);
    }

    public void onAvatarClicked() {
        getView().showProfileImageChooser();
    }

    public void onCoverImageClicked() {
        getView().showCoverImageChooser();
    }

    /**
     * Upload callbacks can arrive after the view has detached, so they check isViewAttached before
     * touching the view, while a null view at call time is not handled here.
     */
    public void onAvatarPictureSelected(Uri selectedImageUri) {
        getView().showProfileImageLoading(true);
        subscribe(mProfileStore.updateAvatarImage(getView().getContext(), selectedImageUri), new LoadDataViewObserver<Profile>(getView()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (ProfileEditPresenter.this.isViewAttached()) {
                    ProfileEditPresenter.this.getView().showProfileImageLoading(false);
                }
            }

            @Override
            public void onNext(Profile profile) {
                // Cached before the attachment check, so an upload that finishes while detached
                // still shows up on the next attachView.
                mProfile = profile;
                if (ProfileEditPresenter.this.isViewAttached()) {
                    ProfileEditPresenter.this.getView().showProfileImageLoading(false);
                    ProfileEditPresenter.this.getView().renderProfileDetails(profile);
                }
            }
        });
    }

    /**
     * Same flow as the avatar upload, but through updateCoverImage and the cover loading
     * indicator.
     */
    public void onCoverPictureSelected(Uri coverPictureUri) {
        getView().showCoverImageLoading(true);
        subscribe(mProfileStore.updateCoverImage(getView().getContext(), coverPictureUri), new LoadDataViewObserver<Profile>(getView()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (ProfileEditPresenter.this.isViewAttached()) {
                    ProfileEditPresenter.this.getView().showCoverImageLoading(false);
                }
            }

            @Override
            public void onNext(Profile profile) {
                mProfile = profile;
                if (ProfileEditPresenter.this.isViewAttached()) {
                    ProfileEditPresenter.this.getView().showCoverImageLoading(false);
                    ProfileEditPresenter.this.getView().renderProfileDetails(profile);
                }
            }
        });
    }

    public Profile getProfile() {
        return mProfile;
    }

    public void onProfileSaveClicked() {
        // ProfileUpdatedEvent is posted only when the store emits the saved profile, after the
        // observer's default onNext has run.
        subscribe(mProfileStore.updateHeadline(getView().getHeadline()), new LoadDataViewObserver<Profile>(getView()) {
            @Override
            public void onNext(Profile profile) {
                super.onNext(profile);
                Singletons.getBus().post(new ProfileUpdatedEvent(profile));
            }
        });
        // Posted straight after subscribing, whether or not the headline save has emitted or
        // failed yet.
        Singletons.getBus().post(new UserFinishedEditingProfileEvent());
    }
}
