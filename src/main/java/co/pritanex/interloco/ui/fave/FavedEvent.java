/*
 * Bus message carrying an avatar and its new fave state between presenters showing that avatar.
 */
package co.pritanex.interloco.ui.fave;

import co.pritanex.interloco.data.network.api.model.Avatar;

public class FavedEvent {

    public final Avatar mAvatar;
    public final boolean faved;

    public FavedEvent(Avatar avatar, boolean faved) {
        mAvatar = avatar;
        this.faved = faved;
    }
}
