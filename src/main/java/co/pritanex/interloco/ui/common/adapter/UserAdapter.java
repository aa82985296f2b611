/*
 * Shows a list of avatars as user rows: the base adapter inflates item_user and passes each item
 * to Holder, which fills the avatar view and the username.
 */
package co.pritanex.interloco.ui.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.ui.Navigator;
import co.pritanex.interloco.ui.common.adapter.recycler.BaseRecyclerAdapter;
import co.pritanex.interloco.ui.common.adapter.recycler.ItemViewHolder;
import co.pritanex.interloco.ui.common.adapter.recycler.PositionInfo;
import co.pritanex.interloco.ui.fave.FaveAvatarView;

/**
 * Adapter for displaying a list of users
 */
public class UserAdapter extends BaseRecyclerAdapter<Avatar> {

    public UserAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // The same layout is used for every view type.
        return R.layout.item_user;
    }

    @Override
    protected ItemViewHolder<Avatar> onCreateViewHolderInternal(View view, int viewType) {
        return new Holder(view);
    }

    static class Holder extends ItemViewHolder<Avatar> {

        /**
         * ButterKnife fills these fields in the ItemViewHolder constructor, so they can't be
         * private.
         */
        @Bind(R.id.avatar)
        FaveAvatarView mAvatar;

        @Bind(R.id.username)
        TextView mUsername;

        public Holder(View view) {
            super(view);
            // The item is read when the click happens, so a recycled row opens the profile of
            // whichever user it currently shows.
            view.setOnClickListener(this::onClick);
        }

        @Override
        protected void onBindInternal(Avatar avatar, PositionInfo positionInfo) {
            mAvatar.update(avatar);
            mUsername.setText(avatar.getUsername());
        }

        private void onClick(View view) {
            Navigator.navigateToProfile(getContext(), getItem().getId());
        }
    }
}
