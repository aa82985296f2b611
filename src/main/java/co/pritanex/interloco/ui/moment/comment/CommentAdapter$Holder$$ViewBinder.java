/*
 * Looks up the avatar, username and comment text views of a comment row by resource id and stores
 * them in the matching Holder fields. findRequiredView and castView each receive a description of
 * the target field for their error messages. unbind undoes this binding.
 */
package co.pritanex.interloco.ui.moment.comment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.fave.FaveAvatarView;

public class CommentAdapter$Holder$$ViewBinder<T extends CommentAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatarView'");
    target.avatarView = finder.castView(view, R.id.avatar, "field 'avatarView'");
    view = finder.findRequiredView(source, R.id.username, "field 'usernameTextView'");
    target.usernameTextView = finder.castView(view, R.id.username, "field 'usernameTextView'");
    view = finder.findRequiredView(source, R.id.comment_text, "field 'commentTextView'");
    target.commentTextView = finder.castView(view, R.id.comment_text, "field 'commentTextView'");
  }

  /**
   * Sets all three fields to null so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.avatarView = null;
    target.usernameTextView = null;
    target.commentTextView = null;
  }
}
