/*
 * Binds the five child views of NominationAchievementView to its fields, and clears them again.
 * inject looks up each id under source with findRequiredView, which fails with the quoted field
 * description if the id is absent, then casts the view to the field's declared type.
 */
package co.pritanex.interloco.ui.nomination;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import co.pritanex.interloco.R;

public class NominationAchievementView$$ViewInjector<T extends NominationAchievementView> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    target.mAwesomeView = finder.castView((View) finder.findRequiredView(source, R.id.awesome, "field 'mAwesomeView'"), R.id.awesome, "field 'mAwesomeView'");
    target.mUserToNominateTextView = finder.castView((View) finder.findRequiredView(source, R.id.user_to_nominate, "field 'mUserToNominateTextView'"), R.id.user_to_nominate, "field 'mUserToNominateTextView'");
    target.mTermView = finder.castView((View) finder.findRequiredView(source, R.id.term_view, "field 'mTermView'"), R.id.term_view, "field 'mTermView'");
    target.mNumberToNominateTextView = finder.castView((View) finder.findRequiredView(source, R.id.number_to_nominate, "field 'mNumberToNominateTextView'"), R.id.number_to_nominate, "field 'mNumberToNominateTextView'");
    target.mYouAreTextView = finder.castView((View) finder.findRequiredView(source, R.id.you_are_text, "field 'mYouAreTextView'"), R.id.you_are_text, "field 'mYouAreTextView'");
  }

  /**
   * Sets every field that inject assigned back to null, so the widget stops referencing those
   * child views once reset is called.
   */
  @Override public void reset(T target) {
    target.mAwesomeView = null;
    target.mUserToNominateTextView = null;
    target.mTermView = null;
    target.mNumberToNominateTextView = null;
    target.mYouAreTextView = null;
  }
}
