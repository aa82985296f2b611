/*
 * Binds a user row's avatar and username views into the holder's fields by id, casting each to the
 * field's type. Both lookups are required, and unbind clears the fields so the holder drops its
 * view references.
 */
package co.pritanex.interloco.ui.common.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.fave.FaveAvatarView;

public class UserAdapter$Holder$$ViewBinder<T extends UserAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.username, "field 'mUsername'");
    target.mUsername = finder.castView(view, R.id.username, "field 'mUsername'");
  }

  @Override public void unbind(T target) {
    target.mAvatar = null;
    target.mUsername = null;
  }
}
