/*
 * Tracks which collections the current user follows, as a ListStore of collection ids keyed under
 * this class's canonical name. The full list is stored under the current user id and loaded from
 * UserService when absent. follow and unfollow call CollectionService and, on success, update both
 * the per-id marker and any cached list. hasFollowed checks only the marker.
 */
package co.pritanex.interloco.data.store;

import co.pritanex.interloco.data.cache.ObjectCache;
import co.pritanex.interloco.data.network.api.CollectionService;
import co.pritanex.interloco.data.network.api.UserService;
import co.pritanex.interloco.utils.UserUtils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class FollowedCollectionStore extends ListStore<String> {

    private final UserService mUserService;
    private CollectionService mCollectionService;

    @Inject
    public FollowedCollectionStore(ObjectCache objectCache, UserService userService, CollectionService collectionService) {
        super(FollowedCollectionStore.class.getCanonicalName(), objectCache);
        mUserService = userService;
        mCollectionService = collectionService;
    }

    public Observable<List<String>> getFollowedCollections() {
        return getAll(mUserService.followingCollectionIds(UserUtils.currentUserId()));
    }

    public Observable<String> follow(String collectionId) {
        // map turns the service's emission into the id so ListStore can key it; if the call fails,
        // nothing is emitted and the cache is left unchanged.
        return add(mCollectionService.follow(collectionId).map(aVoid -> collectionId));
    }

    public Observable<String> unfollow(String collectionId) {
        return remove(mCollectionService.unfollow(collectionId).map(aVoid -> collectionId));
    }

    public Observable<Boolean> hasFollowed(String collectionId) {
        return contains(collectionId);
    }

    @Override
    protected String getAllKey() {
        return UserUtils.currentUserId();
    }

    @Override
    protected String getIndividualItemKey(String collection) {
        // Ids are used as keys unchanged, which is why hasFollowed can pass the raw collection id
        // to contains.
        return collection;
    }

    @Override
    protected TypeToken<List<String>> getListTypeToken() {
        return new TypeToken<List<String>>() {};
    }
}
