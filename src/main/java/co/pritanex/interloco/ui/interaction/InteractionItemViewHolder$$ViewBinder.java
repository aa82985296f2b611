/*
 * Adds the thumbnail to the base holder binding. After the parent binds message, time, avatar and
 * the username click, it finds the thumbnail view, stores it in mThumbnail and sends its clicks to
 * onMomentThumbnailClicked. unbind clears the parent's fields first, then the thumbnail.
 */
package co.pritanex.interloco.ui.interaction;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.widgets.AutoLoadImageView;

public class InteractionItemViewHolder$$ViewBinder<T extends InteractionItemViewHolder> extends BaseInteractionItemHolder$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the base fields and the username listener are in place.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.interaction_thumbnail, "field 'mThumbnail' and method 'onMomentThumbnailClicked'");
    target.mThumbnail = finder.<AutoLoadImageView>castView(view, R.id.interaction_thumbnail, "field 'mThumbnail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMomentThumbnailClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mThumbnail = null;
  }
}
