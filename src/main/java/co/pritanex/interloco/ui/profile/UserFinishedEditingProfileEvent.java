package co.pritanex.interloco.ui.profile;

/**
 * Emitted when the user has finished editing their profile.
 */
class UserFinishedEditingProfileEvent {
}
