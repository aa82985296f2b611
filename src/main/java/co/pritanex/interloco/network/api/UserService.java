package co.pritanex.interloco.network.api;

import co.pritanex.interloco.data.model.AvatarModel;
import co.pritanex.interloco.data.model.UserStatus;

import d.b_2;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface UserService {
    @POST("/user/status")
    b_2<UserStatus> status();

    /**
     * A null userId or termId is left out of the query.
     */
    @GET("/user/suggested")
    b_2<List<AvatarModel>> suggested(@Query("userId") String userId,
                                     @Query("termId") String termId,
                                     @Query("limit") Integer limit);

    /**
     * The search text is sent under the query name "name".
     */
    @GET("/user/search")
    b_2<List<AvatarModel>> search(@Query("name") String query,
                                  @Query("skip") Integer skip,
                                  @Query("limit") Integer limit);

    /**
     * nices, whats and asks each return plain strings for one user, so three calls are needed for
     * all three lists.
     */
    @GET("/user/nice")
    b_2<List<String>> nices(@Query("userId") String userId);

    @GET("/user/what")
    b_2<List<String>> whats(@Query("userId") String userId);

    @GET("/user/ask")
    b_2<List<String>> asks(@Query("userId") String userId);
}
