/*
 * Butter Knife binder for TermView. bind finds R.id.term in the source and assigns it to
 * termTextView; findRequiredView fails if that view is missing. unbind drops the reference by
 * setting the field to null.
 */
package co.pritanex.interloco.ui.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.pritanex.interloco.R;

public class TermView$$ViewBinder<T extends co.pritanex.interloco.ui.widgets.TermView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.term, "field 'termTextView'");
    target.termTextView = finder.castView(view, R.id.term, "field 'termTextView'");
  }

  @Override
  public void unbind(T target) {
    target.termTextView = null;
  }
}
