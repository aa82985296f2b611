package co.pritanex.interloco.ui.common.events;

import co.pritanex.interloco.data.network.api.model.Profile;

/**
 * Event broadcast when the user has just registered.
 */
public class UserRegisteredEvent {
    private final Profile mProfile;

    /**
     * Holds the profile given at registration as is.
     */
    public UserRegisteredEvent(Profile profile) {
        this.mProfile = profile;
    }

    public Profile getProfileModel() {
        return mProfile;
    }

}
