package co.pritanex.interloco.ui.feed;

import co.pritanex.interloco.ui.mvp.view.MvpView;

/*
    Implemented by views that show the vote controls of an item.
 */
public interface ItemControlsMvpView extends MvpView {
    /**
     * FeedPresenter.onVote calls these with the updated count and voted state.
     */
    void setVoteCount(int voteCount);
    void setVoted(boolean voted);
}
