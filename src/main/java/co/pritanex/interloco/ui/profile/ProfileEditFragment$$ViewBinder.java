/*
 * Binds the five views of the profile edit layout into ProfileEditFragment and routes avatar and
 * cover taps to its handler methods. Every lookup is required, so the layout must contain all five
 * ids. unbind nulls the fields but leaves the click listeners on the views.
 */
package co.pritanex.interloco.ui.profile;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.widgets.AutoLoadImageView;
import co.pritanex.interloco.ui.widgets.AvatarView;
import co.pritanex.interloco.ui.widgets.LimitedEditTextLayout;

public class ProfileEditFragment$$ViewBinder<T extends ProfileEditFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatarView' and method 'onAvatarClicked'");
    target.mAvatarView = finder.castView(view, R.id.avatar, "field 'mAvatarView'");
    // DebouncingOnClickListener drops taps that come in quick succession, so one burst of taps
    // opens only one image chooser.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAvatarClicked();
      }
    });
    // view is reused for each id, so each listener must be attached before view is reassigned.
    view = finder.findRequiredView(source, R.id.cover_image, "field 'mCoverImageView' and method 'onCoverImageClicked'");
    target.mCoverImageView = finder.castView(view, R.id.cover_image, "field 'mCoverImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCoverImageClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.limited_edit_text, "field 'mLimitedEditText'");
    target.mLimitedEditText = finder.castView(view, R.id.limited_edit_text, "field 'mLimitedEditText'");
    view = finder.findRequiredView(source, R.id.avatar_progress_bar, "field 'mAvatarProgressBar'");
    target.mAvatarProgressBar = finder.castView(view, R.id.avatar_progress_bar, "field 'mAvatarProgressBar'");
    view = finder.findRequiredView(source, R.id.cover_progress_bar, "field 'mCoverProgressBar'");
    target.mCoverProgressBar = finder.castView(view, R.id.cover_progress_bar, "field 'mCoverProgressBar'");
  }

  @Override public void unbind(T target) {
    // Dropping these references lets the old view hierarchy be released once the fragment's view
    // is gone.
    target.mAvatarView = null;
    target.mCoverImageView = null;
    target.mLimitedEditText = null;
    target.mAvatarProgressBar = null;
    target.mCoverProgressBar = null;
  }
}
