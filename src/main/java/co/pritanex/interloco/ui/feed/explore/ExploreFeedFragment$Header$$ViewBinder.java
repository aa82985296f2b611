/*
 * Binds the explore header's leaderboard and our-community buttons into Header's fields and sends
 * their taps, debounced against rapid repeats, to navigateToLeaderBoard and navigateToOurCommunity
 * along with the tapped view. unbind nulls the two button fields.
 */
package co.pritanex.interloco.ui.feed.explore;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.pritanex.interloco.R;

public class ExploreFeedFragment$Header$$ViewBinder<T extends ExploreFeedFragment.Header> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing, binding throws with a message naming both the field and the click
    // method tied to it.
    view = (View) finder.findRequiredView(source, R.id.leaderboard, "field 'leaderboard' and method 'navigateToLeaderBoard'");
    target.leaderboard = (Button) finder.castView(view, R.id.leaderboard, "field 'leaderboard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.navigateToLeaderBoard(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ourCommunity, "field 'ourCommunity' and method 'navigateToOurCommunity'");
    target.ourCommunity = (Button) finder.castView(view, R.id.ourCommunity, "field 'ourCommunity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.navigateToOurCommunity(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.leaderboard = null;
    target.ourCommunity = null;
  }
}
