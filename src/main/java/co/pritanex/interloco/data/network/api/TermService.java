/*
 * Retrofit endpoints for terms: listing How entries, creating a term, bookmarking, nominating and
 * reporting a recording. The bookmark, nominate and recording calls target one term through the
 * termId path segment. Most of them reply with a TermStatus, while nominate returns a Share.
 */
package co.pritanex.interloco.data.network.api;

import co.pritanex.interloco.data.network.api.body.BookmarkPostBody;
import co.pritanex.interloco.data.network.api.body.NominationPostBody;
import co.pritanex.interloco.data.network.api.body.TermCreationPostBody;
import co.pritanex.interloco.data.network.api.model.How;
import co.pritanex.interloco.data.network.api.model.Share;
import co.pritanex.interloco.data.network.api.model.TermStatus;
import co.pritanex.interloco.data.network.api.response.Item;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

public interface TermService {

    @GET("/how")
    Observable<List<How>> getHows();

    @POST("/term")
    Observable<Item> create(@Body final TermCreationPostBody createTermPostBody);

    @POST("/term/{termId}/bookmark")
    Observable<TermStatus> createBookmark(@Path("termId") String termId, @Body BookmarkPostBody bookmarkPostBody);

    /**
     * Removes the bookmark on the same path that createBookmark posts to; this DELETE sends no
     * body.
     */
    @DELETE("/term/{termId}/bookmark")
    Observable<TermStatus> deleteBookmark(@Path("termId") String termId);

    @POST("/term/{termId}/nominate")
    Observable<Share> nominate(@Path("termId") final String termId, @Body final NominationPostBody nominationPostBody);

    /**
     * A POST with no body; the reply is parsed as a TermStatus.
     */
    @POST("/term/{termId}/recording")
    Observable<TermStatus> reportRecording(@Path("termId") final String termId);
}
