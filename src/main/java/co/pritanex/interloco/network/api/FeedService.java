package co.pritanex.interloco.network.api;

import co.pritanex.interloco.network.api.response.Item;

import d.b_2;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * Paging values are boxed Integers. Retrofit leaves a null query value out of the URL, so a null
 * skip or limit is never sent.
 */
public interface FeedService {

    /**
     * This overload has the same name as the next one but a different path and no query, so
     * choosing an overload chooses the endpoint.
     */
    @POST("/feed/nominated")
    b_2<List<Item>> getNominated();

    @POST("/feed2/nominations")
    b_2<List<Item>> getNominated(@Query("userId") String userId,
                                 @Query("contentLang") String contentLang,
                                 @Query("skip") Integer skip,
                                 @Query("limit") Integer limit);

    @GET("/feed/following")
    b_2<List<Item>> getUserFollowing(@Query("userId") String userId,
                                     @Query("skip") Integer skip,
                                     @Query("limit") Integer limit);

    @GET("/feed/listed")
    b_2<List<Item>> getListed(@Query("contentLang") String contentLang,
                              @Query("skip") Integer skip,
                              @Query("limit") Integer limit);

    /**
     * Moments
     */
    @GET("/feed2/latest")
    b_2<List<Item>> getLatest(@Query("contentLang") String contentLang,
                              @Query("skip") Integer skip,
                              @Query("limit") Integer limit);

    @GET("/feed2/wanted")
    b_2<List<Item>> getCreateFeed(@Query("contentLang") String contentLang,
                                  @Query("skip") Integer skip,
                                  @Query("limit") Integer limit);

    @GET("/feed2/activity")
    b_2<List<Item>> getActivityFeed(@Query("contentLang") String contentLang,
                        @Query("skip") Integer skip,
                        @Query("limit") Integer limit);

    /**
     * Moments
     */
    @GET("/feed2/top")
    b_2<List<Item>> getTopMomentsForTerm(@Query("termId") String termId,
                                         @Query("exclude") String exclude,
                                         @Query("skip") Integer skip,
                                         @Query("limit") Integer limit);

    @POST("/feed/featured")
    b_2<List<Item>> getFeatured(@Query("contentLang") String contentLang,
                                @Query("skip") Integer skip,
                                @Query("limit") Integer limit);

    @GET("/feed/search")
    b_2<List<Item>> searchAll(@Query("title") String query,
                              @Query("contentLang") String contentLang,
                              @Query("skip") Integer skip,
                              @Query("limit") Integer limit);

    /**
     * Same path as searchAll, plus "empty". As a primitive boolean it can't be null, so it is
     * always sent.
     */
    @GET("/feed/search")
    b_2<List<Item>> search(@Query("title") String query,
                           @Query("contentLang") String contentLang,
                           @Query("empty") boolean empty,
                           @Query("skip") Integer skip,
                           @Query("limit") Integer limit);

    /**
     * Same path as getLatest, plus userId. A null userId makes this the same request as getLatest.
     */
    @GET("/feed2/latest")
    b_2<List<Item>> getUserDefinitions(@Query("userId") String queryString,
                                       @Query("contentLang") String contentLang,
                                       @Query("skip") Integer skip,
                                       @Query("limit") Integer limit);
}
