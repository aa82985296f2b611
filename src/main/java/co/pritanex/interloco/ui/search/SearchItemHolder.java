/*
 * Binds one search row: the title, a pluralised moment count and a cropped thumbnail loaded by
 * Picasso. It keeps the last bound item and context so that a thumbnail tap opens that item's term
 * moments.
 */
package co.pritanex.interloco.ui.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import co.pritanex.interloco.R;
import co.pritanex.interloco.network.api.response.Item;
import co.pritanex.interloco.ui.Navigator;
import co.pritanex.interloco.utils.GraphicsUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

public class SearchItemHolder {

   private static final float CROP_YOFFSET = 0.25f;

    @InjectView(R.id.title) TextView mTitle;
    @InjectView(R.id.thumbnail) ImageView mThumbnail;
    @InjectView(R.id.video_count) TextView mVideoCount;

    private final Transformation mTransform;

    private Item mSearchItem;
    private int mFeedType;
    private Context mContext;

    public SearchItemHolder(View view) {
        // Injection must come first, because the crop transform is built from the thumbnail view
        // that it fills in.
        ButterKnife.inject(this, view);
        mTransform = GraphicsUtils.newImageCropTransform(mThumbnail, CROP_YOFFSET);
    }

    public void update(Item searchItem, int feedType, Context context) {
        // These fields are overwritten on every call because the holder is reused for different
        // rows, and the click handler reads them.
        mContext = context;
        mSearchItem = searchItem;
        mFeedType = feedType;
        mTitle.setText(searchItem.getTerm().title);
        int count = searchItem.getTerm().momentCount;
        // The first count picks the plural form, and the second fills in the number.
        String videos = context.getResources().getQuantityString(R.plurals.series_videos, count, count);
        mVideoCount.setText(videos);
        Picasso.with(context).load(searchItem.getMoment().thumbnailUrl)
                .placeholder(R.drawable.placeholder_series_search)
                .transform(mTransform).into(mThumbnail, null);
    }

    @OnClick(R.id.thumbnail) public void navigateToTermViewer() {
        // Before the first update, both fields are still null.
        Navigator.navigateToTheTermMoments(mContext, mSearchItem, true);
    }
}
