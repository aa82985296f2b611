/*
 * Looks up the four child views of a term search row, including the moment count label, and
 * assigns them to the holder's fields. It clears those fields again on unbind.
 */
package co.pritanex.interloco.ui.nomination.composer.term;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.pritanex.interloco.R;

public class NominationTermSearchItemViewHolder$$ViewBinder<T extends NominationTermSearchItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup requires the id to be present and casts the view to the field's type. The
   * description string names the failing field when the id is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.term, "field 'termView'");
    target.termView = finder.castView(view, R.id.term, "field 'termView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.add_icon, "field 'addIconView'");
    target.addIconView = finder.castView(view, R.id.add_icon, "field 'addIconView'");
    view = finder.findRequiredView(source, R.id.moment_count, "field 'momentCountView'");
    target.momentCountView = finder.castView(view, R.id.moment_count, "field 'momentCountView'");
  }

  /**
   * Nulls every field that bind assigned, so the holder keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.termView = null;
    target.progressBar = null;
    target.addIconView = null;
    target.momentCountView = null;
  }
}
