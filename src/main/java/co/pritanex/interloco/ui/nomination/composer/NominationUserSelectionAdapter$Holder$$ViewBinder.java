/*
 * ButterKnife binder for a user row holder: it stores the avatar, checkbox and username views,
 * wires the checkbox click to onUserSelected, and clears the three fields on unbind.
 */
package co.pritanex.interloco.ui.nomination.composer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.pritanex.interloco.R;

public class NominationUserSelectionAdapter$Holder$$ViewBinder<T extends NominationUserSelectionAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatarView'");
    target.mAvatarView = finder.castView(view, R.id.avatar, "field 'mAvatarView'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'mCheckBox' and method 'onUserSelected'");
    target.mCheckBox = finder.castView(view, R.id.checkbox, "field 'mCheckBox'");
    // A CheckBox toggles its own state before click listeners run, so onUserSelected sees the
    // state after the tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onUserSelected();
      }
    });
    view = finder.findRequiredView(source, R.id.username, "field 'mUsernameTextView'");
    target.mUsernameTextView = finder.castView(view, R.id.username, "field 'mUsernameTextView'");
  }

  @Override public void unbind(T target) {
    target.mAvatarView = null;
    target.mCheckBox = null;
    target.mUsernameTextView = null;
  }
}
