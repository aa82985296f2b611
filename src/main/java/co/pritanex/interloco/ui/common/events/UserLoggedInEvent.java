package co.pritanex.interloco.ui.common.events;

import co.pritanex.interloco.data.network.api.model.Profile;

/**
 * Event broadcast when the user has logged in.
 */
public class UserLoggedInEvent {
    private final Profile mProfile;

    /**
     * Holds the profile given at login as is.
     */
    public UserLoggedInEvent(Profile profile) {
        this.mProfile = profile;
    }

    public Profile getProfileModel() {
        return mProfile;
    }
}
