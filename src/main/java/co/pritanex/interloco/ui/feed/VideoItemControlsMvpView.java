package co.pritanex.interloco.ui.feed;

import co.pritanex.interloco.ui.mvp.view.MvpView;

/**
 * <p>MvpView extension used for view holders representing video items that handle updating
 * up voted count.</p>
 */
public interface VideoItemControlsMvpView extends MvpView {

    /**
     * Shows the up-vote count next to the like button.
     */
    void setUpVotedCount(int voteCount);

    /**
     * Shows the down-vote count.
     */
    void setDownVotedCount(int votedCount);
}
