/*
 * Binds TabsHolder to its inflated layout. Each of the three filter buttons gets a debounced click
 * listener that calls the matching handler. mTabs is then filled with the same buttons in best,
 * hot, new order. findRequiredView fails if any id is missing from the layout, and unbind clears
 * mTabs.
 */
package co.pritanex.interloco.ui.feed.home;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.pritanex.interloco.R;

public class HomeFeedFragment$TabsHolder$$ViewBinder<T extends co.pritanex.interloco.ui.feed.home.HomeFeedFragment.TabsHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.filter_best, "method 'onFilterBest'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onFilterBest(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.filter_hot, "method 'onFilterHot'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onFilterHot(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.filter_new, "method 'onFilterNew'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onFilterNew(p0);
        }
      });
    // The list order decides which index TabsHolder reaches through FeedType.ordinal: FEATURED
    // maps to filter_best at 0, HOT to filter_hot at 1 and NEW to filter_new at 2.
    target.mTabs = ButterKnife.Finder.listOf(
        (Button) finder.findRequiredView(source, R.id.filter_best, "field 'mTabs'"), 
        (Button) finder.findRequiredView(source, R.id.filter_hot, "field 'mTabs'"), 
        (Button) finder.findRequiredView(source, R.id.filter_new, "field 'mTabs'")
    );
  }

  @Override
  public void unbind(T target) {
    target.mTabs = null;
  }
}
