/*
 * Callbacks that an interaction row uses to report user actions; each gets the row's item and its
 * position info so the handler can act on the exact entry and log it.
 */
package co.pritanex.interloco.ui.interaction;

import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.common.adapter.recycler.PositionInfo;

public interface InteractionItemListener {
    void onAvatarUserNameClicked(Item item, PositionInfo positionInfo);
    void onMomentThumbnailClicked(Item item, PositionInfo positionInfo);
    void onInteractionClicked(Item item, PositionInfo positionInfo);
    void onCreateVideo(Item item, PositionInfo positionInfo);
    void onPass(Item item, PositionInfo positionInfo);
    void onPokeNominate(Item item, PositionInfo positionInfo);
    void onNominateForSomethingElse(Item item, PositionInfo positionInfo);
    void onNominateBack(Item item, PositionInfo positionInfo);
}
