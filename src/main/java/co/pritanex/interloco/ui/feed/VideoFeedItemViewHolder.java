/*
 * Shows one feed item holding a video moment. On bind it fills in the creator's avatar and name,
 * the term's colour, title and video count, the optional question and caption, and the like and
 * comment counts. Its click handlers either open the creator's profile or pass the current item to
 * the VideoItemListener given at construction. The like count text is written through
 * setUpVotedCount, both on bind and whenever the vote button reports a vote. The constructor uses
 * mNiceVoteButton right after super, so the @Bind fields must already be set by the time super
 * returns.
 */
package co.pritanex.interloco.ui.feed;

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
import co.pritanex.interloco.ui.widgets.vote.BaseVoteImageButton;
import co.pritanex.interloco.ui.widgets.vote.NiceVoteImageButton;
import co.pritanex.interloco.utils.ViewUtils;

/**
 * <p>View holder for Items that hold Moments inside.</p>
 */
public class VideoFeedItemViewHolder extends BaseVideoFeedItemViewHolder
        implements VideoItemControlsMvpView {

    @Bind(R.id.avatar)
    protected FaveAvatarView mAvatarView;
    @Bind(R.id.username)
    TextView mUsernameTextView;
    @Bind(R.id.activity_body)
    protected View mActivityBody;
    @Bind(R.id.title)
    protected TextView mTitleText;
    @Bind(R.id.question)
    protected TextView mQuestionText;
    @Bind(R.id.like)
    protected NiceVoteImageButton mNiceVoteButton;
    @Bind(R.id.caption)
    TextView mCaptionTextView;
    @Bind(R.id.comment_count)
    TextView mCommentCountTextView;
    @Bind(R.id.like_count)
    TextView mLikeCountTextView;
    @Bind(R.id.moment_count)
    TextView mMomentCountTextView;

    public VideoFeedItemViewHolder(View v, VideoItemListener listener) {
        super(v, listener);

        // The count is rebuilt from the moment's stored nice count, not from the text on screen. A
        // vote adds one and an unvote shows the stored count unchanged: with a stored count of 4,
        // voting shows 5 and unvoting shows 4. Math.max stops a negative stored count from showing
        // below 0.
        mNiceVoteButton.setVoteListener(new BaseVoteImageButton.VoteListener() {
            @Override
            public void onVote(boolean vote) {
                final Moment moment = getItem().moment();
                int voteCount = moment.getNiceCount() + (vote ? 1 : 0);
                voteCount = Math.max(0, voteCount);
                setUpVotedCount(voteCount);
            }
        });
    }

    @Override
    protected void onBindInternal(Item item, PositionInfo positionInfo) {
        super.onBindInternal(item, positionInfo);
        final Resources res = getContext().getResources();

        // term stays null when the item has none, and that later skips recolouring the vote
        // button.
        Term term = null;
        if (item.hasTerm()) {
            term = item.term();
            mActivityBody.setBackgroundColor(term.getParsedColor());
            mTitleText.setText(term.getTitle());
            mUsernameTextView.setTextColor(term.getParsedColor());
            int termCount = term.getMomentCount();
            // getQuantityString picks the plural form by termCount and also inserts termCount as
            // the format argument, e.g. 3 selects the "other" form with 3 filled in.
            mMomentCountTextView.setText(res.getQuantityString(R.plurals.series_videos,
                    termCount, termCount));
        }

        if (item.hasHow()) {
            ViewUtils.setVisible(mQuestionText, true);
            mQuestionText.setText(item.how().getText());
        } else {
            ViewUtils.setVisible(mQuestionText, false);
        }

        // Avatar, name, vote button, counts and caption are filled only when the item carries a
        // moment.
        if (item.hasMoment()) {
            final Moment moment = item.moment();

            mAvatarView.update(moment.getCreator());
            mUsernameTextView.setText(moment.getCreatorUsername());

            if (term != null) {
                mNiceVoteButton.setVoteColor(term.getParsedColor());
            }
            // The colour set just before applies only when a term exists; bind then ties the
            // button to this moment's id.
            mNiceVoteButton.bind(moment.getId());

            setUpVotedCount(moment.getNiceCount());
            // Built by concatenation: a comment count of 12 gives "12", a space, then the comments
            // string.
            mCommentCountTextView.setText(
                moment.getCommentCount() + " " + res.getString(R.string.comments));
            // The text is set only when a caption exists, and visibility follows the same check,
            // so a reused holder hides its old caption for a moment without one.
            if (moment.hasCaption()) {
                mCaptionTextView.setText(moment.getCaption());
            }
            ViewUtils.setVisible(mCaptionTextView, moment.hasCaption());
        }
    }

    @OnClick(R.id.username)
    protected void onUsernameClicked() {
        // Reads the moment and its creator from the bound item without null checks.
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

    @Override
    public void setUpVotedCount(int voteCount) {
        String likes = getContext().getResources().getString(R.string.likes);
        // Count, a space, then the likes string, e.g. 5 yields "5 " followed by that string.
        mLikeCountTextView.setText(voteCount + " " + likes);
    }

    /**
     * Left empty, so this holder shows no down-vote count.
     */
    @Override
    public void setDownVotedCount(int votedCount) {
    }

    @OnClick(R.id.comment_count)
    public void onCommentCountClicked() {
        onComment();
    }

    @OnClick(R.id.like_count)
    public void onLikeCountClicked() {
        mListener.onLikeCountClicked(getItem());
    }

    @OnClick(R.id.term_container)
    public void onTermClicked() {
        mListener.onTermClicked(getItem());
    }
}
