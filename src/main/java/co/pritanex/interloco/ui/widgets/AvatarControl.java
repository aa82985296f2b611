/*
 * Loads a user's avatar into an ImageView with Picasso, cropped to fill the view, and falls back
 * to a placeholder drawable when there is no URL. Each update records the user id. The
 * one-argument constructor's click handler opens the profile of whichever user was passed to
 * update last.
 */
package co.pritanex.interloco.ui.widgets;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.model.AvatarModel;
import co.pritanex.interloco.ui.profile.ProfileActivity;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class AvatarControl {
    private static final String TAG = AvatarControl.class.getSimpleName();


    private ImageView mView;
    String mUserId;

    /**
     * Taps do nothing until update has stored a non-null id; the id is read when the click
     * happens, not when the control is built.
     */
    public AvatarControl(ImageView v) {
        this(v, null);
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserId != null) {
                    Context c = v.getContext();
                    final Intent i = ProfileActivity.getLaunchIntent(c, mUserId);
                    c.startActivity(i);
                }
            }
        });
    }

    /**
     * A null listener leaves the view's current click listener in place.
     */
    public AvatarControl(ImageView view, View.OnClickListener listener) {
        mView = view;
        if (listener != null){
            mView.setOnClickListener(listener);
        }
    }

    public void update(@Nullable String id, @Nullable String url) {
        mUserId = id;
        // Null and empty URLs both go to the placeholder. The id is stored before this check, so a
        // click can open the profile even when there is no image.
        if (TextUtils.isEmpty(url)) {
            update(R.drawable.avatar_placeholder);
        } else {
            RequestCreator request = Picasso.with(mView.getContext())
                    .load(url)
                    .placeholder(R.drawable.avatar_placeholder)
                    .centerCrop();
            request.fit();
            request.into(mView, null);
        }
    }

    private void update(@DrawableRes int id) {
        RequestCreator request = Picasso.with(mView.getContext()).load(id).centerCrop();
        request.fit();
        request.into(mView, null);
    }

    public void update(AvatarModel model) {
        if (model == null) {
            update(null, null);
        } else {
            update(model.id, model.avatarUrl);
        }
    }

}
