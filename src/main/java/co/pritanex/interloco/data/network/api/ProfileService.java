/*
 * Reads a profile by user id with GET and updates a profile with a POST body. The update path
 * names no user, so the caller chooses no target user through the URL.
 */
package co.pritanex.interloco.data.network.api;

import co.pritanex.interloco.data.network.api.body.ProfileUpdatePostBody;
import co.pritanex.interloco.data.network.api.model.Profile;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

public interface ProfileService {

    @POST("/user/profile")
    Observable<Profile> update(@Body final ProfileUpdatePostBody profileUpdatePostBody);

    @GET("/user/profile/{userId}")
    Observable<Profile> get(@Path("userId") final String userId);
}
