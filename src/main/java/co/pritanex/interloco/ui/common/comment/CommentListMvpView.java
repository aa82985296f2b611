/*
 * View contract for a comment list: the query-list view plus callbacks for a saved comment and for
 * posting progress.
 */
package co.pritanex.interloco.ui.common.comment;

import co.pritanex.interloco.data.network.api.model.Comment;
import co.pritanex.interloco.ui.mvp.view.QueryListMvpView;

public interface CommentListMvpView extends QueryListMvpView<Comment>{
    void commentSaved(Comment model);

    void showPostingCommentProgress(boolean isPosting);
}
