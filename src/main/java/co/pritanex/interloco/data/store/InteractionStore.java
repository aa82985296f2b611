/*
 * Gives access to the current user's interaction items. The list is served through Store's
 * staleWhileRevalidate under the "interaction" prefix, and a single item comes straight from
 * InteractionService. Passing a nomination is turned into a bookmark through BookmarkStore.
 */
package co.pritanex.interloco.data.store;

import co.pritanex.interloco.data.cache.ObjectCache;
import co.pritanex.interloco.data.network.api.InteractionService;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.utils.UserUtils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class InteractionStore extends Store {

    private final InteractionService interactionService;
    private final BookmarkStore mBookmarkStore;

    @Inject
    public InteractionStore(InteractionService interactionService, ObjectCache objectCache, BookmarkStore bookmarkStore) {
        super("interaction", objectCache);
        this.interactionService = interactionService;
        mBookmarkStore = bookmarkStore;
    }

    public Observable<List<Item>> getAll(Integer skip, Integer limit) {
        // Keyed only by the current user id, so all pages share one key per user, with skip passed
        // on to Store.
        return staleWhileRevalidate(UserUtils.currentUserIdSafe(),
                interactionService.getAll(skip, limit),
                skip,
                new TypeToken<List<Item>>() {});
    }

    public Observable<Item> get(final String interactionId) {
        return interactionService.get(interactionId);
    }

    /**
     * Passes the nomination by bookmarking the item's term and, if present, its definition.
     */
    public Observable<String> passNomination(Item item) {
        // Requires an item with a term; a null term throws a NullPointerException here.
        String termId = item.term().getId();
        String definitionId = item.hasHow() ? item.how().getKey() : null;
        return mBookmarkStore.bookmark(termId, definitionId, true);
    }


}
