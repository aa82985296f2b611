/*
 * Comment-list presenter for a single ask: it pages that ask's comments from AskStore and posts
 * new comments and replies through the same store. create triggers the first load through
 * onRefresh, and the base class requests pages through load. Both public save methods funnel into
 * the private saveComment, which drives the view's posting progress and, on success, puts the new
 * comment at the top of the shown list.
 */
package co.pritanex.interloco.ui.ask.comment;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.model.AskModel;
import co.pritanex.interloco.data.model.CommentModel;
import co.pritanex.interloco.data.store.AskStore;
import co.pritanex.interloco.network.api.CommentService;
import co.pritanex.interloco.network.api.model.CommentCreationBundle;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.common.comment.CommentListMvpView;
import co.pritanex.interloco.ui.common.comment.CommentListPresenter;
import co.pritanex.interloco.ui.common.rx.HollowObserver;

import rx.Observable;

import java.util.List;

public class AskCommentListPresenter extends CommentListPresenter {
    private AskStore askStore;
    private AskModel ask;

    public AskCommentListPresenter(CommentListMvpView view,
                                   RxSubscriptions subscriptions,
                                   CommentService commentService,
                                   AskStore askStore,
                                   AskModel ask) {
        super(view, subscriptions, commentService);
        this.askStore = askStore;
        this.ask = ask;
    }

    @Override public void create() {
        super.create();
        onRefresh();
    }

    @Override protected Observable<List<CommentModel>> load(int page) {
        // Page size is always DEFAULT_LIMIT, and the page number comes from the base class.
        return askStore.comments(ask.id, page, DEFAULT_LIMIT);
    }

    @Override protected String getStatName() { return STAT_NAME; }

    @Override public void saveComment(String body) {
        saveComment(new CommentCreationBundle(body));
        // Tracked as soon as the save starts, before its result is known.
        mTracker.track("Post");
    }

    @Override public void saveCommentReply(String body, CommentModel parent) {
        // Replies carry the parent's id, while top-level comments carry only the body.
        saveComment(new CommentCreationBundle(body, parent.id));
        mTracker.track("ReplyPost");
    }

    private void saveComment(CommentCreationBundle comment) {
        mView.showPostingCommentProgress(true);
        subscribe(askStore.saveComment(ask.id, comment), new HollowObserver<CommentModel>() {
            @Override
            public void onError(Throwable throwable) {
                // Progress is hidden on both outcomes, so the view never stays in the posting
                // state after a result arrives.
                mView.showPostingCommentProgress(false);
                mView.showError(R.string.problem_try_again);
            }

            @Override
            public void onNext(CommentModel comment) {
                mView.showPostingCommentProgress(false);
                // Index 0 puts the new comment first, so the list is redrawn with it at the top
                // before the view is told it was saved.
                mModels.add(0, comment);
                mView.renderList(mModels);
                mView.commentSaved(comment);
            }
        });
    }

    private static final String STAT_NAME = "AskComments";
}
