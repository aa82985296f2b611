/*
 * Holds the comment actions that subclasses share, flagging and deleting through CommentService.
 * Subclasses supply how new comments and replies are saved. Every request goes through the
 * inherited subscribe with an observer. After a delete succeeds, the list is updated and
 * re-rendered and a bus event is posted.
 */
package co.pritanex.interloco.ui.common.comment;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.CommentService;
import co.pritanex.interloco.data.network.api.model.Comment;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.common.rx.HollowObserver;
import co.pritanex.interloco.ui.common.rx.SnackbarMessageDisplayObserver;
import co.pritanex.interloco.ui.moment.comment.CommentDeletedEvent;
import co.pritanex.interloco.ui.mvp.presenter.RxQueryListPresenter;
import co.pritanex.interloco.utils.Singletons;

public abstract class CommentListPresenter extends RxQueryListPresenter<Comment, CommentListMvpView> {
    protected final CommentService commentService;

    public CommentListPresenter(RxSubscriptions rxSubscriptions, CommentService commentService) {
        super(rxSubscriptions);
        this.commentService = commentService;
    }

    public abstract void saveComment(String commentText);
    public abstract void saveCommentReply(String commentText, Comment parent);

    public void flagComment(final Comment comment) {
        // The result is handed to a HollowObserver. The tracking call just below runs at once, not
        // when the response arrives.
        subscribe(commentService.flag(comment.getId()), new HollowObserver());
        mTracker.track("FlagPost");
    }

    /**
     * The comment is removed from mModels by reference when the response arrives, so later
     * changes to the list do not affect which entry is removed.
     */
    public void deleteComment(final Comment model, final int position) {
        // getView() is called here while the request is being set up, so the view must be attached
        // when deleteComment is called.
        subscribe(commentService.delete(model.getId()),
                new SnackbarMessageDisplayObserver<Comment>(
                        getView().getContext(),
                        R.string.deleted,
                        R.string.problem_try_again
                ) {
                    @Override
                    public void onNext(Comment responseBody) {
                        // super.onNext runs first, so the base observer handles the response
                        // before the list changes.
                        super.onNext(responseBody);
                        mModels.remove(model);
                        // The model is removed even when no view is attached. Only the rendering
                        // is skipped.
                        if (isViewAttached()) getView().renderList(mModels);
                        // Lets other screens react after the list has changed. These comments
                        // belong to no moment.
                        Singletons.getBus().post(new CommentDeletedEvent(null));
                    }
                });

        mTracker.track("DeletePost");
    }
}
