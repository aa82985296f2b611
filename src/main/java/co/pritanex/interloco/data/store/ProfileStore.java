package co.pritanex.interloco.data.store;

import android.content.Context;
import android.net.Uri;

import co.pritanex.interloco.data.cache.ObjectCache;
import co.pritanex.interloco.data.network.FileUploadService;
import co.pritanex.interloco.data.network.api.ProfileService;
import co.pritanex.interloco.data.network.api.body.ProfileUpdatePostBody;
import co.pritanex.interloco.data.network.api.model.Profile;
import co.pritanex.interloco.utils.UserUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * User profiles, cached by user id. Updates always concern the current user.
 */
@Singleton
public class ProfileStore extends Store {

    private final ProfileService mProfileService;
    private final FileUploadService mFileUploadService;

    @Inject
    public ProfileStore(ObjectCache objectCache,
                        ProfileService profileService,
                        FileUploadService fileUploadService) {
        super("profile", objectCache);
        mProfileService = profileService;
        mFileUploadService = fileUploadService;
    }

    /**
     * Emits the cached profile first, if there is one, then the one from the network.
     */
    public Observable<Profile> get(String userId) {
        return staleWhileRevalidate(userId, mProfileService.get(userId), Profile.class);
    }

    /**
     * Only the non-null fields of the body change. The profile returned replaces the cached one.
     */
    public Observable<Profile> update(ProfileUpdatePostBody body) {
        return updateCache(UserUtils.currentUserId(), mProfileService.update(body));
    }

    public Observable<Profile> updateHeadline(String headline) {
        ProfileUpdatePostBody body = new ProfileUpdatePostBody();
        body.headline = headline;
        return update(body);
    }

    /**
     * Uploads the image, then sets its URL as the avatar.
     */
    public Observable<Profile> updateAvatarImage(Context context, Uri imageUri) {
        return mFileUploadService.uploadFile(context, imageUri, "jpg")
                .flatMap(parseFile -> {
                    ProfileUpdatePostBody body = new ProfileUpdatePostBody();
                    body.avatarUrl = parseFile.getUrl();
                    return update(body);
                });
    }

    /**
     * Uploads the image, then sets its URL as the cover.
     */
    public Observable<Profile> updateCoverImage(Context context, Uri imageUri) {
        return mFileUploadService.uploadFile(context, imageUri, "jpg")
                .flatMap(parseFile -> {
                    ProfileUpdatePostBody body = new ProfileUpdatePostBody();
                    body.coverUrl = parseFile.getUrl();
                    return update(body);
                });
    }
}
