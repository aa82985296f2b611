/*
 * Connects MainActivity's five layout views to its fields and releases them again. bind looks up
 * each id in the source through the finder and casts the view to the field's type; unbind sets the
 * same five fields to null, so the views are only usable between the two calls.
 */
package co.pritanex.interloco.ui.main;

import android.view.View;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends co.pritanex.interloco.ui.main.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view fails here, with the field name in the error text.
    view = finder.findRequiredView(source, co.pritanex.interloco.R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, co.pritanex.interloco.R.id.drawer_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, co.pritanex.interloco.R.id.navigation, "field 'mNavigationView'");
    target.mNavigationView = finder.castView(view, co.pritanex.interloco.R.id.navigation, "field 'mNavigationView'");
    view = finder.findRequiredView(source, co.pritanex.interloco.R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, co.pritanex.interloco.R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, co.pritanex.interloco.R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, co.pritanex.interloco.R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, co.pritanex.interloco.R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, co.pritanex.interloco.R.id.pager, "field 'mPager'");
  }

  /**
   * Nulling the references means the activity no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mDrawerLayout = null;
    target.mNavigationView = null;
    target.mToolbar = null;
    target.mTabs = null;
    target.mPager = null;
  }
}
