/*
 * Fetches the list of dino presets with one GET call, returned as an Observable.
 */
package co.pritanex.interloco.network.api;

import co.pritanex.interloco.data.model.DinoPreset;

import rx.Observable;

import java.util.List;

import retrofit.http.GET;

public interface DinoService {

    @GET("/dino/preset")
    Observable<List<DinoPreset>> presets();
}
