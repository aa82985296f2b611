/*
 * Shows one feed Item in a list row and routes the row's button taps to a FeedPresenter. bind
 * fills the row from the item's optional activity, term and ask parts. It then tints the like
 * button according to the presenter's record of whether the user upvoted the item's ask. Each
 * click handler passes the holder's current item to the matching presenter method. onLike also
 * passes the holder itself, so the presenter can call back setVoted and setVoteCount.
 */
package co.pritanex.interloco.ui.feed;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.model.ActivityModel;
import co.pritanex.interloco.data.model.AskModel;
import co.pritanex.interloco.data.model.TermModel;
import co.pritanex.interloco.network.api.response.Item;
import co.pritanex.interloco.ui.common.adapter.ViewHolder;
import co.pritanex.interloco.ui.widgets.AvatarView;
import co.pritanex.interloco.utils.ViewUtils;

public class FeedItemHolder extends ViewHolder<Item> implements ItemControlsMvpView {
    /**
     * Receives every tap from this row and answers whether the current item is upvoted; the holder
     * keeps no vote state of its own.
     */
    protected final FeedPresenter mPresenter;

    // ----------------------------------------------------------------------------------------
    // Butterknife
    // ----------------------------------------------------------------------------------------
    @InjectView(R.id.avatar)                protected AvatarView mAvatarView;
    @InjectView(R.id.activity_headline_text)protected TextView mActivityHeadlineText;
    @InjectView(R.id.activity_body)         protected View mActivityBody;
    @InjectView(R.id.title)                 protected TextView mTitleText;
    @InjectView(R.id.question)              protected TextView mQuestionText;
    @InjectView(R.id.like)                  protected ImageButton mLike;
    @InjectView(R.id.create)                protected View mCreate;
    @InjectView(R.id.comment_container)     protected View mCommentContainer;
    @InjectView(R.id.comment)               protected ImageButton mComment;
    @InjectView(R.id.nominate)              protected View mNominate;

    public FeedItemHolder(View itemView, FeedPresenter presenter) {
        super(itemView);
        mPresenter = presenter;

        // The comment container starts hidden.
        ViewUtils.setVisible(mCommentContainer, false);
    }

    /**
     * Activity, term and ask parts are each optional. Parts the item lacks are cleared so a reused
     * holder does not keep showing them.
     */
    @Override
    public void bind(Item item) {
        if (item.hasActivity()) {
            final ActivityModel activity = item.getActivity();

            ViewUtils.setVisible(mAvatarView, true);
            mAvatarView.update(activity.getUser());
            // Html.fromHtml turns the activity's HTML headline into styled text for the TextView.
            mActivityHeadlineText.setText(Html.fromHtml(activity.getHtml()));
        } else {
            ViewUtils.setVisible(mAvatarView, false);
            mActivityHeadlineText.setText(null);
        }

        TermModel term;
        if (item.hasTerm()) {
            term = item.getTerm();

            // The term's colour int is used directly as the body background; the else branch sets
            // TRANSPARENT so a colour from an earlier item does not remain.
            mActivityBody.setBackgroundColor(term.getColor());
            mTitleText.setText(term.title);
        } else {
            mActivityBody.setBackgroundColor(Color.TRANSPARENT);
            mTitleText.setText(null);
        }

        if (item.hasAsk()) {
            ViewUtils.setVisible(mQuestionText, true);
            final AskModel ask = item.getAsk();
            // The question view is hidden, not just emptied, when there is no ask, so rows without
            // an ask show no question area.
            mQuestionText.setText(ask.text);
        }  else {
            ViewUtils.setVisible(mQuestionText, false);
        }

        // Only asks count here: didUpVoteAsk returns false for an item without an ask, so such
        // rows show the like button untinted.
        setVoted(mPresenter.didUpVoteAsk(getItem()));
    }

    @OnClick(R.id.like) protected void onLike() {
        // The presenter toggles the vote in its store and then calls setVoted or setVoteCount back
        // on this holder.
        mPresenter.onVote(this, getItem());
    }

    @OnClick(R.id.comment) protected void onComment() {
        mPresenter.onComment(getItem());
    }

    @OnClick(R.id.create) protected void navigateToRecord() {
        mPresenter.onRecordVideo(getItem());
    }

    @OnClick(R.id.nominate) protected void onNominate() {
        mPresenter.onNominate(getItem());
    }

    @OnClick(R.id.more) protected void onMoreOptions() {
        mPresenter.onMoreOptions(getItem());
    }

    @Override
    public void setVoteCount(int voteCount) {
    }

    @Override
    public void setVoted(boolean voted) {
        // When voted, the like icon is tinted with the item's term colour; clearColorFilter
        // restores the icon's own colours.
        if (voted) {
            mLike.setColorFilter(getItem().getTerm().getColor());
        } else {
            mLike.clearColorFilter();
        }
    }

    @Override
    public Context getContext() {
        // Meets the MvpView contract by borrowing the context of the container view that
        // getContainer returns.
        return getContainer().getContext();
    }
}
