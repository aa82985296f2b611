/*
 * Fills the view holder's four view fields from the row layout and clears them again. bind looks
 * up each id as a required view and casts it to the field's type, and the description string names
 * the field in any failure message. unbind nulls every field so the holder drops its view
 * references.
 */
package co.pritanex.interloco.ui.search.term;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.pritanex.interloco.R;

public class TermSearchItemViewHolder$$ViewBinder<T extends co.pritanex.interloco.ui.search.term.TermSearchItemViewHolder> implements ButterKnife.ViewBinder<T> {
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

  @Override public void unbind(T target) {
    target.termView = null;
    target.progressBar = null;
    target.addIconView = null;
    target.momentCountView = null;
  }
}
