/*
 * Lets a list item expose its video view and the control that plays or pauses it.
 */
package co.pritanex.interloco.ui.common.listener.video;

import android.view.View;

import co.pritanex.interloco.ui.mediaplayer.PlayerControl;

public interface VideoViewHolder {

    PlayerControl playerControl();

    View getVideoView();
}
