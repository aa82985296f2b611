/*
 * Looks up the toolbar and subtitle views in a LeaderboardFeedActivity's layout, casts them and
 * assigns them to the activity's fields; unbind sets the same two fields back to null.
 */
package co.pritanex.interloco.ui.feed.leaderboard;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.pritanex.interloco.R;

public class LeaderboardFeedActivity$$ViewBinder<T extends LeaderboardFeedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is missing, so the activity
    // can use these fields without null checks; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.subtitle, "field 'mSubtitle'");
    target.mSubtitle = finder.castView(view, R.id.subtitle, "field 'mSubtitle'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mSubtitle = null;
  }
}
