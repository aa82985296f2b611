/*
 * ImageView that loads a remote image into itself through Glide, center-cropped and without
 * Glide's fade animation. One variant clears the view when no URL is given. The other caches
 * images on disk and shows a placeholder resource while loading, on failure, or when there is no
 * URL.
 */
package co.pritanex.interloco.ui.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class AutoLoadImageView extends ImageView {

    public AutoLoadImageView(Context context) {
        super(context);
    }

    public AutoLoadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLoadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * An empty or null url takes the else branch.
     */
    public void loadImage(String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getContext())
                    .load(url)
                    .centerCrop()
                    .dontAnimate()
                    .into(this);
        } else {
            // Clearing cancels any pending Glide load for this view, so an earlier request cannot
            // finish later and overwrite the blank image.
            Glide.clear(this);
            setImageDrawable(null);
        }
    }

    /**
     * DiskCacheStrategy.ALL keeps both the downloaded source and the cropped result on disk.
     * placeholderId covers loading and error states alike.
     */
    public void loadImage(String url, int placeholderId) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getContext())
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(placeholderId)
                    .error(placeholderId)
                    .centerCrop()
                    .dontAnimate()
                    .into(this);
        } else {
            // Loading the placeholder through Glide rather than setImageResource also replaces any
            // request still in flight for this view.
            Glide.with(getContext())
                    .load(placeholderId)
                    .centerCrop()
                    .dontAnimate()
                    .into(this);
        }
    }
}
