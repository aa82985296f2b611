/*
 * Connects a QueryRecyclerFragment's fields to the views of its layout and later clears them. bind
 * requires the recycler view and the swipe-refresh layout, so a layout missing either fails with
 * the quoted field name in the message. The empty-view stub is looked up as optional. unbind nulls
 * all three fields, so the fragment keeps no view references afterwards.
 */
package co.pritanex.interloco.ui.common.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.ButterKnife;

import co.pritanex.interloco.R;

public class QueryRecyclerFragment$$ViewBinder<T extends co.pritanex.interloco.ui.common.fragments.QueryRecyclerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.query_list_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.query_list_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.ptr_layout, "field 'mSwipeRefreshLayout'");
    // Optional lookup: a layout without this id leaves emptyView without a view, and the
    // fragment's hasEmptyView tests the field for null before using it.
    view = finder.findOptionalView(source, R.id.emptyView, null);
    target.emptyView = finder.castView(view, R.id.emptyView, "field 'emptyView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.emptyView = null;
  }
}
