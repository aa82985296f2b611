/*
 * Looks up the four child views of a nomination term row in the given source and assigns them to
 * the holder's fields. It clears those fields again on unbind.
 */
package co.pritanex.interloco.ui.nomination.composer.term;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.pritanex.interloco.R;

public class NominationTermItemViewHolder$$ViewBinder<T extends NominationTermItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found as a required view under its id and cast to the field's type. The
   * description string names the field in the error ButterKnife raises when the id is missing, so
   * binding fails instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.term, "field 'termView'");
    target.termView = finder.castView(view, R.id.term, "field 'termView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.add_icon, "field 'addIconView'");
    target.addIconView = finder.castView(view, R.id.add_icon, "field 'addIconView'");
    view = finder.findRequiredView(source, R.id.nominationIcon, "field 'nominationIconView'");
    target.nominationIconView = finder.castView(view, R.id.nominationIcon, "field 'nominationIconView'");
  }

  /**
   * Nulls every field that bind assigned, so the holder keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.termView = null;
    target.progressBar = null;
    target.addIconView = null;
    target.nominationIconView = null;
  }
}
