/*
 * Looks up, by id in the given source, the five views that a RecordAchievementFragment uses and
 * stores them on its fields; unbind resets those same fields to null, so the fragment drops its
 * references to them.
 */
package co.pritanex.interloco.ui.record.achievement;

import android.view.View;

import butterknife.ButterKnife;

import co.pritanex.interloco.R;

public class RecordAchievementFragment$$ViewBinder<T extends co.pritanex.interloco.ui.record.achievement.RecordAchievementFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.definition_achievement, "field 'mDefinitionAchievementView'");
    // castView converts the found view to the field's declared type, DefinitionAchievementView
    // here, and reports the quoted field if the types differ.
    target.mDefinitionAchievementView = finder.castView(view, R.id.definition_achievement, "field 'mDefinitionAchievementView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.one_more, "field 'mOneMore'");
    target.mOneMore = finder.castView(view, R.id.one_more, "field 'mOneMore'");
    view = finder.findRequiredView(source, R.id.suggestions, "field 'mSuggestionsView'");
    target.mSuggestionsView = finder.castView(view, R.id.suggestions, "field 'mSuggestionsView'");
    // The achievement container is only shown or hidden, so it is kept as a plain View without a
    // cast.
    view = finder.findRequiredView(source, R.id.achievement_container, "field 'mAchievementContainer'");
    target.mAchievementContainer = view;
  }

  @Override public void unbind(T target) {
    target.mDefinitionAchievementView = null;
    target.mProgressBar = null;
    target.mOneMore = null;
    target.mSuggestionsView = null;
    target.mAchievementContainer = null;
  }
}
