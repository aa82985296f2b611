/*
 * A feed view that can also scroll to the first your-turn card.
 */
package co.pritanex.interloco.ui.interaction.yourturn;

import co.pritanex.interloco.ui.feed.FeedMvpView;

public interface YourTurnMvpView extends FeedMvpView {
    void goToYourTurn();
}
