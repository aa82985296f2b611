/*
 * Attaches a VideoFeedItemViewHolder to its layout. bind first runs the parent binder, then looks
 * up each view by id in source, stores it in the holder's fields, and adds click listeners that
 * call holder methods. unbind runs the parent's unbind and then clears those same fields. Every
 * lookup uses findRequiredView, so a layout missing any of these ids fails inside bind rather than
 * later with a null field. Each click goes through DebouncingOnClickListener, which drops further
 * clicks on debounced views until a runnable it posts to the main thread has run, so a fast double
 * tap fires one action.
 */
package co.pritanex.interloco.ui.feed;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.fave.FaveAvatarView;
import co.pritanex.interloco.ui.widgets.vote.NiceVoteImageButton;

public class VideoFeedItemViewHolder$$ViewBinder<T extends VideoFeedItemViewHolder> extends BaseVideoFeedItemViewHolder$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Parent views are bound before this class's views, and unbind keeps the same order by calling
    // super before clearing its own fields.
    super.bind(finder, target, source);

    View view;
    // The third argument only names the binding target in the error raised when the id is absent
    // from the layout.
    view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatarView'");
    target.mAvatarView = finder.castView(view, R.id.avatar, "field 'mAvatarView'");
    // One lookup serves both the field and the click handler, so the description names both.
    view = finder.findRequiredView(source, R.id.username, "field 'mUsernameTextView' and method 'onUsernameClicked'");
    target.mUsernameTextView = finder.castView(view, R.id.username, "field 'mUsernameTextView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onUsernameClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.activity_body, "field 'mActivityBody'");
    // Assigned without castView because the field is a plain View, so any view type at this id
    // fits.
    target.mActivityBody = view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.title, "field 'mTitleText'");
    view = finder.findRequiredView(source, R.id.question, "field 'mQuestionText'");
    target.mQuestionText = finder.castView(view, R.id.question, "field 'mQuestionText'");
    // castView fails if the view at R.id.like is not a NiceVoteImageButton, and its message names
    // the field.
    view = finder.findRequiredView(source, R.id.like, "field 'mNiceVoteButton'");
    target.mNiceVoteButton = finder.castView(view, R.id.like, "field 'mNiceVoteButton'");
    view = finder.findRequiredView(source, R.id.caption, "field 'mCaptionTextView'");
    target.mCaptionTextView = finder.castView(view, R.id.caption, "field 'mCaptionTextView'");
    view = finder.findRequiredView(source, R.id.comment_count, "field 'mCommentCountTextView' and method 'onCommentCountClicked'");
    target.mCommentCountTextView = finder.castView(view, R.id.comment_count, "field 'mCommentCountTextView'");
    // onCommentCountClicked calls onComment, so tapping the count does the same as the comment
    // button.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCommentCountClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.like_count, "field 'mLikeCountTextView' and method 'onLikeCountClicked'");
    target.mLikeCountTextView = finder.castView(view, R.id.like_count, "field 'mLikeCountTextView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onLikeCountClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.moment_count, "field 'mMomentCountTextView'");
    target.mMomentCountTextView = finder.castView(view, R.id.moment_count, "field 'mMomentCountTextView'");
    // Views bound only for clicks (comment, share, more, term container) get no field, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.comment, "method 'onComment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onComment();
        }
      });
    view = finder.findRequiredView(source, R.id.share, "method 'onShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onShare();
        }
      });
    view = finder.findRequiredView(source, R.id.more, "method 'onMoreOptions'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onMoreOptions();
        }
      });
    view = finder.findRequiredView(source, R.id.term_container, "method 'onTermClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onTermClicked();
        }
      });
  }

  /**
   * Nulls every field that bind set, after the parent's unbind; the click listeners added in bind
   * stay attached to the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mAvatarView = null;
    target.mUsernameTextView = null;
    target.mActivityBody = null;
    target.mTitleText = null;
    target.mQuestionText = null;
    target.mNiceVoteButton = null;
    target.mCaptionTextView = null;
    target.mCommentCountTextView = null;
    target.mLikeCountTextView = null;
    target.mMomentCountTextView = null;
  }
}
