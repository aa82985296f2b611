/*
 * Declares the feed endpoints as a Retrofit interface, and each method returns an RxJava
 * Observable that delivers one list of Item. The annotation on a method fixes the HTTP verb and
 * path. Each parameter becomes a query value under the key it names. Most calls page with skip and
 * limit and filter by a contentLang value. Retrofit generates the implementation, so these
 * signatures are the whole contract with the server.
 */
package co.pritanex.interloco.network.api;

import co.pritanex.interloco.network.api.response.Item;

import rx.Observable;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface FeedService {

    /**
     * This no-argument overload posts with no query values to the /feed path. The overload below
     * goes to /feed2/nominations, and Java tells the two apart only by their parameters.
     */
    @POST("/feed/nominated")
    Observable<List<Item>> getNominated();

    /**
     * skip is how many items to pass over and limit is the page size, so skip 20 with limit 10
     * asks for items 21 to 30. A null Integer leaves that key out of the query string.
     */
    @POST("/feed2/nominations")
    Observable<List<Item>> getNominated(@Query("userId") String userId,
                                 @Query("contentLang") String contentLang,
                                 @Query("skip") Integer skip,
                                 @Query("limit") Integer limit);

    @GET("/feed/following")
    Observable<List<Item>> getUserFollowing(@Query("userId") String userId,
                                     @Query("skip") Integer skip,
                                     @Query("limit") Integer limit);

    @GET("/feed/listed")
    Observable<List<Item>> getListed(@Query("contentLang") String contentLang,
                              @Query("skip") Integer skip,
                              @Query("limit") Integer limit);

    /**
     * Moments
     */
    @GET("/feed2/latest")
    Observable<List<Item>> getLatest(@Query("contentLang") String contentLang,
                              @Query("skip") Integer skip,
                              @Query("limit") Integer limit);

    @GET("/feed2/wanted")
    Observable<List<Item>> getCreateFeed(@Query("contentLang") String contentLang,
                                  @Query("skip") Integer skip,
                                  @Query("limit") Integer limit);

    @GET("/feed2/activity")
    Observable<List<Item>> getActivityFeed(@Query("contentLang") String contentLang,
                        @Query("skip") Integer skip,
                        @Query("limit") Integer limit);

    /**
     * Moments
     */
    @GET("/feed2/top")
    Observable<List<Item>> getTopMomentsForTerm(@Query("termId") String termId,
                                         @Query("exclude") String exclude,
                                         @Query("skip") Integer skip,
                                         @Query("limit") Integer limit);

    /**
     * This call is a POST, but like the GET calls it sends its paging values in the query string
     * and has no body.
     */
    @POST("/feed/featured")
    Observable<List<Item>> getFeatured(@Query("contentLang") String contentLang,
                                @Query("skip") Integer skip,
                                @Query("limit") Integer limit);

    /**
     * The search text goes out under the key title, not under a key named query.
     */
    @GET("/feed/search")
    Observable<List<Item>> searchAll(@Query("title") String query,
                              @Query("contentLang") String contentLang,
                              @Query("skip") Integer skip,
                              @Query("limit") Integer limit);

    /**
     * This call hits the same path as searchAll and adds an empty flag. Because empty is a
     * primitive boolean, it is sent on every call as true or false, while the boxed skip and limit
     * can be left out by passing null.
     */
    @GET("/feed/search")
    Observable<List<Item>> search(@Query("title") String query,
                           @Query("contentLang") String contentLang,
                           @Query("empty") boolean empty,
                           @Query("skip") Integer skip,
                           @Query("limit") Integer limit);

    /**
     * This uses the same /feed2/latest path as getLatest and adds a userId query value. The
     * parameter named queryString carries that user id.
     */
    @GET("/feed2/latest")
    Observable<List<Item>> getUserDefinitions(@Query("userId") String queryString,
                                       @Query("contentLang") String contentLang,
                                       @Query("skip") Integer skip,
                                       @Query("limit") Integer limit);
}
