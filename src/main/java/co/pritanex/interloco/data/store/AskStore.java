package co.pritanex.interloco.data.store;

import co.pritanex.interloco.data.cache.ObjectCache;
import co.pritanex.interloco.data.model.AvatarModel;
import co.pritanex.interloco.data.model.CommentModel;
import co.pritanex.interloco.network.api.AskService;
import co.pritanex.interloco.network.api.model.CommentCreationBundle;
import co.pritanex.interloco.network.api.model.MomentCreationBundle;
import co.pritanex.interloco.network.api.response.Item;

import com.google.gson.reflect.TypeToken;

import rx.Observable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AskStore extends Store {
    private AskService askService;

    /**
     * The object graph supplies both dependencies; the "asks" name and the cache go to Store for
     * the paged reads below.
     */
    @Inject public AskStore(AskService askAPIService, ObjectCache objectCache) {
        super("asks", objectCache);
        askService = askAPIService;
    }

    /**
     * Up vote the ask
     * @param id The ask id
     * @return the updated ask item response
     */
    public Observable<Item> vote(String id) {
        // Like the other single-item calls in this class, this goes straight to the service and
        // never reads or writes the cache.
        return askService.vote(id);
    }

    /**
     * Remove the users vote
     * @param id The ask id
     * @return the updated ask item response
     */
    public Observable<Item> unvote(String id) {
        return askService.unvote(id);
    }

    /**
     * Nominate a user to respond to the ask.
     * @param askId The ask id
     * @param userId The users id to nominate
     * @return the updated ask item response
     */
    public Observable<Item> nominate(String askId, String userId) {
        return askService.nominate(askId, userId);
    }

    /**
     * Remove a flag for an ask item.
     * @param askId The ask id
     * @return the updated ask item response
     */
    public Observable<Item> unflag(String askId) {
        return askService.unflag(askId);
    }

    /**
     * Flag an ask.
     * @param askId The ask id
     * @return the updated ask item response
     */
    public Observable<Item> flag(String askId) {
        return askService.flag(askId);
    }

    /**
     * Create a moment for the ask.
     * @param askId the ask id
     * @param bundle The params needed to create a moment.
     * @return The ask item response.
     */
    public Observable<Item> createMoment(String askId, MomentCreationBundle bundle) {
        return askService.createMoment(askId, bundle);
    }

    /**
     * Report the recording of an ask.
     * @param askId The ask id
     * @return The updated ask item response
     */
    public Observable<Item> reportRecording(String askId) {
        return askService.reportRecording(askId);
    }

    /**
     * Get the list of people following this ask
     * @param id The ask id
     * @param skip The number of followers already loaded
     * @param limit The page size
     * @return A list of avatars representing the followers of the ask.
     */
    public Observable<List<AvatarModel>> followers(String id, Integer skip, Integer limit) {
        final String method = "followers";
        // Carries List<AvatarModel> as a runtime type for the followers cache: the TypeToken
        // subclass keeps the full type, which a class literal would erase to List.
        TypeToken<List<AvatarModel>> avatarModel = new TypeToken<List<AvatarModel>>() {};
        // The cache key is method then id, e.g. id "42" gives "followers42". Only the first page
        // is cached; a later one (skip above 0) bypasses the cache. skip must be non-null because
        // it is unboxed here.
        return staleWhileRevalidate(method + id, askService.followers(id, skip, limit), skip.intValue(), avatarModel);
    }

    /**
     * Unmute notifications
     * @param id The ask id
     * @return The updated ask item response
     */
    public Observable<Item> unmute(String id) {
        return askService.unmute(id);
    }

    /**
     * Mute notifications
     * @param id The ask id
     * @return The updated ask item response
     */
    public Observable<Item> mute(String id) {
        return askService.mute(id);
    }

    /**
     * Save a comment associated with an id.
     * @param id The ask id
     * @param commentBundle The comment creation bundle to be saved
     * @return The comment model saved
     */
    public Observable<CommentModel> saveComment(String id, CommentCreationBundle commentBundle) {
        return askService.saveComment(id, commentBundle);
    }

    /**
     * Retrieve the comments for an ask item.
     * @param id the ask id
     * @param skip the number of comments already loaded
     * @param limit the page size
     * @return a list of comments.
     */
    public Observable<List<CommentModel>> comments(String id, Integer skip, Integer limit) {
        final String method = "comments";
        // Keeps List<CommentModel> as a runtime type for the cached comment pages.
        TypeToken<List<CommentModel>> commentModel = new TypeToken<List<CommentModel>>() {};
        // The key is id then method, e.g. id "42" gives "42comments", so it never equals the
        // followers key "followers42". skip must be non-null because it is unboxed.
        return staleWhileRevalidate(id + method, askService.comments(id, skip, limit), skip.intValue(), commentModel);
    }

    /**
     * Reject the ask.
     * @param id The ask id
     * @return The ask item response.
     */
    public Observable<Item> reject(String id) {
        return askService.reject(id);
    }

    /**
     * Remove the rejection from the ask.
     * @param id The ask id
     * @return The ask item response
     */
    public Observable<Item> unreject(String id) {
        return askService.unreject(id);
    }
}
