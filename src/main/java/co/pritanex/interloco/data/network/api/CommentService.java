/*
 * Retrofit interface that acts on one comment by id: delete POSTs to the hide path and returns the
 * Comment, and flag sends a fixed inappropriate flag.
 */
package co.pritanex.interloco.data.network.api;

import co.pritanex.interloco.data.network.api.model.Comment;

import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

public interface CommentService {

    @POST("/comment/{commentId}/hide")
    Observable<Comment> delete(@Path("commentId") String commentId);

    @POST("/comment/{commentId}/flag?flag=inappropriate")
    Observable<Object> flag(@Path("commentId") String commentId);
}
