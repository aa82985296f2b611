/*
 * Retrofit interface for interactions: a paged list posted to /feed2/interactions, and a single
 * interaction fetched by id.
 */
package co.pritanex.interloco.network.api;

import co.pritanex.interloco.network.api.response.InteractionItem;

import rx.Observable;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface InteractionService {

    @POST("/feed2/interactions")
    Observable<List<InteractionItem>> getAll(@Query("skip") Integer skip,
                                      @Query("limit") Integer limit);

    /**
     * The id fills a path segment, so it goes into the URL itself rather than the query string.
     */
    @GET("/user/interaction/{interactionId}")
    Observable<InteractionItem> get(@Path("interactionId") String interactionId);
}
