/*
 * Binds and releases the three header views declared by AskCommentListFragment, on top of the
 * bindings made for its CommentListFragment base. inject runs the base binding first, then looks
 * up each view by id in source and assigns it to the target's field. reset calls the base reset
 * and then clears the same three fields.
 */
package co.pritanex.interloco.ui.ask.comment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.common.comment.CommentListFragment$$ViewInjector;

public class AskCommentListFragment$$ViewInjector<T extends co.pritanex.interloco.ui.ask.comment.AskCommentListFragment>
        extends CommentListFragment$$ViewInjector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);
        // findRequiredView fails with an error naming the field if the id is absent from the
        // inflated layout.
        target.mAskBody = (View) finder.findRequiredView(source, co.pritanex.interloco.R.id.ask_body, "field 'mAskBody'");
        target.mTitleText = (TextView)
                finder.castView((View) finder.findRequiredView(source, co.pritanex.interloco.R.id.title, "field 'mTitleText'"),
                        co.pritanex.interloco.R.id.title, "field 'mTitleText'");
        target.mQuestionText = (TextView) finder.castView(
                (View) finder.findRequiredView(source, co.pritanex.interloco.R.id.question, "field 'mQuestionText'"),
                co.pritanex.interloco.R.id.question, "field 'mQuestionText'");
    }

    @Override public void reset(T target) {
        super.reset(target);
        target.mAskBody = null;
        target.mTitleText = null;
        target.mQuestionText = null;
    }
}
