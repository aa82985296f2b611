/*
 * Retrofit interface for acting on one moment: create it, react, comment, hide it, update its
 * caption, record watches and share it. It also offers paged reads of reacting users and of
 * comments. The moment id goes into the URL path, and details travel as @Body objects from the
 * model package. Retrofit serializes those objects into the request body. status and reportWatch
 * both post to the same watch path; status sends no body, while reportWatch sends a
 * MomentWatchBundle.
 */
package co.pritanex.interloco.network.api;

import co.pritanex.interloco.data.model.AvatarModel;
import co.pritanex.interloco.data.model.CommentModel;
import co.pritanex.interloco.data.model.MomentStatus;
import co.pritanex.interloco.data.model.ShareModel;
import co.pritanex.interloco.network.api.model.CaptionUpdateBundle;
import co.pritanex.interloco.network.api.model.CommentCreationBundle;
import co.pritanex.interloco.network.api.model.MomentCreationBundle;
import co.pritanex.interloco.network.api.model.MomentReactionBundle;
import co.pritanex.interloco.network.api.model.MomentWatchBundle;
import co.pritanex.interloco.network.api.model.ReactionType;
import co.pritanex.interloco.network.api.model.ShareCreationBundle;
import co.pritanex.interloco.network.api.response.Item;

import rx.Observable;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface MomentService {

    /**
     * @param bundle Moment details to save on the server.
     */
    @POST("/moment")
    Observable<Item> createMoment(@Body MomentCreationBundle bundle);

    /**
     * The bundle carries the reaction's wire name and, only for FLAG, a flag value. The reply is
     * typed as MomentStatus.
     */
    @POST("/moment/{momentId}/reaction")
    Observable<MomentStatus> react(@Path("momentId")String momentId,
                            @Body MomentReactionBundle bundle);

    /**
     * ReactionType fills a path segment through its toString, which returns the lowercase name, so
     * NICE with momentId m1 requests /moment/m1/nice.
     */
    @GET("/moment/{momentId}/{reactionType}")
    Observable<List<AvatarModel>> getUsersForReactions(@Path("momentId") String momentId,
                                                @Path("reactionType") ReactionType reactionType,
                                                @Query("skip") Integer skip,
                                                @Query("limit") Integer limit);

    @POST("/moment/{momentId}/comment")
    Observable<CommentModel> saveComment(@Path("momentId") String momentId,
                                  @Body CommentCreationBundle bundle);

    @GET("/moment/{momentId}/comments")
    Observable<List<CommentModel>> getComments(@Path("momentId") String momentId,
                                        @Query("skip") Integer skip,
                                        @Query("limit") Integer limit);

    /**
     * This posts with no body, and the reply is the moment as an Item.
     */
    @POST("/moment/{momentId}/hide")
    Observable<Item> hide(@Path("momentId") String momentId);

    /**
     * The caption text travels in the bundle's text field, while the path segment is named
     * transcription.
     */
    @POST("/moment/{momentId}/transcription")
    Observable<Item> updateCaption(@Path("momentId") String momentId,
                            @Body CaptionUpdateBundle bundle);

    /**
     * Status for a particular moment.
     * @return status for moment with {@code momentId}.
     */
    @POST("/moment/{momentId}/watch")
    Observable<MomentStatus> status(@Path("momentId") String momentId);

    /**
     * Report a video viewing.
     */
    @POST("/moment/{momentId}/watch")
    Observable<MomentStatus> reportWatch(@Path("momentId") String momentId,
                         @Body MomentWatchBundle bundle);

    /**
     * The ShareCreationBundle body always carries channel set to android. The reply is a
     * ShareModel.
     */
    @POST("/moment/{momentId}/share")
    Observable<ShareModel> share(@Path("momentId") String momentId,
                          @Body ShareCreationBundle bundle);
}
