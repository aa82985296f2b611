/*
 * Lists the calls a profile presenter makes on its screen beyond the feed view contract. These
 * cover filling the header and fave counts, switching between an empty view and the list, marking
 * the active filter, and opening nomination for a user.
 */
package co.pritanex.interloco.ui.profile;

import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.network.api.model.Profile;
import co.pritanex.interloco.ui.feed.FeedMvpView;

public interface ProfileMvpView extends FeedMvpView {

    void renderEmptyActivityView(String username);

    void removeEmptyViewAndShowList();

    void showNominationView(Avatar userToNominate);

    void markLikesAsBeingShowed(boolean state);

    void markDefinitionsAsBeingShowed(boolean state);

    void renderFaveStats(Profile details);

    void renderProfileDetails(Profile details);

    void renderCurrentUserEmptyActivityView();
}
