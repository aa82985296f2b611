/*
 * Adds one binding to the query list fragment's: the required empty_container view is stored as a
 * plain View in mEmptyViewContainer. unbind clears it after the parent's fields.
 */
package co.pritanex.interloco.ui.interaction;

import android.view.View;

import butterknife.ButterKnife;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.common.fragments.QueryRecyclerFragment$$ViewBinder;

public class InteractionListFragment$$ViewBinder<T extends InteractionListFragment> extends QueryRecyclerFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.empty_container, "field 'mEmptyViewContainer'");
    target.mEmptyViewContainer = view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mEmptyViewContainer = null;
  }
}
