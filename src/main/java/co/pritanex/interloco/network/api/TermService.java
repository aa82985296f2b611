/*
 * Retrofit interface for term calls. It reads featured and latest moments, a viewer's status and
 * nominators, and it writes recordings, nominations, new terms, asks and bookmarks. Every call
 * except create puts the term id in the URL path. Read calls return lists of moments or avatars,
 * or a TermStatus. Write calls return either a TermStatus or an Item.
 */
package co.pritanex.interloco.network.api;

import co.pritanex.interloco.data.model.AvatarModel;
import co.pritanex.interloco.data.model.MomentModel;
import co.pritanex.interloco.data.model.TermStatus;
import co.pritanex.interloco.network.api.model.AskBundle;
import co.pritanex.interloco.network.api.model.TermCreationBundle;
import co.pritanex.interloco.network.api.response.Item;

import rx.Observable;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface TermService {

    /**
     * exclude names one moment id to leave out of the result, and a null value drops the key from
     * the query.
     */
    @GET("/term/{termId}/featured")
    Observable<List<MomentModel>> getFeaturedMoments(@Path("termId") String termId,
                                              @Query("exclude") String excludeMomentId);

    @GET("/term/{termId}/latest")
    Observable<List<MomentModel>> getLatestMoments(@Path("termId") String termId,
                                            @Query("exclude") String excludeMomentId);

    /**
     * The viewer's user id travels as a query value next to the term id in the path.
     */
    @GET("/term/{termId}/status")
    Observable<TermStatus> getStatus(@Path("termId") String termId,
                              @Query("userId") String viewerUserId);

    /**
     * @param termId The term id
     * @return #user ids, avatars
     */
    @GET("/term/{termId}/nomination/{userId}")
    Observable<List<AvatarModel>> getNominators(@Path("termId") String termId,
                                         @Path("userId") String excludeUserId,
                                         @Query("skip") Integer skip,
                                         @Query("limit") Integer limit);

    /**
     * This posts with no body and only the term id in the path.
     */
    @POST("/term/{termId}/recording")
    Observable<TermStatus> reportRecording(@Path("termId") String termId);

    /**
     * This uses the same path as getNominators but as a POST without paging. The parameter named
     * excludeUserId fills the userId segment.
     */
    @POST("/term/{termId}/nomination/{userId}")
    Observable<Item> nominate(@Path("termId") String termId,
                       @Path("userId") String excludeUserId);

    /**
     * This is the only call here with no term id in the path; the bundle carries the title and
     * language instead.
     */
    @POST("/term")
    Observable<Item> create(@Body TermCreationBundle bundle);

    @POST("/term/{termId}/ask")
    Observable<Item> createAsk(@Path("termId") String termId,
                        @Body AskBundle bundle);

    /**
     * Bookmarks are added by POST and removed by DELETE on the same path, and each reply is typed
     * as TermStatus.
     */
    @POST("/term/{termId}/bookmark")
    Observable<TermStatus> createBookmark(@Path("termId") String termId);

    @DELETE("/term/{termId}/bookmark")
    Observable<TermStatus> deleteBookmark(@Path("termId") String termId);
}
