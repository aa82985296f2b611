/*
 * Circular avatar image that remembers which user it shows and opens that user's profile when
 * tapped. update loads the avatar URL through Glide with disk caching and a placeholder. Without a
 * URL, only the placeholder is loaded. Every constructor runs init, so the click listener is
 * present however the view is created.
 */
package co.pritanex.interloco.ui.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.ui.Navigator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

public class AvatarView extends CircleImageView implements View.OnClickListener {

    /**
     * null until update supplies an id; clicks are ignored while it stays null.
     */
    private String mUserId;

    public AvatarView(Context context) {
        super(context);
        init();
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setOnClickListener(this);
    }

    /**
     * The id is stored before any image work, so a tap opens the new user's profile even while the
     * image is still loading.
     */
    public void update(String id, String url) {
        mUserId = id;

        // An empty or null url shows the placeholder through Glide, which also replaces any
        // earlier request for this view.
        if (TextUtils.isEmpty(url)) {
            // set the placeholder
            Glide.with(getContext())
                    .load(R.drawable.avatar_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .dontAnimate()
                    .into(this);
        } else {
            Glide.with(getContext())
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.avatar_placeholder)
                    .error(R.drawable.avatar_placeholder)
                    .centerCrop()
                    .dontAnimate()
                    .into(this);
        }
    }

    /**
     * A null avatar resets the view to the placeholder and clears the stored id, which turns off
     * navigation.
     */
    public void update(Avatar avatar) {
        if (avatar == null) {
            update(null, null);
        } else {
            update(avatar.getId(), avatar.getAvatarUrl());
        }
    }

    @Override
    public void onClick(View view) {
        // The id check prevents navigation for a null avatar or a view that was never updated.
        if (mUserId != null) {
            Navigator.navigateToProfile(getContext(), mUserId);
        }
    }
}
