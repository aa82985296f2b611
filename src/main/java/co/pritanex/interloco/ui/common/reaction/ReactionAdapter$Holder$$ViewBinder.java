/*
 * Wires a reaction row's views into ReactionAdapter.Holder. bind looks up the avatar and username
 * views in the source, stores them on the holder, and routes username taps to navigateToProfile;
 * unbind clears both fields.
 */
package co.pritanex.interloco.ui.common.reaction;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.fave.FaveAvatarView;

@SuppressWarnings("unchecked")
public class ReactionAdapter$Holder$$ViewBinder<T extends ReactionAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatarView'");
    target.mAvatarView = finder.castView(view, R.id.avatar, "field 'mAvatarView'");
    view = finder.findRequiredView(source, R.id.username, "field 'mUsername' and method 'navigateToProfile'");
    target.mUsername = finder.castView(view, R.id.username, "field 'mUsername'");
    // The debouncing listener keeps rapid repeat taps on the username from starting several
    // navigateToProfile calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToProfile();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mAvatarView = null;
    target.mUsername = null;
  }
}
