/*
 * Binds the views of a ranked video row on a term page to its holder. bind runs the parent binder
 * first. It then looks up each required view in source by resource id, casts it into the matching
 * holder field, and attaches click handlers that call the holder's methods. unbind also defers to
 * the parent first, then nulls the twelve fields set here. The click listeners stay attached to
 * their views.
 */
package co.pritanex.interloco.ui.feed.termpage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.feed.BaseVideoFeedItemViewHolder$$ViewBinder;

/**
 * The type bound lets one binder serve this holder or any subclass of it, and the same T is passed
 * to the parent binder.
 */
public class TermPageVideoItemViewHolder$$ViewBinder<T extends TermPageVideoItemViewHolder> extends BaseVideoFeedItemViewHolder$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView throws if source has no view with this id. The quoted text names the field
    // and method that needed the view, for that error message.
    view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatarView'");
    // castView converts the found view to the field's declared type. It reports the same
    // description if the view is of another class.
    target.mAvatarView = finder.castView(view, R.id.avatar, "field 'mAvatarView'");
    // One lookup both fills the field and receives the click handler, so the field and the
    // listener always refer to the same view.
    view = finder.findRequiredView(source, R.id.username, "field 'mUsernameTextView' and method 'onUsernameClicked'");
    target.mUsernameTextView = finder.castView(view, R.id.username, "field 'mUsernameTextView'");
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself, so
    // a fast double tap calls the handler only once. target is final so the anonymous class can
    // capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUsernameClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.activity_body, "field 'mActivityBody' and method 'onTermClicked'");
    // The field is a plain View, so the found view is stored without a cast.
    target.mActivityBody = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTermClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.question, "field 'mQuestionText'");
    target.mQuestionText = finder.castView(view, R.id.question, "field 'mQuestionText'");
    view = finder.findRequiredView(source, R.id.caption, "field 'mCaptionTextView'");
    target.mCaptionTextView = finder.castView(view, R.id.caption, "field 'mCaptionTextView'");
    view = finder.findRequiredView(source, R.id.comment_count, "field 'mCommentCountTextView' and method 'onCommentCountClicked'");
    target.mCommentCountTextView = finder.castView(view, R.id.comment_count, "field 'mCommentCountTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCommentCountClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ribbon, "field 'mRibbonView'");
    target.mRibbonView = finder.castView(view, R.id.ribbon, "field 'mRibbonView'");
    view = finder.findRequiredView(source, R.id.rank, "field 'mRankTextView'");
    target.mRankTextView = finder.castView(view, R.id.rank, "field 'mRankTextView'");
    view = finder.findRequiredView(source, R.id.like, "field 'mNiceVoteButton'");
    target.mNiceVoteButton = finder.castView(view, R.id.like, "field 'mNiceVoteButton'");
    view = finder.findRequiredView(source, R.id.like_count, "field 'mLikeCountTextView' and method 'onLikeCountClicked'");
    target.mLikeCountTextView = finder.castView(view, R.id.like_count, "field 'mLikeCountTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLikeCountClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.down_vote, "field 'mWhatVoteButton'");
    target.mWhatVoteButton = finder.castView(view, R.id.down_vote, "field 'mWhatVoteButton'");
    view = finder.findRequiredView(source, R.id.down_vote_count, "field 'mDownvoteCountTextView'");
    target.mDownvoteCountTextView = finder.castView(view, R.id.down_vote_count, "field 'mDownvoteCountTextView'");
    // Comment, share and more get only a click handler and no field, which is why unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.comment, "method 'onComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onComment();
      }
    });
    view = finder.findRequiredView(source, R.id.share, "method 'onShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShare();
      }
    });
    view = finder.findRequiredView(source, R.id.more, "method 'onMoreOptions'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMoreOptions();
      }
    });
  }

  /**
   * Only the field references are released here. Calling bind again later looks up every view
   * afresh and sets new listeners.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.mAvatarView = null;
    target.mUsernameTextView = null;
    target.mActivityBody = null;
    target.mQuestionText = null;
    target.mCaptionTextView = null;
    target.mCommentCountTextView = null;
    target.mRibbonView = null;
    target.mRankTextView = null;
    target.mNiceVoteButton = null;
    target.mLikeCountTextView = null;
    target.mWhatVoteButton = null;
    target.mDownvoteCountTextView = null;
  }
}
