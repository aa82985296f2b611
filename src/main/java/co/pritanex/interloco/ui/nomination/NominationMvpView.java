/*
 * Screen operations for nominating a user: showing the nominee, the suggested items or that none
 * exist, and the result of one nomination.
 */
package co.pritanex.interloco.ui.nomination;

import co.pritanex.interloco.data.model.AvatarModel;
import co.pritanex.interloco.network.api.response.Item;
import co.pritanex.interloco.ui.mvp.view.LoadDataMvpView;

import java.util.List;

public interface NominationMvpView extends LoadDataMvpView {
    void renderUserDetails(AvatarModel user);
    void renderSuggestions(List<Item> items);
    void renderNoSuggestionsAvailable();
    void renderNominationAchievement(Item item, final String username, int count);
}
