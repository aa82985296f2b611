/*
 * Retrofit endpoints for user lists and relations: suggestions, fave and unfave, search, followed
 * collections and bookmarks. List calls return either Avatar objects or plain strings. Most of
 * them take a userId query parameter plus skip and limit.
 */
package co.pritanex.interloco.data.network.api;

import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.network.api.model.UserStatus;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

public interface UserService {

    /**
     * Takes a termId and a limit but no skip, so only the first batch of suggestions can be
     * requested.
     */
    @GET("/user/suggested")
    Observable<List<Avatar>> suggested(@Query("userId") final String userId, @Query("termId") final String termId, @Query("limit") final Integer limit);

    @GET("/user/what")
    Observable<List<String>> whats(@Query("userId") final String userId, @Query("skip") final Integer skip, @Query("limit") final Integer limit);

    /**
     * A POST with no body or parameters, so the request itself names no user.
     */
    @POST("/user/status")
    Observable<UserStatus> status();

    /**
     * fave and unfave post to separate paths rather than using different verbs on one path; each
     * reply is parsed as an Avatar.
     */
    @POST("/user/fave/{userId}")
    Observable<Avatar> fave(@Path("userId") final String userId);

    @POST("/user/unfave/{userId}")
    Observable<Avatar> unfave(@Path("userId") final String userId);

    /**
     * Differs from faves only in its path; both send the same user and paging parameters.
     */
    @GET("/user/faved")
    Observable<List<Avatar>> faved(@Query("userId") final String userId, @Query("skip") final Integer skip, @Query("limit") final Integer limit);

    @GET("/user/faves")
    Observable<List<Avatar>> faves(@Query("userId") final String userId, @Query("skip") final Integer skip, @Query("limit") final Integer limit);

    @GET("/user/nice")
    Observable<List<String>> nices(@Query("userId") final String userId, @Query("skip") final Integer skip, @Query("limit") final Integer limit);

    @GET("/user/search")
    Observable<List<Avatar>> search(@Query("name") final String name, @Query("skip") final Integer skip, @Query("limit") final Integer limit);

    /**
     * Sends no skip or limit, so the request asks for no particular page of collection ids.
     */
    @GET("/user/collection")
    Observable<List<String>> followingCollectionIds(@Query("userId") final String userId);

    @GET("/user/bookmark")
    Observable<List<String>> bookmarks(@Query("userId") final String userId, @Query("skip") final Integer skip, @Query("limit") final Integer limit);
}
