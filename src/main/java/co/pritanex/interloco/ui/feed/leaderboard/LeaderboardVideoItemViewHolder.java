/*
 * Shows one leaderboard video entry: rank and ribbon from its list position, the term's title and
 * color, an optional question, the creator, caption and nice, what and comment counts. The
 * constructor saves the layout's default username colors and body background and installs vote
 * listeners that change the counts locally. onBindInternal fills the views each time the row is
 * bound; rows without a term get the saved defaults back. The vote listeners rebuild the immutable
 * item through builders and store it with setItem, and the click handlers pass the current item to
 * the listener or to Navigator.
 */
package co.pritanex.interloco.ui.feed.leaderboard;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.model.Moment;
import co.pritanex.interloco.data.network.api.model.Term;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.Navigator;
import co.pritanex.interloco.ui.common.adapter.recycler.PositionInfo;
import co.pritanex.interloco.ui.fave.FaveAvatarView;
import co.pritanex.interloco.ui.feed.BaseVideoFeedItemViewHolder;
import co.pritanex.interloco.ui.feed.VideoItemControlsMvpView;
import co.pritanex.interloco.ui.feed.VideoItemListener;
import co.pritanex.interloco.ui.widgets.OrdinalNumberTextView;
import co.pritanex.interloco.ui.widgets.RibbonView;
import co.pritanex.interloco.ui.widgets.vote.BaseVoteImageButton;
import co.pritanex.interloco.ui.widgets.vote.NiceVoteImageButton;
import co.pritanex.interloco.ui.widgets.vote.WhatVoteImageButton;
import co.pritanex.interloco.utils.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class LeaderboardVideoItemViewHolder extends BaseVideoFeedItemViewHolder implements VideoItemControlsMvpView {

    /**
     * These fields are assigned directly by the binder in the same package, so they cannot be
     * private.
     */
    @Bind(R.id.avatar) protected FaveAvatarView mAvatarView;
    @Bind(R.id.username) TextView mUsernameTextView;
    @Bind(R.id.activity_body) protected View mActivityBody;
    @Bind(R.id.title) protected TextView mTitleText;
    @Bind(R.id.question) protected TextView mQuestionText;
    @Bind(R.id.caption) TextView mCaptionTextView;
    @Bind(R.id.comment_count) TextView mCommentCountTextView;
    @Bind(R.id.ribbon) RibbonView mRibbonView;
    @Bind(R.id.rank) OrdinalNumberTextView mRankTextView;
    @Bind(R.id.like) NiceVoteImageButton mNiceVoteButton;
    @Bind(R.id.like_count) TextView mLikeCountTextView;
    @Bind(R.id.down_vote) WhatVoteImageButton mWhatVoteButton;
    @Bind(R.id.down_vote_count) TextView mDownvoteCountTextView;

    // Layout defaults, restored when an item has no term.
    private final ColorStateList mDefaultUsernameColors;
    /**
     * Kept as ConstantState so each restore builds a fresh Drawable with newDrawable rather than
     * reusing one instance across binds.
     */
    private final Drawable.ConstantState mDefaultBodyBackground;

    public LeaderboardVideoItemViewHolder(View itemView, VideoItemListener videoItemListener) {
        super(itemView, videoItemListener);

        // These reads need the views bound by the time super returns; otherwise mUsernameTextView
        // and mActivityBody would still be null here.
        mDefaultUsernameColors = mUsernameTextView.getTextColors();
        Drawable bodyBackground = mActivityBody.getBackground();
        // A layout with no body background stores null, and rows without a term then get no
        // background.
        mDefaultBodyBackground = bodyBackground == null ? null : bodyBackground.getConstantState();

        int voteColor = getContext().getResources().getColor(R.color.leaderboard_vote);
        mNiceVoteButton.setVoteColor(voteColor);
        mWhatVoteButton.setVoteColor(voteColor);

        mNiceVoteButton.setVoteListener(new BaseVoteImageButton.VoteListener() {
            // One map per button per holder, keyed by moment id, holding whether this button's
            // last vote counted as on; it lives only in memory and starts empty for each new
            // holder.
            Map<String, Boolean> votedMap = new HashMap<>();
            @Override
            public void onVote(boolean niceNotWhat) {
                Moment moment = getItem().moment();

                // A moment seen for the first time is seeded as not voted, so the first
                // onVote(true) adds one.
                if (!votedMap.containsKey(moment.getId())) {
                    votedMap.put(moment.getId(), false);
                }

                // Only a change of state alters the count. With niceCount 10, onVote(true) gives
                // 11 and stores true; a second onVote(true) does nothing; onVote(false) then gives
                // 10 and stores false.
                if (votedMap.get(moment.getId()) != niceNotWhat) {
                    int inc = niceNotWhat ? 1 : -1;
                    // Moment is immutable: the changed copy is kept in the item, as the loop count is.
                    moment = moment.toBuilder().niceCount(moment.getNiceCount() + inc).build();
                    // Later handlers and votes read getItem(), so they see the updated moment.
                    setItem(getItem().toBuilder().moment(moment).build());
                    setUpVotedCount(moment.getNiceCount());
                    votedMap.put(moment.getId(), niceNotWhat);
                }
            }
        });

        mWhatVoteButton.setVoteListener(new BaseVoteImageButton.VoteListener() {
            Map<String, Boolean> votedMap = new HashMap<>();
            @Override
            public void onVote(boolean whatNotNice) {
                Moment moment = getItem().moment();

                if (!votedMap.containsKey(moment.getId())) {
                    votedMap.put(moment.getId(), false);
                }

                // Same toggle as the nice button, tracked in a separate map, so a what vote never
                // changes the nice count.
                if (votedMap.get(moment.getId()) != whatNotNice) {
                    int inc = whatNotNice ? 1 : -1;
                    // Moment is immutable: the changed copy is kept in the item, as the loop count is.
                    moment = moment.toBuilder().whatCount(moment.getWhatCount() + inc).build();
                    setItem(getItem().toBuilder().moment(moment).build());
                    setDownVotedCount(moment.getWhatCount());
                    votedMap.put(moment.getId(), whatNotNice);
                }

            }
        });

    }

    @Override
    protected void onBindInternal(final Item item, PositionInfo positionInfo) {
        super.onBindInternal(item, positionInfo);
        final Resources resources = getContext().getResources();

        mRibbonView.setColorAccordingToPosition(positionInfo.getPosition());
        mRankTextView.setNumber(positionInfo.getPosition() + 1);

        // Both branches set the title, background and username color, so a recycled row never
        // keeps the previous item's term colors.
        if (item.hasTerm()) {
            Term term = item.term();
            mTitleText.setText(term.getTitle());
            mActivityBody.setBackgroundColor(term.getParsedColor());
            mUsernameTextView.setTextColor(term.getParsedColor());
        } else {
            mTitleText.setText(null);
            // A fresh drawable from the saved state puts back the layout's own background after a
            // term color replaced it.
            mActivityBody.setBackgroundDrawable(mDefaultBodyBackground == null ? null : mDefaultBodyBackground.newDrawable());
            mUsernameTextView.setTextColor(mDefaultUsernameColors);
        }

        if (item.hasHow()) {
            ViewUtils.setVisible(mQuestionText, true);
            mQuestionText.setText(item.how().getText());
        } else {
            ViewUtils.setVisible(mQuestionText, false);
        }

        if (item.hasMoment()) {
            Moment moment = item.moment();
            mAvatarView.update(moment.getCreator());
            mUsernameTextView.setText(moment.getCreatorUsername());

            mNiceVoteButton.bind(moment.getId());
            setUpVotedCount(moment.getNiceCount());

            mWhatVoteButton.bind(moment.getId());
            setDownVotedCount(moment.getWhatCount());

            // The count and the localized label are joined with a space, so 3 comments show as "3"
            // followed by the comments string.
            mCommentCountTextView.setText(moment.getCommentCount() + " " + resources.getString(R.string.comments));
            // Text is set only when a caption exists; the next line hides the view otherwise, so
            // old text stays hidden.
            if (moment.hasCaption()) {
                mCaptionTextView.setText(moment.getCaption());
            }

            ViewUtils.setVisible(mCaptionTextView, moment.hasCaption());
        }
    }


    @Override
    public void setUpVotedCount(int voteCount) {
        mLikeCountTextView.setText(Integer.toString(voteCount));
    }

    @Override
    public void setDownVotedCount(int voteCount) {
        mDownvoteCountTextView.setText(Integer.toString(voteCount));
    }

    @OnClick(R.id.username)
    protected void onUsernameClicked() {
        // Opens the profile of the moment's creator, looked up by the creator's id.
        Navigator.navigateToProfile(getContext(), getItem().moment().getCreator().getId());
    }

    @OnClick(R.id.comment)
    protected void onComment() {
        mListener.onComment(getItem());
    }

    @OnClick(R.id.share)
    protected void onShare() {
        mListener.onShare(getItem());
    }

    @OnClick(R.id.more)
    protected void onMoreOptions() {
        mListener.onMoreOptions(getItem());
    }

    @OnClick(R.id.comment_count)
    public void onCommentCountClicked() {
        // Tapping the comment count acts exactly like the comment button.
        onComment();
    }

    @OnClick(R.id.like_count)
    public void onLikeCountClicked() {
        mListener.onLikeCountClicked(getItem());
    }

    @OnClick(R.id.activity_body)
    public void onTermClicked() {
        mListener.onTermClicked(getItem());
    }
}
