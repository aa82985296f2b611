/*
 * Declares the Retrofit endpoints that read lists of Item for feeds, collections and searches,
 * plus one call that adds a term to a collection. Retrofit builds the implementation from the
 * annotations. Each method maps to one relative path under the configured base URL. @Path values
 * fill the braces, and @Query values become query parameters. Each call returns an RxJava
 * Observable, so the request is sent when it is subscribed to, and the parsed response is then
 * emitted. Most list calls take skip and limit and pass them to the server unchanged as query
 * parameters.
 */
package co.pritanex.interloco.data.network.api;

import co.pritanex.interloco.data.network.api.response.Item;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

public interface FeedService {

    /**
     * Both termId and collectionId go out as query parameters rather than path segments, so this
     * call shares no path with the collection endpoints below.
     */
    @GET("/feed3/top")
    Observable<List<Item>> getTopMomentsForTerm(@Query("termId") String id,
                                               @Query("collectionId") String collectionId,
                                               @Query("skip") Integer skip,
                                               @Query("limit") Integer limit);

    // Collections

    @GET("/feed3/collection")
    Observable<List<Item>> getCollections(
            @Query("contentLang") String contentLang,
            @Query("skip") Integer skip,
            @Query("limit") Integer limit);

    /**
     * A POST with both ids in the path and no request body; the response is parsed as a single
     * Item, not a list.
     */
    @POST("/collection/{collectionId}/term/{termId}")
    Observable<Item> addTermToCollection(@Path("collectionId") String collectionId,
                                         @Path("termId") String termId);

    /**
     * Differs from getCollectionBestFeed only in its last path segment, latest instead of best;
     * both take the same collection id and paging parameters.
     */
    @GET("/feed3/collection/{collectionId}/latest")
    Observable<List<Item>> getCollectionLatestFeed(
            @Path("collectionId") String collectionId,
            @Query("skip") Integer skip,
            @Query("limit") Integer limit);

    @GET("/feed3/collection/{collectionId}/best")
    Observable<List<Item>> getCollectionBestFeed(
            @Path("collectionId") String collectionId,
            @Query("skip") Integer skip,
            @Query("limit") Integer limit);

    /**
     * Uses the same collection path and paging as the two feed calls above, but reads the terms
     * segment.
     */
    @GET("/feed3/collection/{collectionId}/terms")
    Observable<List<Item>> getCollectionTerms(
            @Path("collectionId") String collectionId,
            @Query("skip") Integer skip,
            @Query("limit") Integer limit);

    // Feeds

    @GET("/feed3/explore")
    Observable<List<Item>> getExplore(@Query("uiLang") String language,
        @Query("skip") Integer skip,
        @Query("limit") Integer limit);

    /**
     * The leaderboard id is a path segment, so the caller picks the board by string; unlike most
     * feeds here, no language parameter is sent.
     */
    @GET("/feed3/leaderboard/{leaderboardId}")
    Observable<List<Item>> getLeaderboard(
            @Path("leaderboardId") String leaderboard,
            @Query("skip") Integer skip,
            @Query("limit") Integer limit);

    /**
     * Shares the /feed3/latest path with getUserDefinitions. This variant sends contentLang and
     * the other sends userId, so the two requests differ only in their query parameters.
     */
    @GET("/feed3/latest")
    Observable<List<Item>> getLatest(@Query("contentLang") String language, @Query("skip") Integer skip, @Query("limit") Integer limit);

    @GET("/feed3/latest")
    Observable<List<Item>> getUserDefinitions(@Query("userId") String userId,
                                @Query("skip") Integer skip,
                                @Query("limit") Integer limit);

    /**
     * Takes no parameters, so every subscription requests the category list with no paging and no
     * language.
     */
    @GET("/feed3/category")
    Observable<List<Item>> getCategories();

    @GET("/feed3/hottest")
    Observable<List<Item>> getHottest(@Query("contentLang") String contentLang,
                                      @Query("skip") Integer skip,
                                      @Query("limit") Integer limit);

    /**
     * Unlike getHottest, it sends no contentLang, only skip and limit.
     */
    @GET("/feed3/hot")
    Observable<List<Item>> getHot(@Query("skip") Integer skip, @Query("limit") Integer limit);

    @GET("/feed3/activity")
    Observable<List<Item>> getActivityFeed(@Query("contentLang") String language, @Query("skip") Integer skip, @Query("limit") Integer limit);

    /**
     * Filters by userId, as getUserDefinitions does, but reads the separate /feed3/nice path.
     */
    @GET("/feed3/nice")
    Observable<List<Item>> getVideosUserHasLiked(@Query("userId") String userId,
                                @Query("skip") Integer skip,
                                @Query("limit") Integer limit);

    @GET("/feed3/featured")
    Observable<List<Item>> getFeatured(@Query("contentLang") final String contentLang,
                                       @Query("skip") final Integer skip,
                                       @Query("limit") final Integer limit);

    @GET("/feed3/wanted")
    Observable<List<Item>> getCreateFeed(@Query("contentLang") String language,
                                         @Query("skip") Integer skip,
                                         @Query("limit") Integer limit);

    // Search

    @GET("/feed3/search")
    Observable<List<Item>> searchAll(@Query("title") String title, @Query("contentLang") String language, @Query("skip") Integer skip, @Query("limit") Integer limit);

    /**
     * Uses the same path as searchAll and adds a boolean sent under the query name empty. Because
     * it is a primitive, it is always present in the request, as either true or false.
     */
    @GET("/feed3/search")
    Observable<List<Item>> search(@Query("title") String title,
                                         @Query("contentLang") String language,
                                         @Query("empty") boolean withoutWantedType,
                                         @Query("skip") Integer skip,
                                         @Query("limit") Integer limit);

    /**
     * Narrows the search to the term path and adds collectionId as a query parameter, which
     * searchAll and search do not send.
     */
    @GET("/feed3/search/term")
    Observable<List<Item>> searchTerms(@Query("title") String title,
                                                        @Query("contentLang") String language,
                                                        @Query("collectionId") String collectionId,
                                                        @Query("skip") Integer skip,
                                                        @Query("limit") Integer limit);
}
