/*
 * Connects a BaseInteractionItemHolder to its row layout. bind finds the message, time and avatar
 * views by id, casts each one into the matching holder field, and sends clicks on the invisible
 * username view to onUsernameClicked. unbind clears those three view fields again.
 */
package co.pritanex.interloco.ui.interaction;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.fave.FaveAvatarView;

public class BaseInteractionItemHolder$$ViewBinder<T extends BaseInteractionItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the layout, so the row layout must contain all
    // four ids; the string only names the target in that error.
    view = finder.findRequiredView(source, R.id.interaction_message, "field 'mMessage'");
    target.mMessage = finder.castView(view, R.id.interaction_message, "field 'mMessage'");
    view = finder.findRequiredView(source, R.id.interaction_time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.interaction_time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.interaction_avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.interaction_avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.invisible_username, "method 'onUsernameClicked'");
    // The debouncing listener ignores a second click that arrives while the first is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUsernameClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mMessage = null;
    target.mTime = null;
    target.mAvatar = null;
  }
}
