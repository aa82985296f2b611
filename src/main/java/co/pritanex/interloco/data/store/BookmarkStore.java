/*
 * Keeps the current user's bookmarked term ids as a list of strings, putting network calls from
 * UserService and TermService behind the list handling inherited from ListStore. Each public
 * method wraps one remote request in a ListStore operation (getAll, add, remove or contains), and
 * the whole list is filed under the signed-in user's id.
 */
package co.pritanex.interloco.data.store;

import co.pritanex.interloco.data.cache.ObjectCache;
import co.pritanex.interloco.data.network.api.TermService;
import co.pritanex.interloco.data.network.api.UserService;
import co.pritanex.interloco.data.network.api.body.BookmarkPostBody;
import co.pritanex.interloco.utils.UserUtils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class BookmarkStore extends ListStore<String> {
    private final UserService mUserService;
    private final TermService mTermService;

    @Inject
    public BookmarkStore(ObjectCache objectCache,
                         UserService userService,
                         TermService termService) {
        super("bookmark", objectCache);
        mUserService = userService;
        mTermService = termService;
    }

    @Override protected String getAllKey() {
        return UserUtils.currentUserId();
    }

    /**
     * Items are plain term ids, so each id is its own key.
     */
    @Override protected String getIndividualItemKey(String item) {
        return item;
    }

    public Observable<List<String>> bookmarks() {
        return getAll(mUserService.bookmarks(UserUtils.currentUserId(), 0, 1000));
    }

    public Observable<Boolean> hasBookmarked(String termId) {
        return contains(termId);
    }

    /**
     * Same as the three-argument form with pass set to false.
     */
    public Observable<String> bookmark(String termId, String howKey) {
        return bookmark(termId, howKey, false);
    }

    /**
     * The server's reply is mapped to termId, so add receives the same id that
     * getIndividualItemKey uses as the key.
     */
    public Observable<String> bookmark(String termId, String howKey, boolean pass) {
        return add(
                mTermService.createBookmark(termId, new BookmarkPostBody(termId, howKey, pass))
                        .map(termStatus -> termId)
        );
    }

    public Observable<String> removeBookmark(String termId) {
        return remove(mTermService.deleteBookmark(termId).map(termStatus -> termId));
    }

    @Override protected TypeToken<List<String>> getListTypeToken() {
        return new TypeToken<List<String>>() {};
    }
}
