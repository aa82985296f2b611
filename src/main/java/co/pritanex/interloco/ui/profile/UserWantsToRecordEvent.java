package co.pritanex.interloco.ui.profile;

/**
 * Emitted when the user wants to record a new video.
 */
public class UserWantsToRecordEvent {
}
