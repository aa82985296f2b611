/*
 * Two Retrofit POSTs with no body, keyed either by interaction id or by user id; Observable<Void>
 * means no parsed value is expected back.
 */
package co.pritanex.interloco.data.network.api;

import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

public interface PokeService {

    @POST("/poke/back/{interactionId}")
    Observable<Void> requestAnotherNomination(@Path("interactionId") String interactionId);

    @POST("/poke/user/{userId}")
    Observable<Void> requestAnotherNominationFromUser(@Path("userId") String userId);
}
