/*
 * Wires the views of the collection detail layout into the activity's fields and clears them
 * again. bind looks up each of the four ids in source, casts each view to its field's type and
 * assigns it. unbind sets the same four fields to null, so the activity keeps no view references
 * once its views are gone.
 */
package co.pritanex.interloco.ui.feed.collections.detail;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.pritanex.interloco.R;

public class CollectionDetailActivity$$ViewBinder<T extends co.pritanex.interloco.ui.feed.collections.detail.CollectionDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used only in the error raised when the id is not found or the cast
    // fails.
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = (View) finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = (ViewPager) finder.castView(view, R.id.pager, "field 'mPager'");
    view = (View) finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = (TabLayout) finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = (View) finder.findRequiredView(source, R.id.description, "field 'descriptionView'");
    target.descriptionView = (TextView) finder.castView(view, R.id.description, "field 'descriptionView'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mPager = null;
    target.mTabs = null;
    target.descriptionView = null;
  }
}
