/*
 * Shows a list of Avatar items as item_reaction rows, each with an avatar image and a username.
 * The base adapter inflates the layout named by getLayoutId and hands the view to
 * onCreateViewHolderInternal, and Holder fills it in onBindInternal. Tapping the row or the
 * username opens that user's profile unless the avatar is anonymous.
 */
package co.pritanex.interloco.ui.common.reaction;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.ui.Navigator;
import co.pritanex.interloco.ui.common.adapter.recycler.BaseRecyclerAdapter;
import co.pritanex.interloco.ui.common.adapter.recycler.ItemViewHolder;
import co.pritanex.interloco.ui.common.adapter.recycler.PositionInfo;
import co.pritanex.interloco.ui.fave.FaveAvatarView;

public class ReactionAdapter extends BaseRecyclerAdapter<Avatar> {

    public ReactionAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_reaction;
    }

    @Override
    protected ItemViewHolder<Avatar> onCreateViewHolderInternal(View v, int viewType) {
        return new Holder(v);
    }

    class Holder extends ItemViewHolder<Avatar> {
        @Bind(R.id.avatar) FaveAvatarView mAvatarView;
        @Bind(R.id.username) TextView mUsername;

        public Holder(View itemView) {
            super(itemView);

            // This listener handles taps on the row. Taps on the username view are caught by the
            // listener bound from @OnClick, which calls the same method.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigateToProfile();
                }
            });
        }

        @Override
        protected void onBindInternal(Avatar object, PositionInfo positionInfo) {
            mAvatarView.update(object);
            mUsername.setText(object.getUsername());
        }

        @OnClick(R.id.username)
        void navigateToProfile() {
            // Anonymous avatars, such as the summary entry the presenter appends, have no profile
            // to open, so the tap is ignored.
            if(!getItem().isAnonymous()) {
                Navigator.navigateToProfile(getContext(), getItem().getId());
            }
        }
    }
}
