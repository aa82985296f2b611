/*
 * Interaction row that also shows a moment thumbnail. Binding takes the thumbnail URL from the
 * first leaderboard entry's moment when it has one, and otherwise from the item's own moment. It
 * hides the thumbnail when neither gives a URL, and taps on it go to the listener.
 */
package co.pritanex.interloco.ui.interaction;

import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.model.Leaderboard;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.common.adapter.recycler.PositionInfo;
import co.pritanex.interloco.ui.widgets.AutoLoadImageView;
import co.pritanex.interloco.utils.ViewUtils;

public class InteractionItemViewHolder extends BaseInteractionItemHolder {

    @SuppressWarnings("WeakerAccess")
    @Bind(R.id.interaction_thumbnail)
    AutoLoadImageView mThumbnail;

    public InteractionItemViewHolder(View itemView, InteractionItemListener onVideoClickedListener) {
        super(itemView, onVideoClickedListener);
    }

    @Override
    protected void onBindInternal(Item interactionItem, PositionInfo positionInfo) {
        super.onBindInternal(interactionItem, positionInfo);

        String thumbNailUrl = null;
        Leaderboard leaderboard = interactionItem.leaderboard();
        // get(0) is reached only when hasItems is true and the list has at least one entry.
        if(leaderboard != null && leaderboard.hasItems() && !leaderboard.getItems().isEmpty()) {
            final Item item = leaderboard.getItems().get(0);
            if(item != null && item.hasMoment()) {
                thumbNailUrl = item.moment().getThumbnailUrl();
            }
        }
        // Also covers a leaderboard moment whose URL is null or empty; the item's own moment then
        // provides the URL.
        if(TextUtils.isEmpty(thumbNailUrl) && interactionItem.hasMoment()) {
            thumbNailUrl = interactionItem.moment().getThumbnailUrl();
        }
        ViewUtils.setVisible(mThumbnail, !TextUtils.isEmpty(thumbNailUrl));
        // Runs even when the URL is empty, while the view is hidden.
        mThumbnail.loadImage(thumbNailUrl, R.drawable.placeholder_img_small);
    }


    @OnClick(R.id.interaction_thumbnail)
    public void onMomentThumbnailClicked() {
        mListener.onMomentThumbnailClicked(getItem(), getPositionInfo());
    }
}
