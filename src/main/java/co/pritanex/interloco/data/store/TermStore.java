/*
 * Term operations: nominate, reportRecording and create pass straight through to TermService.
 * getHows is served from the cache under the key "term:hows" and fetched over the network only
 * when the cache yields nothing.
 */
package co.pritanex.interloco.data.store;

import co.pritanex.interloco.data.cache.ObjectCache;
import co.pritanex.interloco.data.network.api.TermService;
import co.pritanex.interloco.data.network.api.body.NominationPostBody;
import co.pritanex.interloco.data.network.api.body.TermCreationPostBody;
import co.pritanex.interloco.data.network.api.model.How;
import co.pritanex.interloco.data.network.api.model.Share;
import co.pritanex.interloco.data.network.api.model.TermStatus;
import co.pritanex.interloco.data.network.api.response.Item;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.http.Body;

import rx.Observable;

@Singleton
public class TermStore extends Store {

  private final TermService termService;

  @Inject
  public TermStore(final TermService termService, final ObjectCache objectCache) {
    super("term", objectCache);
    this.termService = termService;
  }

  public Observable<Share> nominate(final NominationPostBody nominationPostBody) {
    // The term id for the request is taken from the body itself, so the two cannot disagree.
    return termService.nominate(nominationPostBody.termId(), nominationPostBody);
  }

  public Observable<TermStatus> reportRecording(final String termId) {
    return termService.reportRecording(termId);
  }

  public Observable<Item> create(@Body final TermCreationPostBody termCreationPostBody) {
    return termService.create(termCreationPostBody);
  }

  public Observable<List<How>> getHows() {
    // The anonymous TypeToken subclass keeps the full List<How> type available at runtime despite
    // erasure.
    return fromCacheOrNetworkIfAbsent("hows",
        termService.getHows(),
        new TypeToken<List<How>>() {});
  }
}
