/*
 * Front for the current user's data. Status, search, suggested, faves and faved go through the
 * base class caching helpers under the "user" key prefix. Votes, bookmarks, the current user's
 * faves and followed collections are handed to their own stores. Up-votes and down-votes exclude
 * each other, so each vote first withdraws the opposite one. syncCurrentUserData refreshes the
 * delegated stores in the background, and clearCurrentUserData empties them.
 */
package co.pritanex.interloco.data.store;

import co.pritanex.interloco.data.cache.ObjectCache;
import co.pritanex.interloco.data.network.api.UserService;
import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.network.api.model.UserStatus;
import co.pritanex.interloco.ui.common.rx.HollowObserver;
import co.pritanex.interloco.utils.UserUtils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.schedulers.Schedulers;

@Singleton
public class UserStore extends Store {

    private final UserService mUserService;
    private final FaveStore mFaveStore;
    private final BookmarkStore mBookmarkStore;
    private final NiceStore mNiceStore;
    private final WhatStore mWhatStore;
    private final FollowedCollectionStore mFollowedCollectionStore;

    @Inject
    public UserStore(final ObjectCache objectCache,
                     final UserService userService,
                     final FaveStore faveStore,
                     final BookmarkStore bookmarkStore,
                     final NiceStore niceStore,
                     final WhatStore whatStore,
                     final FollowedCollectionStore followedCollectionStore) {

        super("user", objectCache);
        this.mUserService = userService;
        this.mFaveStore = faveStore;
        this.mBookmarkStore = bookmarkStore;
        this.mNiceStore = niceStore;
        this.mWhatStore = whatStore;
        this.mFollowedCollectionStore = followedCollectionStore;
    }

    public Observable<UserStatus> status() {
        // Keyed per user id: an id "42" gives the cache key "user:42status", so each id has its
        // own cached status.
        return staleWhileRevalidate(UserUtils.currentUserIdSafe() + "status", mUserService.status(), UserStatus.class);
    }

    public Observable<List<Avatar>> suggested(final String userId, final String termId, final Integer limit) {
        // Passing 0 means this list is always read from and written to the cache, under a key
        // built from the arguments.
        return staleWhileRevalidate("suggested:" + userId + ":" + termId + ":" + limit, mUserService.suggested(userId, termId, limit), 0, new TypeToken<List<Avatar>>() {});
    }

    public Observable<List<Avatar>> search(final String name, final Integer skip, final Integer limit) {
        // Only the first page is cached, under "user:" + name + "search"; pages with skip above 0
        // bypass the cache. skip is unboxed to int, so a null skip throws NullPointerException.
        return staleWhileRevalidate(name + "search", mUserService.search(name, skip, limit), skip, new TypeToken<List<Avatar>>() {});
    }

    /**
     * Votes use two stores: NiceStore for up-votes and WhatStore for down-votes, given vote names
     * here.
     */
    public Observable<List<String>> currentUserNices() {
        return mNiceStore.nices();
    }

    public Observable<Boolean> hasUpVoted(final String momentId) {
        return mNiceStore.hasNiced(momentId);
    }

    /**
     * A moment can't be both up-voted and down-voted, so any existing down-vote is removed first.
     * The nice request runs only after that step emits, since the second flatMap waits on the
     * first. If unWhatMoment completes without emitting, no nice is sent.
     */
    public Observable<String> upVoteMoment(final String momentId) {
        return hasDownVoted(momentId)
                .flatMap(downVoted -> {
                    if (downVoted) {
                        return unDownVoteMoment(momentId);
                    } else {
                        return Observable.just(momentId);
                    }
                })
                .flatMap(ignored -> mNiceStore.niceMoment(momentId));
    }

    public Observable<String> unUpVoteMoment(final String momentId) {
        return mNiceStore.unNiceMoment(momentId);
    }

    public Observable<Boolean> hasDownVoted(final String momentId) {
        return mWhatStore.hasWhat(momentId);
    }

    public Observable<String> unDownVoteMoment(final String momentId) {
        return mWhatStore.unWhatMoment(momentId);
    }

    /**
     * Mirror of upVoteMoment: any up-vote is withdrawn before the what is recorded.
     */
    public Observable<String> downVoteMoment(final String momentId) {
        return hasUpVoted(momentId)
                .flatMap(upVoted -> {
                    if (upVoted) {
                        return unUpVoteMoment(momentId);
                    } else {
                        return Observable.just(momentId);
                    }
                })
                .flatMap(ignored -> mWhatStore.whatMoment(momentId));
    }

    public Observable<String> bookmarkTerm(final String termId, final String howKey) {
        return mBookmarkStore.bookmark(termId, howKey);
    }

    public Observable<String> unBookmarkTerm(final String termId) {
        return mBookmarkStore.removeBookmark(termId);
    }

    public Observable<List<String>> bookmarks() {
        return mBookmarkStore.bookmarks();
    }

    public Observable<Boolean> hasBookmarkedTerm(final String termId) {
        return mBookmarkStore.hasBookmarked(termId);
    }

    public Observable<List<Avatar>> currentUserFaves() {
        return mFaveStore.faves();
    }

    public Observable<List<Avatar>> faves(final String userId, final Integer skip, final Integer limit) {
        // The cache key is "user:faves" + userId. As with search, only skip 0 reads and writes the
        // cache, and a null skip fails on unboxing.
        return staleWhileRevalidate("faves" + userId, mUserService.faves(userId, skip, limit), skip, new TypeToken<List<Avatar>>() {});
    }

    public Observable<List<Avatar>> faved(final String userId, final Integer skip, final Integer limit) {
        // Same scheme as faves under "faved" + userId, kept apart so the two lists never overwrite
        // each other.
        return staleWhileRevalidate("faved" + userId, mUserService.faved(userId, skip, limit), skip, new TypeToken<List<Avatar>>() {});
    }

    public Observable<Avatar> fave(final String userId, boolean fave) {
        // true adds a fave and false removes it; both return FaveStore's Avatar Observable.
        return fave ? mFaveStore.fave(userId) : mFaveStore.unfave(userId);
    }

    public Observable<Boolean> hasFaved(final String userId) {
        return mFaveStore.hasFaved(userId);
    }

    public Observable<List<String>> getFollowedCollections() {
        return mFollowedCollectionStore.getFollowedCollections();
    }

    public Observable<String> follow(final String collectionId) {
        return mFollowedCollectionStore.follow(collectionId);
    }

    public Observable<String> unfollow(final String collectionId) {
        return mFollowedCollectionStore.unfollow(collectionId);
    }

    public Observable<Boolean> hasFollowedCollection(final String collectionId) {
        return mFollowedCollectionStore.hasFollowed(collectionId);
    }

    public void syncCurrentUserData() {
        // Skipped for anonymous users. Each of the four loads is subscribed on the io scheduler
        // and retried once on error. Each subscription is discarded, so the loads can't be
        // cancelled and their results are not awaited.
        if (!UserUtils.isCurrentUserAnonymous()) {
            currentUserNices().retry(1).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new HollowObserver<>());
            bookmarks().retry(1).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new HollowObserver<>());
            currentUserFaves().retry(1).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new HollowObserver<>());
            getFollowedCollections().retry(1).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new HollowObserver<>());
        }
    }

    public void clearCurrentUserData() {
        // Only the delegated stores are cleared. Entries this store cached itself, such as status,
        // search and faves pages, stay under the "user" prefix.
        clearFaves();
        clearVotesCache();
        clearBookmarksCache();
        mFollowedCollectionStore.clear();
    }

    private void clearVotesCache() {
        mNiceStore.clear();
        mWhatStore.clear();
    }

    private void clearBookmarksCache() {
        mBookmarkStore.clear();
    }

    private void clearFaves() {
        mFaveStore.clear();
    }
}
