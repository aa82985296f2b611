/*
 * Wires CFeedItemHolder to its row: it finds each required view by id, casts it into the matching
 * field, and attaches debounced click handlers for the thumbnail and the headline. Reset clears
 * the fields afterwards. The description strings name the field or method that a lookup serves,
 * for error messages.
 */
package co.pritanex.interloco.ui.feed;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.pritanex.interloco.R;

public class CFeedItemHolder$$ViewInjector<T extends co.pritanex.interloco.ui.feed.CFeedItemHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup throws when the row layout lacks the id, so every id used here must exist
    // in that layout.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    // The thumbnail is both stored as a field and made clickable.
    view = finder.findRequiredView(source, R.id.thumbnail, "field 'mThumbnail' and method 'navigateToTermViewer'");
    target.mThumbnail = finder.castView(view, R.id.thumbnail, "field 'mThumbnail'");
    // A debounced listener ignores a second click that arrives before the first has been handled,
    // so a double tap does not navigate twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.navigateToTermViewer();
        }
      });
    view = finder.findRequiredView(source, R.id.creator, "field 'mCreatorUsername'");
    target.mCreatorUsername = finder.castView(view, R.id.creator, "field 'mCreatorUsername'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatarView'");
    target.mAvatarView = finder.castView(view, R.id.avatar, "field 'mAvatarView'");
    view = finder.findRequiredView(source, R.id.nominator, "field 'mNominatorAvatarView'");
    target.mNominatorAvatarView = finder.castView(view, R.id.nominator, "field 'mNominatorAvatarView'");
    view = finder.findRequiredView(source, R.id.nominators_more, "field 'mNominatorMoreText'");
    target.mNominatorMoreText = finder.castView(view, R.id.nominators_more, "field 'mNominatorMoreText'");
    view = finder.findRequiredView(source, R.id.defined_for, "field 'mDefinedForTextView'");
    target.mDefinedForTextView = finder.castView(view, R.id.defined_for, "field 'mDefinedForTextView'");
    view = finder.findRequiredView(source, R.id.badge, "field 'mBadgeView'");
    target.mBadgeView = finder.castView(view, R.id.badge, "field 'mBadgeView'");
    // The headline view gets only a click handler and no field.
    view = finder.findRequiredView(source, R.id.activity_headline, "method 'postViewNominatorsEvent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.postViewNominatorsEvent();
        }
      });
  }

  /**
   * Only the fields are cleared. The click listeners attached above stay on their views.
   */
  @Override public void reset(T target) {
    target.mTitle = null;
    target.mThumbnail = null;
    target.mCreatorUsername = null;
    target.mAvatarView = null;
    target.mNominatorAvatarView = null;
    target.mNominatorMoreText = null;
    target.mDefinedForTextView = null;
    target.mBadgeView = null;
  }
}
