/*
 * Retrofit interface to follow or unfollow a collection by id; both calls POST with no body and
 * return Void, which carries no data.
 */
package co.pritanex.interloco.data.network.api;

import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

public interface CollectionService {

    @POST("/collection/{collectionId}/follow")
    Observable<Void> follow(@Path(EndpointConstants.COLLECTION_ID) String collectionId);

    @POST("/collection/{collectionId}/unfollow")
    Observable<Void> unfollow(@Path(EndpointConstants.COLLECTION_ID) String collectionId);

}
