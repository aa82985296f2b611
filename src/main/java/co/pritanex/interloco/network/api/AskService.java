/*
 * Describes the HTTP calls on a single ask for Retrofit: two paged GET lists and a set of POST
 * actions, each addressed by the ask id placed in the path. Calls return Observables, so a request
 * is made when it is subscribed to. Parameter names come from EndpointConstants so they match the
 * path placeholders.
 */
package co.pritanex.interloco.network.api;

import static co.pritanex.interloco.network.api.EndpointConstants.ASK_ID;
import static co.pritanex.interloco.network.api.EndpointConstants.LIMIT;
import static co.pritanex.interloco.network.api.EndpointConstants.SKIP;
import static co.pritanex.interloco.network.api.EndpointConstants.USER_ID;

import co.pritanex.interloco.data.model.AvatarModel;
import co.pritanex.interloco.data.model.CommentModel;
import co.pritanex.interloco.network.api.model.CommentCreationBundle;
import co.pritanex.interloco.network.api.model.MomentCreationBundle;
import co.pritanex.interloco.network.api.response.Item;

import rx.Observable;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * Ask/Answer service.
 */
public interface AskService {
    /*
     * GET
     */
    @GET("/ask/{askId}/followers") Observable<List<AvatarModel>>
    followers(@Path(ASK_ID) String askId, @Query(SKIP) Integer skip, @Query(LIMIT) Integer limit);

    /**
     * skip and limit are boxed Integers; Retrofit leaves a null query parameter out of the URL, so
     * either may be passed as null.
     */
    @GET("/ask/{askId}/comments") Observable<List<CommentModel>>
    comments(@Path(ASK_ID) String askId, @Query(SKIP) Integer skip, @Query(LIMIT) Integer limit);


    /*
     * POST
     */
    @POST("/ask/{askId}/recording") Observable<Item> reportRecording(@Path(ASK_ID) String askId);
    /**
     * The body is serialized with the Gson from ApiModule; saveComment below returns the created
     * CommentModel, not a bare Item.
     */
    @POST("/ask/{askId}/moment") Observable<Item> createMoment(@Path(ASK_ID) String askId, @Body MomentCreationBundle bundle);
    @POST("/ask/{askId}/comment") Observable<CommentModel> saveComment(@Path(ASK_ID) String askId, @Body CommentCreationBundle bundle);
    @POST("/ask/{askId}/vote") Observable<Item> vote(@Path(ASK_ID) String askId);
    @POST("/ask/{askId}/unvote") Observable<Item> unvote(@Path(ASK_ID) String askId);
    @POST("/ask/{askId}/flag") Observable<Item> flag(@Path(ASK_ID) String askId);
    @POST("/ask/{askId}/unflag") Observable<Item> unflag(@Path(ASK_ID) String askId);
    @POST("/ask/{askId}/mute") Observable<Item> mute(@Path(ASK_ID) String askId);
    @POST("/ask/{askId}/unmute") Observable<Item> unmute(@Path(ASK_ID) String askId);
    @POST("/ask/{askId}/reject") Observable<Item> reject(@Path(ASK_ID) String askId);
    @POST("/ask/{askId}/unreject") Observable<Item> unreject(@Path(ASK_ID) String askId);
    /**
     * Unlike the other actions, nominate also sends the user id as a query parameter; a null
     * userId is left out of the URL.
     */
    @POST("/ask/{askId}/nominate") Observable<Item> nominate(@Path(ASK_ID) String askId, @Query(USER_ID) String userId);
}
