/*
 * Resolves the four views of a DefinitionAchievementView by id and assigns them to its
 * package-visible fields, then sets them back to null on unbind. The two plain View fields take
 * the found view as is, while the number text and the avatar row go through castView to reach
 * their declared types.
 */
package co.pritanex.interloco.ui.record.achievement;

import android.view.View;

import butterknife.ButterKnife;

import co.pritanex.interloco.R;

public class DefinitionAchievementView$$ViewBinder<T extends co.pritanex.interloco.ui.record.achievement.DefinitionAchievementView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // inflated children.
    view = finder.findRequiredView(source, R.id.top_container, "field 'mColorContainer'");
    target.mColorContainer = view;
    view = finder.findRequiredView(source, R.id.definition_number_text, "field 'mDefinitionNumber'");
    target.mDefinitionNumber = finder.castView(view, R.id.definition_number_text, "field 'mDefinitionNumber'");
    view = finder.findRequiredView(source, R.id.avatar_row, "field 'mAvatarsRow'");
    target.mAvatarsRow = finder.castView(view, R.id.avatar_row, "field 'mAvatarsRow'");
    view = finder.findRequiredView(source, R.id.nominators_container, "field 'mNominatorsContainer'");
    target.mNominatorsContainer = view;
  }

  @Override public void unbind(T target) {
    target.mColorContainer = null;
    target.mDefinitionNumber = null;
    target.mAvatarsRow = null;
    target.mNominatorsContainer = null;
  }
}
