/*
 * One Retrofit GET on the magic create path that returns a list of Items for a user and content
 * language; it takes a limit but no skip.
 */
package co.pritanex.interloco.data.network.api;

import co.pritanex.interloco.data.network.api.response.Item;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface MagicService {

    @GET("/feed3/magic/create")
    Observable<List<Item>> create(@Query("userId") String userId,
                                   @Query("contentLang") String contentLang,
                                   @Query("limit") Integer limit);
}
