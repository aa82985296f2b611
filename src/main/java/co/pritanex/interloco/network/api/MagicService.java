/*
 * Retrofit interface for the magic endpoints. Each one returns an Observable of an Item list, and
 * they differ in verb, path and which of user, language, skip and limit they send.
 */
package co.pritanex.interloco.network.api;

import co.pritanex.interloco.network.api.response.Item;

import rx.Observable;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface MagicService {

    /**
     * This call sends only the language and a limit, with no skip value to page further.
     */
    @GET("/magic/watch")
    Observable<List<Item>> watch(@Query("contentLang") String contentLang,
                                 @Query("limit") Integer limit);

    @POST("/magic/nominate")
    Observable<List<Item>> nominate(@Query("userId") String userId,
                             @Query("contentLang") String contentLang,
                             @Query("skip") Integer skip,
                             @Query("limit") Integer limit);

    /**
     * Its path sits under /feed2, unlike the other calls here, which use /magic.
     */
    @POST("/feed2/magic/asks")
    Observable<List<Item>> asks(@Query("userId") String userId,
                         @Query("contentLang") String contentLang,
                         @Query("limit") Integer limit);

    /**
     * This posts with the language as its only query value.
     */
    @POST("/magic/suggestions")
    Observable<List<Item>> suggestions(@Query("contentLang") String contentLang);
}
