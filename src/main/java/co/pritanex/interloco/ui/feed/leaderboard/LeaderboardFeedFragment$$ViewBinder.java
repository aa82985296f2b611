/*
 * Lets the parent binder bind the list views from QueryRecyclerFragment first, then binds the
 * empty-state container and makes the define_fab button call navigateToSuggestions. unbind also
 * calls the parent before clearing its own field.
 */
package co.pritanex.interloco.ui.feed.leaderboard;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.common.fragments.QueryRecyclerFragment$$ViewBinder;

public class LeaderboardFeedFragment$$ViewBinder<T extends LeaderboardFeedFragment> extends QueryRecyclerFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.empty_activity_container, "field 'mEmptyViewContainer'");
    target.mEmptyViewContainer = view;
    view = finder.findRequiredView(source, R.id.define_fab, "method 'navigateToSuggestions'");
    // DebouncingOnClickListener drops clicks that come in before the current one has been handled,
    // so a fast double tap calls navigateToSuggestions once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.navigateToSuggestions();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mEmptyViewContainer = null;
  }
}
