/*
 * Binds the views of one leaderboard video row to the fields of its holder and wires their click
 * handlers. bind first runs the base binder, then finds each view by resource id, casts it to the
 * field's type and, for tappable views, attaches a DebouncingOnClickListener that calls the
 * matching holder method. unbind runs the base unbind and then clears every field this class set.
 * The comment, share and more views get a listener but no field, so unbind has nothing to clear
 * for them.
 */
package co.pritanex.interloco.ui.feed.leaderboard;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.fave.FaveAvatarView;
import co.pritanex.interloco.ui.feed.BaseVideoFeedItemViewHolder$$ViewBinder;
import co.pritanex.interloco.ui.widgets.OrdinalNumberTextView;
import co.pritanex.interloco.ui.widgets.RibbonView;
import co.pritanex.interloco.ui.widgets.vote.NiceVoteImageButton;
import co.pritanex.interloco.ui.widgets.vote.WhatVoteImageButton;

public class LeaderboardVideoItemViewHolder$$ViewBinder<T extends LeaderboardVideoItemViewHolder> extends BaseVideoFeedItemViewHolder$$ViewBinder<T> {
    /**
     * The quoted string in each lookup names the field or method that needs the view; ButterKnife
     * puts it in the exception it throws when the id is missing from source, so a layout without
     * any of these ids fails at bind time.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so the shared feed fields are set before this class's own
        // views are bound.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatarView'");
        target.mAvatarView = finder.castView(view, R.id.avatar, "field 'mAvatarView'");
        view = finder.findRequiredView(source, R.id.username, "field 'mUsernameTextView' and method 'onUsernameClicked'");
        target.mUsernameTextView = finder.castView(view, R.id.username, "field 'mUsernameTextView'");
        // ButterKnife's debouncing listener drops a click that arrives before the previous
        // debounced click has been handled, so a rapid double tap calls onUsernameClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onUsernameClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.activity_body, "field 'mActivityBody' and method 'onTermClicked'");
        // No castView here, because mActivityBody is declared as a plain View.
        target.mActivityBody = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onTermClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'mTitleText'");
        target.mTitleText = finder.castView(view, R.id.title, "field 'mTitleText'");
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
        // This view is only looked up to attach onComment; the holder keeps no reference to it.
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

    @Override public void unbind(T target) {
        // The base fields are cleared first, mirroring the order used in bind.
        super.unbind(target);

        // Only the field references are cleared; the click listeners set in bind stay on the views
        // and still point at target.
        target.mAvatarView = null;
        target.mUsernameTextView = null;
        target.mActivityBody = null;
        target.mTitleText = null;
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
