/*
 * Binds the three views of the video feed item holder. bind looks up each required view by its id
 * in the source, casts it to the field's type and stores it on the target. A lookup fails with the
 * quoted field name when a view is missing. unbind sets the same three fields back to null.
 */
package co.pritanex.interloco.ui.feed;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.mediaplayer.InlineVideoPlayerView;

public class BaseVideoFeedItemViewHolder$$ViewBinder<T extends co.pritanex.interloco.ui.feed.BaseVideoFeedItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.moment_player, "field 'mMomentPlayer'");
    target.mMomentPlayer = finder.castView(view, R.id.moment_player, "field 'mMomentPlayer'");
    view = finder.findRequiredView(source, R.id.view_count, "field 'mViewCountTextView'");
    target.mViewCountTextView = finder.castView(view, R.id.view_count, "field 'mViewCountTextView'");
    view = finder.findRequiredView(source, R.id.collections, "field 'mCollectionsTextView'");
    target.mCollectionsTextView = finder.castView(view, R.id.collections, "field 'mCollectionsTextView'");
  }

  @Override public void unbind(T target) {
    target.mMomentPlayer = null;
    target.mViewCountTextView = null;
    target.mCollectionsTextView = null;
  }
}
