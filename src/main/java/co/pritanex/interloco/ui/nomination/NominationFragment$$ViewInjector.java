/*
 * Binds the ten views that NominationFragment marks with @InjectView, and unbinds them. inject
 * looks up each required id under source, which is the root view passed to
 * ButterKnife.inject(this, view) in onCreateView; a missing id fails with the quoted field name.
 * Both layouts the fragment can inflate therefore need every one of these ids.
 */
package co.pritanex.interloco.ui.nomination;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import co.pritanex.interloco.R;

public class NominationFragment$$ViewInjector<T extends NominationFragment> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    // mTermContainer and mNominationContainer are declared as plain View, so they are assigned
    // without castView; the other fields are cast to their widget types.
    target.mTermContainer = (View) finder.findRequiredView(source, R.id.term_container, "field 'mTermContainer'");
    target.mTerm1 = finder.castView((View) finder.findRequiredView(source, R.id.term1, "field 'mTerm1'"), R.id.term1, "field 'mTerm1'");
    target.mTerm2 = finder.castView((View) finder.findRequiredView(source, R.id.term2, "field 'mTerm2'"), R.id.term2, "field 'mTerm2'");
    target.mTerm3 = finder.castView((View) finder.findRequiredView(source, R.id.term3, "field 'mTerm3'"), R.id.term3, "field 'mTerm3'");
    target.mProgressBar = finder.castView((View) finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'"), R.id.progress_bar, "field 'mProgressBar'");
    target.mAvatarView = finder.castView((View) finder.findRequiredView(source, R.id.avatar, "field 'mAvatarView'"), R.id.avatar, "field 'mAvatarView'");
    target.nominationAchievementView = finder.castView((View) finder.findRequiredView(source, R.id.nomination_achievement, "field 'nominationAchievementView'"), R.id.nomination_achievement, "field 'nominationAchievementView'");
    target.mNominationContainer = (View) finder.findRequiredView(source, R.id.nomination_container, "field 'mNominationContainer'");
    target.mUsername = finder.castView((View) finder.findRequiredView(source, R.id.nominated_username, "field 'mUsername'"), R.id.nominated_username, "field 'mUsername'");
    target.mNoSuggestionsTextView = finder.castView((View) finder.findRequiredView(source, R.id.no_suggestions_text, "field 'mNoSuggestionsTextView'"), R.id.no_suggestions_text, "field 'mNoSuggestionsTextView'");
  }

  /**
   * Nulls the same ten fields, so the fragment stops referencing the old view hierarchy once reset
   * is called.
   */
  @Override public void reset(T target) {
    target.mTermContainer = null;
    target.mTerm1 = null;
    target.mTerm2 = null;
    target.mTerm3 = null;
    target.mProgressBar = null;
    target.mAvatarView = null;
    target.nominationAchievementView = null;
    target.mNominationContainer = null;
    target.mUsername = null;
    target.mNoSuggestionsTextView = null;
  }
}
