/*
 * Passes each call straight to MomentService under the same name, with the arguments unchanged,
 * and returns that service's Observable as is. So each request runs only when subscribed to, and
 * nothing is stored between calls. Being a singleton, one instance is shared by its users, such as
 * NiceStore, which sends its nice and undo reactions through react.
 */
package co.pritanex.interloco.data.store;

import co.pritanex.interloco.data.network.api.MomentService;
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

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Moments and what happens to them: creation, reactions, watches, shares and comments. Nothing
 * here is cached.
 */
@Singleton
public class MomentStore {

    private final MomentService mMomentService;

    @Inject
    public MomentStore(MomentService momentService) {
        mMomentService = momentService;
    }

    /**
     * Emits the Item the service returns for the new moment.
     */
    public Observable<Item> createMoment(MomentPostBody momentPostBody) {
        return mMomentService.createMoment(momentPostBody);
    }

    /**
     * The body carries the reaction type. NiceStore sends NICE and UNDO through here and needs
     * only the emission, not the status itself.
     */
    public Observable<MomentStatus> react(String momentId, MomentReactionPostBody body) {
        return mMomentService.react(momentId, body);
    }

    /**
     * skip and limit are not checked here; any values, including zero or negative ones, reach the
     * service unchanged.
     */
    public Observable<List<Avatar>> getUsersForReactions(String momentId, ReactionType reactionType,
                                                         int skip, int limit) {
        return mMomentService.getUsersForReactions(momentId, reactionType, skip, limit);
    }

    public Observable<Share> share(String momentId, ShareCreationPostBody body) {
        return mMomentService.share(momentId, body);
    }

    /**
     * The watch is reported through the moment's id, and the moment's status comes back.
     */
    public Observable<MomentStatus> reportWatch(String momentId, MomentWatchPostBody body) {
        return mMomentService.reportWatch(momentId, body);
    }

    public Observable<Comment> saveComment(String momentId, CommentCreationPostBody body) {
        return mMomentService.saveComment(momentId, body);
    }

    /**
     * Paged like getUsersForReactions, with skip and limit passed as given.
     */
    public Observable<List<Comment>> getComments(String momentId, int skip, int limit) {
        return mMomentService.getComments(momentId, skip, limit);
    }
}
