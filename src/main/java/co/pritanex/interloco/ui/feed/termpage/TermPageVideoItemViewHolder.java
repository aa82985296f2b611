/*
 * Fills one ranked video entry on a term page from an Item and routes its taps. onBindInternal
 * shows the rank and ribbon from the list position, applies the term colour, and shows or hides
 * the question. It then sets the creator, the vote and comment counts, and the caption from the
 * moment. Each vote button's listener keeps its own record of vote state per moment id. When a
 * vote flips that state, the listener rebuilds the moment with the count moved by one, stores it
 * through setItem, and refreshes the label. Most tap handlers pass the current item to the shared
 * listener; a username tap opens the creator's profile instead.
 */
package co.pritanex.interloco.ui.feed.termpage;

import android.content.res.Resources;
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

public class TermPageVideoItemViewHolder extends BaseVideoFeedItemViewHolder implements VideoItemControlsMvpView {

    @Bind(R.id.username) TextView      mUsernameTextView;
    @Bind(R.id.ribbon)   RibbonView    mRibbonView;
    @Bind(R.id.rank)     OrdinalNumberTextView mRankTextView;

    @Bind(R.id.avatar)   protected FaveAvatarView mAvatarView;

    @Bind(R.id.activity_body) protected View mActivityBody;

    @Bind(R.id.like)    NiceVoteImageButton  mNiceVoteButton;
    @Bind(R.id.like_count) TextView      mLikeCountTextView;

    @Bind(R.id.down_vote)    WhatVoteImageButton mWhatVoteButton;

    @Bind(R.id.down_vote_count)  TextView     mDownvoteCountTextView;
    @Bind(R.id.question)         protected TextView       mQuestionText;
    @Bind(R.id.caption)          TextView     mCaptionTextView;

    @Bind(R.id.comment_count)    TextView     mCommentCountTextView;

    public TermPageVideoItemViewHolder(final View itemView, final VideoItemListener listener) {
        super(itemView, listener);
        // The same resource colour is given to both vote buttons, so up and down votes look alike.
        final int voteColor = getContext().getResources().getColor(R.color.leaderboard_vote);
        mNiceVoteButton.setVoteColor(voteColor);
        mWhatVoteButton.setVoteColor(voteColor);

        mNiceVoteButton.setVoteListener(new BaseVoteImageButton.VoteListener() {
            // The map holds the last vote state for each moment id seen by this listener. It
            // persists across rebinds of the holder. A missing id counts as not voted.
            Map<String, Boolean> votedMap = new HashMap<>();

            @Override
            public void onVote(final boolean liked) {
                Moment m = getItem().moment();
                if (!votedMap.containsKey(m.getId())) {
                    votedMap.put(m.getId(), false);
                }
                // The count changes only on a state flip. Example: the nice count is 5 and id a is
                // unseen. onVote(true) stores a as false, then moves the count to 6 and records
                // true. A second onVote(true) does nothing. onVote(false) brings the count back to
                // 5.
                if (votedMap.get(m.getId()) != liked) {
                    final int delta = (liked) ? 1 : -1;
                    // Moment is immutable: the changed copy is kept in the item, as the loop count is.
                    m = m.toBuilder().niceCount(m.getNiceCount() + delta).build();
                    setItem(getItem().toBuilder().moment(m).build());
                    // The label is read from the rebuilt moment, so it matches the item now held
                    // by the holder.
                    setUpVotedCount(m.getNiceCount());
                    votedMap.put(m.getId(), liked);
                }
            }
        });

        mWhatVoteButton.setVoteListener(new BaseVoteImageButton.VoteListener() {
            // This map is separate from the nice-vote map, so the two counts are tracked
            // independently for the same moment.
            Map<String, Boolean> votedMap = new HashMap<>();

            @Override
            public void onVote(final boolean liked) {
                Moment m = getItem().moment();
                if (!votedMap.containsKey(m.getId())) {
                    votedMap.put(m.getId(), false);
                }
                if (votedMap.get(m.getId()) != liked) {
                    final int delta = (liked) ? 1 : -1;
                    // Moment is immutable: the changed copy is kept in the item, as the loop count is.
                    m = m.toBuilder().whatCount(m.getWhatCount() + delta).build();
                    setItem(getItem().toBuilder().moment(m).build());
                    setDownVotedCount(m.getWhatCount());
                    votedMap.put(m.getId(), liked);
                }
            }
        });
    }

    @Override
    protected void onBindInternal(final Item item, final PositionInfo positionInfo) {
        super.onBindInternal(item, positionInfo);
        final Resources r = getContext().getResources();
        // The position starts at zero while the rank is shown from one, so position 0 displays as
        // rank 1.
        mRibbonView.setColorAccordingToPosition(positionInfo.getPosition());
        mRankTextView.setNumber(positionInfo.getPosition() + 1);
        if (item.hasTerm()) {
            final Term term = item.term();
            // The parsed term colour fills the body background and also tints the username text.
            mActivityBody.setBackgroundColor(term.getParsedColor());
            mUsernameTextView.setTextColor(term.getParsedColor());
        }
        if (item.hasHow()) {
            // The question row is visible only when the item has a how. Otherwise it is hidden, so
            // text left from an earlier item does not show.
            ViewUtils.setVisible(mQuestionText, true);
            mQuestionText.setText(item.how().getText());
        } else {
            ViewUtils.setVisible(mQuestionText, false);
        }
        // When the item has no moment, the creator, vote, comment and caption views are left
        // unchanged.
        if (item.hasMoment()) {
            final Moment moment = item.moment();
            mAvatarView.update(moment.getCreator());
            mUsernameTextView.setText(moment.getCreatorUsername());
            // Binding each button to the moment id ties later onVote calls to this moment, and the
            // count labels start from the server counts.
            mNiceVoteButton.bind(moment.getId());
            setUpVotedCount(moment.getNiceCount());

            mWhatVoteButton.bind(moment.getId());
            setDownVotedCount(moment.getWhatCount());
            // The label joins the number and a localized word with a space, e.g. 3 gives "3 "
            // followed by the comments string.
            mCommentCountTextView.setText(moment.getCommentCount() + " " + r.getString(R.string.comments));
            if (moment.hasCaption()) {
                mCaptionTextView.setText(moment.getCaption());
            }
            // Visibility follows hasCaption on every bind, so a caption set for an earlier item is
            // hidden when this moment has none.
            ViewUtils.setVisible(mCaptionTextView, moment.hasCaption());
        }
    }

    @Override
    public void setUpVotedCount(int voteCount) {
        mLikeCountTextView.setText(Integer.toString(voteCount));
    }

    @Override
    public void setDownVotedCount(final int voteCount) {
        mDownvoteCountTextView.setText(Integer.toString(voteCount));
    }

    @OnClick(R.id.username) protected void onUsernameClicked() {
        // The profile opened belongs to the creator of the moment currently held, which may be a
        // copy rebuilt after a vote.
        Navigator.navigateToProfile(getContext(), getItem().moment().getCreator().getId());
    }

    @OnClick(R.id.comment) protected void onComment() {
        mListener.onComment(getItem());
    }

    @OnClick(R.id.share) protected void onShare() {
        mListener.onShare(getItem());
    }

    @OnClick(R.id.more) protected void onMoreOptions() {
        mListener.onMoreOptions(getItem());
    }

    @OnClick(R.id.comment_count) public void onCommentCountClicked() {
        // Tapping the comment count acts exactly like the comment button.
        onComment();
    }

    @OnClick(R.id.like_count) public void onLikeCountClicked() {
        // Unlike the comment count, the like count has its own listener callback rather than
        // reusing a vote action.
        mListener.onLikeCountClicked(getItem());
    }

    @OnClick(R.id.activity_body) public void onTermClicked() {
        mListener.onTermClicked(getItem());
    }
}
