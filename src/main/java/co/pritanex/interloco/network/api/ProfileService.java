/*
 * Retrofit interface for profiles: update posts a ProfileUpdateBundle to /user/profile with no
 * user id in the URL, and get reads a profile by a user id placed in the path.
 */
package co.pritanex.interloco.network.api;

import co.pritanex.interloco.data.model.ProfileModel;
import co.pritanex.interloco.network.api.model.ProfileUpdateBundle;

import rx.Observable;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public interface ProfileService {

    @POST("/user/profile")
    Observable<ProfileModel> update(@Body ProfileUpdateBundle bundle);

    @GET("/user/profile/{userId}")
    Observable<ProfileModel> get(@Path("userId") String userId);
}
