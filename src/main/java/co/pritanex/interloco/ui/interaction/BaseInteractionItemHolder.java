/*
 * Base list row for one interaction item. It shows the acting user's avatar, the interaction text
 * rendered from HTML and its relative posted time. It reports row clicks and username clicks to an
 * InteractionItemListener, passing the bound item and its position. Subclasses extend
 * onBindInternal to fill more views.
 */
package co.pritanex.interloco.ui.interaction;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.model.Interaction;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.common.adapter.recycler.ItemViewHolder;
import co.pritanex.interloco.ui.common.adapter.recycler.PositionInfo;
import co.pritanex.interloco.ui.fave.FaveAvatarView;

public class BaseInteractionItemHolder extends ItemViewHolder<Item> {

    @SuppressWarnings("WeakerAccess")
    @Bind(R.id.interaction_avatar)
    FaveAvatarView mAvatar;

    @Bind(R.id.interaction_message)
    TextView mMessage;

    @Bind(R.id.interaction_time)
    TextView mTime;

    /**
     * Receives every click on the row; subclasses send their own clicks through it too.
     */
    protected InteractionItemListener mListener;

    public BaseInteractionItemHolder(View itemView, InteractionItemListener listener) {
        super(itemView);
        mListener = listener;
        // getItem() and getPositionInfo() are read at click time, so a recycled row reports the
        // item it currently shows, not the one bound when it was created.
        itemView.setOnClickListener(v -> mListener.onInteractionClicked(getItem(), getPositionInfo()));
    }

    @Override
    protected void onBindInternal(Item item, PositionInfo positionInfo) {
        Interaction interaction = item.interaction();
        mAvatar.update(interaction.getByUser());
        mMessage.setText(Html.fromHtml(interaction.getHtml()));
        mTime.setText(interaction.relativePostedAt());
    }

    @OnClick(R.id.invisible_username)
    public void onUsernameClicked(){
        mListener.onAvatarUserNameClicked(getItem(), getPositionInfo());
    }
}
