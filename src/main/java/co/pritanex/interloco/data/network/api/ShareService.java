/*
 * Fetches one share by id; the path already fixes the query item=true, so every request includes
 * it.
 */
package co.pritanex.interloco.data.network.api;

import co.pritanex.interloco.data.network.api.response.Item;

import retrofit.http.GET;
import retrofit.http.Path;

import rx.Observable;

public interface ShareService {

    @GET("/share/{shareId}?item=true")
    Observable<Item> get(@Path("shareId") final String shareId);
}
