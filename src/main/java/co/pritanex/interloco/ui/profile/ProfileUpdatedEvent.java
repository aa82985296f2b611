package co.pritanex.interloco.ui.profile;

import co.pritanex.interloco.data.network.api.model.Profile;

/**
 * Carries a {@link Profile} that has been updated.
 */
class ProfileUpdatedEvent {

    /**
     * Stored exactly as passed, with no null check.
     */
    private Profile profile;

    ProfileUpdatedEvent(Profile profile) {
        this.profile = profile;
    }

    public Profile getProfile() {
        return profile;
    }
}
