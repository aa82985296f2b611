package co.pritanex.interloco.ui.profile;

import co.pritanex.interloco.data.network.api.model.Profile;

/**
 * Emitted when the user wants to edit their {@link Profile}.
 */
public class UserWantsToEditProfileEvent {

    private Profile profile;

    /**
     * ProfilePresenter posts this only after a profile has loaded, so it is non-null there.
     */
    public UserWantsToEditProfileEvent(Profile profile) {
        this.profile = profile;
    }

    public Profile getProfile() {
        return profile;
    }
}
