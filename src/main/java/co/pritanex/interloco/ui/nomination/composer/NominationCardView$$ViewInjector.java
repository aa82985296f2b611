/*
 * Binds the four NominationCardView fields to their views by resource id, and findRequiredView
 * fails when one is missing, then clears them again on reset. inject has to run after the card's
 * layout is inflated, since it looks the views up in source.
 */
package co.pritanex.interloco.ui.nomination.composer;

import android.view.View;

import butterknife.ButterKnife;

import co.pritanex.interloco.R;

public class NominationCardView$$ViewInjector<T extends co.pritanex.interloco.ui.nomination.composer.NominationCardView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTermTitle'");
    target.mTermTitle = finder.castView(view, R.id.title, "field 'mTermTitle'");
    view = finder.findRequiredView(source, R.id.user_message, "field 'mUserMessageText'");
    target.mUserMessageText = finder.castView(view, R.id.user_message, "field 'mUserMessageText'");
    view = finder.findRequiredView(source, R.id.dino, "field 'mDinoImage'");
    target.mDinoImage = finder.castView(view, R.id.dino, "field 'mDinoImage'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatarView'");
    target.mAvatarView = finder.castView(view, R.id.avatar, "field 'mAvatarView'");
  }

  /**
   * Only drops the field references; the views themselves stay in the layout.
   */
  @Override public void reset(T target) {
    target.mTermTitle = null;
    target.mUserMessageText = null;
    target.mDinoImage = null;
    target.mAvatarView = null;
  }
}
