/*
 * Adds the floating search view to the recycler fragment bindings. The parent binder runs first
 * and binds its own fields, then searchView is looked up by id and cast. Unbind clears it after
 * the parent has cleared its fields.
 */
package co.pritanex.interloco.ui.search.term;

import android.view.View;

import butterknife.ButterKnife;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.common.fragments.QueryRecyclerFragment$$ViewBinder;

import com.mypopsy.widget.FloatingSearchView;

public class AbstractInlineSearchTermFragment$$ViewBinder<T extends AbstractInlineSearchTermFragment>
    extends QueryRecyclerFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.searchView, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.searchView, "field 'searchView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.searchView = null;
  }
}
