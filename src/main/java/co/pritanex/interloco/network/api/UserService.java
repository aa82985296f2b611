/*
 * Retrofit interface for user calls. It covers the caller's status and suggested or searched users
 * as avatar lists. It also fetches three lists of plain strings per user id from the nice, what
 * and ask paths.
 */
package co.pritanex.interloco.network.api;

import co.pritanex.interloco.data.model.AvatarModel;
import co.pritanex.interloco.data.model.UserStatus;

import rx.Observable;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface UserService {
    @POST("/user/status")
    Observable<UserStatus> status();

    /**
     * This sends userId and termId with a limit and no skip value, so only one page is asked for.
     */
    @GET("/user/suggested")
    Observable<List<AvatarModel>> suggested(@Query("userId") String userId,
                                     @Query("termId") String termId,
                                     @Query("limit") Integer limit);

    /**
     * The search text goes out under the key name. skip and limit page through the matches.
     */
    @GET("/user/search")
    Observable<List<AvatarModel>> search(@Query("name") String query,
                                  @Query("skip") Integer skip,
                                  @Query("limit") Integer limit);

    /**
     * The nice, what and ask calls each return raw strings, not models.
     */
    @GET("/user/nice")
    Observable<List<String>> nices(@Query("userId") String userId);

    @GET("/user/what")
    Observable<List<String>> whats(@Query("userId") String userId);

    @GET("/user/ask")
    Observable<List<String>> asks(@Query("userId") String userId);
}
