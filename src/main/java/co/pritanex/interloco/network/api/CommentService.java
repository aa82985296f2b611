package co.pritanex.interloco.network.api;

import co.pritanex.interloco.data.model.CommentModel;

import rx.Observable;

import retrofit.http.POST;
import retrofit.http.Path;

/**
 * Service for managing comments.
 */
public interface CommentService {

    /**
     * POST /comment/{commentId}/hide
     */
    @POST("/comment/{commentId}/hide")
    Observable<CommentModel> delete(@Path("commentId") String commentId);

    /**
     * POST /comment/{commentId}/flag
     */
    @POST("/comment/{commentId}/flag?flag=inappropriate")
    Observable<Object> flag(@Path("commentId") String commentId);
}
