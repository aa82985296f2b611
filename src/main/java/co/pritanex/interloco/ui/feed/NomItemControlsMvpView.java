/*
 * View contract for showing a vote count and whether the item is voted.
 */
package co.pritanex.interloco.ui.feed;

import co.pritanex.interloco.ui.mvp.view.MvpView;

public interface NomItemControlsMvpView extends MvpView {

    void setVoteCount(int count);

    void setVoted(boolean voted);
}
