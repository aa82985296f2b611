package co.pritanex.interloco.network.api;

import co.pritanex.interloco.data.model.AvatarModel;
import co.pritanex.interloco.data.model.MomentModel;
import co.pritanex.interloco.data.model.TermStatus;
import co.pritanex.interloco.network.api.model.AskBundle;
import co.pritanex.interloco.network.api.model.TermCreationBundle;
import co.pritanex.interloco.network.api.response.Item;

import d.b_2;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface TermService {

    /**
     * A null excludeMomentId leaves exclude out of the query.
     */
    @GET("/term/{termId}/featured")
    b_2<List<MomentModel>> getFeaturedMoments(@Path("termId") String termId,
                                              @Query("exclude") String excludeMomentId);

    /**
     * A null excludeMomentId leaves exclude out of the query, as in getFeaturedMoments.
     */
    @GET("/term/{termId}/latest")
    b_2<List<MomentModel>> getLatestMoments(@Path("termId") String termId,
                                            @Query("exclude") String excludeMomentId);

    /**
     * viewerUserId goes out as the query value userId.
     */
    @GET("/term/{termId}/status")
    b_2<TermStatus> getStatus(@Path("termId") String termId,
                              @Query("userId") String viewerUserId);

    /**
     * @param termId The term id
     * @return #user ids, avatars
     */
    @GET("/term/{termId}/nomination/{userId}")
    b_2<List<AvatarModel>> getNominators(@Path("termId") String termId,
                                         @Path("userId") String excludeUserId,
                                         @Query("skip") Integer skip,
                                         @Query("limit") Integer limit);

    @POST("/term/{termId}/recording")
    b_2<TermStatus> reportRecording(@Path("termId") String termId);

    /**
     * Same path as getNominators but with POST. The userId segment again comes from a parameter
     * named excludeUserId.
     */
    @POST("/term/{termId}/nomination/{userId}")
    b_2<Item> nominate(@Path("termId") String termId,
                       @Path("userId") String excludeUserId);

    @POST("/term")
    b_2<Item> create(@Body TermCreationBundle bundle);

    @POST("/term/{termId}/ask")
    b_2<Item> createAsk(@Path("termId") String termId,
                        @Body AskBundle bundle);

    /**
     * Same path as deleteBookmark. POST adds the bookmark and DELETE removes it, and both answer
     * with a TermStatus.
     */
    @POST("/term/{termId}/bookmark")
    b_2<TermStatus> createBookmark(@Path("termId") String termId);

    @DELETE("/term/{termId}/bookmark")
    b_2<TermStatus> deleteBookmark(@Path("termId") String termId);
}
