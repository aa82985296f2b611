/*
 * Fetches a shared item by id; the fixed item=true query is written into the path string, so every
 * request carries it along with the substituted shareId.
 */
package co.pritanex.interloco.network.api;

import co.pritanex.interloco.network.api.response.Item;

import rx.Observable;

import retrofit.http.GET;
import retrofit.http.Path;

public interface ShareService {

    @GET("/share/{shareId}?item=true")
    Observable<Item> get(@Path("shareId") String shareId);
}
