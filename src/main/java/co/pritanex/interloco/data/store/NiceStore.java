/*
 * Keeps the ids of the moments the current user has niced, as a ListStore list named "nices" and
 * keyed by the current user's id. nices loads the list from UserService. niceMoment and
 * unNiceMoment first post a NICE or UNDO reaction through MomentStore, then map the result to the
 * moment id that add or remove receives.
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
 * Stores the ids of the moments the current user has reacted to with a nice.
 */
public class NiceStore extends ListStore<String> {

    private final MomentStore mMomentStore;
    private final UserService mUserService;

    @Inject
    public NiceStore(ObjectCache objectCache, MomentStore momentStore, UserService userService) {
        super("nices", objectCache);
        mMomentStore = momentStore;
        mUserService = userService;
    }

    @Override
    protected TypeToken<List<String>> getListTypeToken() {
        // The anonymous subclass keeps List<String> as the element type at runtime, for Gson.
        return new TypeToken<List<String>>() {};
    }

    @Override
    protected String getAllKey() {
        // The key follows the signed-in user, so each user's list is kept under its own key.
        return UserUtils.currentUserId();
    }

    @Override
    protected String getIndividualItemKey(String momentId) {
        return momentId;
    }

    public Observable<List<String>> nices() {
        // Asks for entries from 0 with a limit of 1000, so this call returns at most 1000 ids.
        return getAll(mUserService.nices(UserUtils.currentUserId(), 0, 1000));
    }

    public Observable<Boolean> hasNiced(String momentId) {
        return contains(momentId);
    }

    public Observable<String> niceMoment(final String momentId) {
        // The map replaces the MomentStatus with the id, so add sees the id only after react
        // emits. If react fails, no id is mapped.
        return add(mMomentStore.react(momentId, new MomentReactionPostBody(ReactionType.NICE))
                .map(momentStatus -> momentId));
    }

    public Observable<String> unNiceMoment(final String momentId) {
        return remove(mMomentStore.react(momentId, new MomentReactionPostBody(ReactionType.UNDO))
                .map(momentStatus -> momentId));
    }
}
