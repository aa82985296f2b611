/*
 * Keeps, for the signed-in user, a list of the ids of moments marked with a what reaction, using
 * ListStore's cached list logic. Reactions are posted through MomentStore, and each response is
 * mapped to the moment id before ListStore's add or remove records it.
 */
package co.pritanex.interloco.data.store;

import co.pritanex.interloco.data.cache.ObjectCache;
import co.pritanex.interloco.data.network.api.UserService;
import co.pritanex.interloco.data.network.api.body.MomentReactionPostBody;
import co.pritanex.interloco.data.network.api.model.ReactionType;
import co.pritanex.interloco.utils.UserUtils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Stores the ids of the moments the current user has reacted to with a what.
 */
public class WhatStore extends ListStore<String> {

    private final MomentStore mMomentStore;
    private final UserService mUserService;

    @Inject
    public WhatStore(ObjectCache objectCache, MomentStore momentStore, UserService userService) {
        super("whats", objectCache);
        mMomentStore = momentStore;
        mUserService = userService;
    }

    @Override
    protected TypeToken<List<String>> getListTypeToken() {
        // The anonymous subclass keeps List<String> available at runtime, so Gson can deserialize
        // the cached list.
        return new TypeToken<List<String>>() {};
    }

    @Override
    protected String getAllKey() {
        // Keying the whole list by current user id keeps each user's whats apart.
        return UserUtils.currentUserId();
    }

    @Override
    protected String getIndividualItemKey(String momentId) {
        // The moment id itself is the per-item key.
        return momentId;
    }

    public Observable<List<String>> whats() {
        return getAll(mUserService.whats(UserUtils.currentUserId(), 0, 1000));
    }

    public Observable<Boolean> hasWhat(String momentId) {
        return contains(momentId);
    }

    public Observable<String> whatMoment(final String momentId) {
        // The returned moment is replaced by its id, so the stored item is a plain id string.
        return add(mMomentStore.react(momentId, new MomentReactionPostBody(ReactionType.WHAT))
                .map(moment -> momentId));
    }

    public Observable<String> unWhatMoment(final String momentId) {
        // The response is dropped and the id emitted, so remove is given the key that add stored.
        return remove(mMomentStore.react(momentId, new MomentReactionPostBody(ReactionType.UNDO))
                .map((momentStatus) -> momentId));
    }

}
