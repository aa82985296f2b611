/*
 * Retrofit endpoints for interactions: a paged list fetched by POST with only query parameters and
 * no body, and a single interaction read by id with GET.
 */
package co.pritanex.interloco.data.network.api;

import co.pritanex.interloco.data.network.api.response.Item;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

public interface InteractionService {

    @POST("/feed3/interactions")
    Observable<List<Item>> getAll(@Query("skip") Integer skip, @Query("limit") Integer limit);

    @GET("/user/interaction/{interactionId}")
    Observable<Item> get(@Path("interactionId") String id);
}
