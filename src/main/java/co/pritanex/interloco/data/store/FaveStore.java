/*
 * Caches the current user's favourited users as Avatar objects. It wraps UserService calls in the
 * ListStore operations and files the list under the current user's id.
 */
package co.pritanex.interloco.data.store;

import co.pritanex.interloco.data.cache.ObjectCache;
import co.pritanex.interloco.data.network.api.UserService;
import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.utils.UserUtils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

class FaveStore extends ListStore<Avatar> {
    private final UserService mUserService;

    @Inject
    public FaveStore(ObjectCache objectCache, UserService userService) {
        super("faves", objectCache);
        mUserService = userService;
    }

    public Observable<List<Avatar>> faves() {
        return getAll(mUserService.faves(UserUtils.currentUserId(), 0, 1000));
    }

    public Observable<Avatar> fave(String userId) {
        return add(mUserService.fave(userId));
    }

    public Observable<Avatar> unfave(String userId) {
        return remove(mUserService.unfave(userId));
    }

    public Observable<Boolean> hasFaved(String userId) {
        return contains(userId);
    }

    @Override protected String getAllKey() {
        return UserUtils.currentUserId();
    }

    @Override protected String getIndividualItemKey(Avatar avatar) {
        // Avatars are keyed by their id, and a null avatar gives a null key instead of throwing.
        return avatar != null ? avatar.getId() : null;
    }

    /**
     * The anonymous subclass keeps the List<Avatar> element type at runtime for Gson, which a
     * plain List.class would lose to erasure.
     */
    @Override protected TypeToken<List<Avatar>> getListTypeToken() {
        return new TypeToken<List<Avatar>>() {};
    }
}
