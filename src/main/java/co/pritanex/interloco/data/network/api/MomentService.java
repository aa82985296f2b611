/*
 * Retrofit endpoints that act on one moment, named by the momentId path segment: commenting,
 * watching, reacting, sharing, hiding and caption updates, plus creating a new moment. Calls that
 * send data take an object from the body package, which Retrofit serializes with its configured
 * converter. Each reply is parsed into the type declared for that action. MomentStatus comes back
 * after a watch or a reaction, and Item comes back after create, hide or a caption change.
 */
package co.pritanex.interloco.data.network.api;

import co.pritanex.interloco.data.network.api.body.CaptionPostBody;
import co.pritanex.interloco.data.network.api.body.CommentCreationPostBody;
import co.pritanex.interloco.data.network.api.body.MomentPostBody;
import co.pritanex.interloco.data.network.api.body.MomentReactionPostBody;
import co.pritanex.interloco.data.network.api.body.MomentWatchPostBody;
import co.pritanex.interloco.data.network.api.body.ShareCreationPostBody;
import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.network.api.model.Comment;
import co.pritanex.interloco.data.network.api.model.MomentStatus;
import co.pritanex.interloco.data.network.api.model.ReactionType;
import co.pritanex.interloco.data.network.api.model.Share;
import co.pritanex.interloco.data.network.api.response.Item;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

public interface MomentService {

    @POST("/moment/{momentId}/comment")
    Observable<Comment> saveComment(@Path("momentId") final String momentId,
                                    @Body final CommentCreationPostBody commentCreationPostBody);

    @GET("/moment/{momentId}/comments")
    Observable<List<Comment>> getComments(@Path("momentId") final String momentId,
                                          @Query("skip") final Integer skip,
                                          @Query("limit") final Integer limit);

    /**
     * Posts to the same watch path as reportWatch but with no body; the reply is parsed as a
     * MomentStatus.
     */
    @POST("/moment/{momentId}/watch")
    Observable<MomentStatus> status(@Path("momentId") final String momentId);

    /**
     * Uses the same path as status, but this variant carries a MomentWatchPostBody.
     */
    @POST("/moment/{momentId}/watch")
    Observable<MomentStatus> reportWatch(@Path("momentId") final String momentId,
                                         @Body final MomentWatchPostBody body);

    @POST("/moment/new")
    Observable<Item> createMoment(@Body final MomentPostBody momentPostBody);

    @POST("/moment/{momentId}/hide")
    Observable<Item> hide(@Path("momentId") final String momentId);

    @POST("/moment/{momentId}/reaction")
    Observable<MomentStatus> react(@Path("momentId") final String momentId,
                                   @Body final MomentReactionPostBody body);

    /**
     * The second path segment is the reaction type's string form, so each reaction type maps to
     * its own path under the moment; skip and limit page the avatars returned.
     */
    @GET("/moment/{momentId}/{reactionType}")
    Observable<List<Avatar>> getUsersForReactions(@Path("momentId") final String momentId,
                                                  @Path("reactionType") final ReactionType reactionType,
                                                  @Query("skip") final Integer skip,
                                                  @Query("limit") final Integer limit);

    @POST("/moment/{momentId}/share")
    Observable<Share> share(@Path("momentId") final String momentId,
                            @Body final ShareCreationPostBody shareCreationPostBody);

    /**
     * The caption body is posted to the transcription path, and the reply is parsed as an Item.
     */
    @POST("/moment/{momentId}/transcription")
    Observable<Item> updateCaption(@Path("momentId") final String momentId,
                                   @Body final CaptionPostBody captionPostBody);
}
