/*
 * Serves feed lists of Item from FeedService, mostly through Store's staleWhileRevalidate under
 * the "feeds" prefix. Each feed gets its own cache key, made by joining a feed name to a language,
 * user or collection id. Search, hot, leaderboard, top-moments and add-term calls go to the
 * service with no cache key. getCategories also hands each collection found in the categories to
 * CollectionStore for a last-visited entry.
 */
package co.pritanex.interloco.data.store;

import co.pritanex.interloco.data.cache.ObjectCache;
import co.pritanex.interloco.data.network.api.FeedService;
import co.pritanex.interloco.data.network.api.model.Category;
import co.pritanex.interloco.data.network.api.model.Collection;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.utils.Singletons;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * The injector keeps one shared instance, so all callers read and write the same cache keys
 * through it.
 */
@Singleton
public class FeedStore extends Store {
    private final FeedService feedService;
    private final CollectionStore collectionStore;

    @Inject
    public FeedStore(ObjectCache objectCache, FeedService feedService, CollectionStore collectionStore) {
        super("feeds", objectCache);
        this.feedService = feedService;
        this.collectionStore = collectionStore;
    }

    public Observable<List<Item>> getLatest(String contentLanguage, Integer skip, Integer limit) {
        // The key ignores skip and limit, so language "en" gives the key "latesten" for every
        // page; skip is passed separately to Store.
        return getFeed("latest" + contentLanguage, feedService.getLatest(contentLanguage, skip, limit), skip);
    }

    public Observable<List<Item>> getUserDefinitions(String userId, Integer skip, Integer limit) {
        // Unlike the other keys, the user id comes first: id "u1" gives "u1userDefinitions".
        return getFeed(userId + "userDefinitions", feedService.getUserDefinitions(userId, skip, limit), skip);
    }

    public Observable<List<Item>> getFeatured(String contentLanguage, Integer skip, Integer limit) {
        return getFeed("featured" + contentLanguage, feedService.getFeatured(contentLanguage, skip, limit), skip);
    }

    public Observable<List<Item>> getExplore(String uiLang, Integer skip, Integer limit) {
        return getFeed("explore" + uiLang, feedService.getExplore(uiLang, skip, limit), skip);
    }

    public Observable<List<Item>> getActivityFeed(String contentLanguage, Integer skip, Integer limit) {
        return getFeed("activity" + contentLanguage, feedService.getActivityFeed(contentLanguage, skip, limit), skip);
    }

    public Observable<List<Item>> getCreateFeed(String contentLanguage, Integer skip, Integer limit) {
        return getFeed("create" + contentLanguage, feedService.getCreateFeed(contentLanguage, skip, limit), skip);
    }

    public Observable<List<Item>> searchAll(String query, String contentLanguage, Integer skip, Integer limit) {
        // Search results go straight to the service, so they are neither cached nor keyed.
        return feedService.searchAll(query, contentLanguage, skip, limit);
    }

    public Observable<List<Item>> search(String query, String contentLanguage, boolean empty, Integer skip, Integer limit) {
        return feedService.search(query, contentLanguage, empty, skip, limit);
    }

    public Observable<List<Item>> searchTerms(String query, String contentLanguage, String collectionId, Integer skip, Integer limit) {
        return feedService.searchTerms(query, contentLanguage, collectionId, skip, limit);
    }

    public Observable<List<Item>> getTopMomentsForTerm(String termId, String collectionId, Integer skip, Integer limit) {
        return feedService.getTopMomentsForTerm(termId, collectionId, skip, limit);
    }

    public Observable<List<Item>> getVideosUserHasLiked(String userId, Integer skip, Integer limit) {
        return getFeed("likes" + userId, feedService.getVideosUserHasLiked(userId, skip, limit), skip);
    }

    /**
     * Takes no language and, like the search calls, bypasses the cache.
     */
    public Observable<List<Item>> getHot(Integer skip, Integer limit) {
        return feedService.getHot(skip, limit);
    }

    public Observable<List<Item>> getLeaderboard(String leaderboardId, Integer skip, Integer limit) {
        return feedService.getLeaderboard(leaderboardId, skip, limit);
    }

    /**
     * The int skip here is boxed to Integer when passed to getFeed.
     */
    public Observable<List<Item>> getHottest(String contentLanguage, int skip, int limit) {
        return getFeed("hottest" + contentLanguage, feedService.getHottest(contentLanguage, skip, limit), skip);
    }

    public Observable<List<Item>> getCollections(String contentLanguage, int skip, int limit) {
        return getFeed("collections" + contentLanguage, feedService.getCollections(contentLanguage, skip, limit), skip);
    }

    public Observable<List<Item>> getCollectionLatestFeed(String collectionId, Integer skip, Integer limit) {
        // Keyed by collection id, so each collection has separate latest, best and terms entries,
        // for example "collectionsLatest" followed by the id.
        return getFeed("collectionsLatest" + collectionId, feedService.getCollectionLatestFeed(collectionId, skip, limit), skip);
    }
    public Observable<List<Item>> getCollectionBestFeed(String collectionId, Integer skip,Integer limit) {
        return getFeed("collectionsBest" + collectionId, feedService.getCollectionBestFeed(collectionId, skip, limit), skip);
    }

    public Observable<List<Item>> getCollectionTerms(String collectionId, int skip, int limit) {
        return getFeed("collectionsTerms" + collectionId, feedService.getCollectionTerms(collectionId, skip, limit), skip);
    }

    public Observable<Item> addTermToCollection(String collectionId, String termId) {
        // This is a write, so it is passed through without touching any cached collection feed.
        return feedService.addTermToCollection(collectionId, termId);
    }

    public Observable<List<Item>> getCategories() {
        // Keyed by the current UI language rather than a parameter and always fetched with skip 0,
        // so there is one cached category list per language.
        return getFeed("categories" + Singletons.getCurrentUiLang(), feedService.getCategories(), 0)
                .doOnNext(items -> {
                    for (Item item : items) {
                        Category category = item.category();
                        // Skips items with no category and categories whose collection list is
                        // null or empty.
                        if (category != null && category.collections() != null && !category.collections().isEmpty()) {
                            for (Collection collection : category.collections()) {
                                collectionStore.storeCollectionLastVisitedIfAbsent(collection);
                            }
                        }
                    }
                });
    }



    private Observable<List<Item>> getFeed(String key, Observable<List<Item>> observable, Integer skip) {
        // A new anonymous TypeToken subclass keeps the generic List<Item> type so Store can read
        // and write it with Gson.
        return this.staleWhileRevalidate(key, observable, skip, new TypeToken<List<Item>>() {});
    }
}
