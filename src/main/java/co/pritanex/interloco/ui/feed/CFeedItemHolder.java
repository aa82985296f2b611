/*
 * Holds the views of one C-style feed row and fills them from an Item on every update. The
 * constructor injects the views and builds a crop transform for the thumbnail. Update then loads
 * the moment thumbnail and fills the title, creator, nomination and badge parts. The last bound
 * item, context and feed type are kept so the two click handlers act on the row as currently
 * shown.
 */
package co.pritanex.interloco.ui.feed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.model.MomentModel;
import co.pritanex.interloco.data.model.NominationStatus;
import co.pritanex.interloco.network.api.model.ReactionType;
import co.pritanex.interloco.network.api.response.Item;
import co.pritanex.interloco.ui.Navigator;
import co.pritanex.interloco.ui.common.events.ViewNominatorsClickedEvent;
import co.pritanex.interloco.ui.widgets.AutoLoadImageView;
import co.pritanex.interloco.ui.widgets.AvatarView;
import co.pritanex.interloco.utils.GraphicsUtils;
import co.pritanex.interloco.utils.Singletons;
import co.pritanex.interloco.utils.ViewUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

public class CFeedItemHolder {

    public static final String TAG = CFeedItemHolder.class.getSimpleName();

    /** Vertical offset of the thumbnail crop. */
    private static final float CROP_YOFFSET = 0.25f;

    /**
     * Set by update, not by the constructor, so the click handlers need update to have run first.
     */
    private Context mContext;
    private Item mFeedItem;
    private int mFeedType;
    /**
     * Built once per holder from the thumbnail view and reused for every image load.
     */
    private final Transformation mTransform;

    // Outlets
    @InjectView(R.id.title) TextView mTitle;
    @InjectView(R.id.thumbnail) ImageView mThumbnail;
    @InjectView(R.id.creator) TextView mCreatorUsername;
    @InjectView(R.id.avatar) AvatarView mAvatarView;
    @InjectView(R.id.nominator) AvatarView mNominatorAvatarView;
    @InjectView(R.id.nominators_more) TextView mNominatorMoreText;
    @InjectView(R.id.defined_for) TextView mDefinedForTextView;
    @InjectView(R.id.badge) AutoLoadImageView mBadgeView;

    public CFeedItemHolder(View view) {
        ButterKnife.inject(this, view);
        // Must follow injection, because mThumbnail is null until then.
        mTransform = GraphicsUtils.newImageCropTransform(mThumbnail, CROP_YOFFSET);
    }

    public void update(Item feedItem, int feedType, Context context) {
        mContext = context;
        mFeedItem = feedItem;
        mFeedType = feedType;

        // The item must have a moment: its fields are read here without a check.
        MomentModel moment = feedItem.getMoment();
        // Shows the placeholder until the thumbnail arrives, then crops it with the holder's
        // transform.
        Picasso.with(mContext)
                .load(moment.thumbnailUrl)
                .placeholder(R.drawable.placeholder_series_search)
                .transform(mTransform)
                .into(mThumbnail, null);

        mTitle.setText(feedItem.getTerm().title);
        mAvatarView.update(moment.creator);
        mCreatorUsername.setText(feedItem.getMoment().getCreatorUsername());

        if (feedItem.hasNominationStatus()) {
            ViewUtils.setVisible(mDefinedForTextView, true);
            NominationStatus nominationStatus = feedItem.getNominationStatus();
            mNominatorAvatarView.update(nominationStatus.nominator1);
            ViewUtils.setVisible(mNominatorAvatarView, true);
            // The first nominator is already shown as an avatar, so the count covers the rest: 3
            // nominations give "+2", and 1 gives 0, which hides the text.
            int nominationCount = nominationStatus.nominationCount - 1;
            ViewUtils.setVisible(mNominatorMoreText, nominationCount > 0);
            mNominatorMoreText.setText("+" + nominationCount);
        } else {
            // Clears the avatar so a recycled row keeps no earlier nominator.
            mNominatorAvatarView.update(null);
            ViewUtils.setVisible(mDefinedForTextView, false);
            ViewUtils.setVisible(mNominatorAvatarView, false);
            ViewUtils.setVisible(mNominatorMoreText, false);
        }

        if (feedItem.hasBadge()) {
            mBadgeView.setImageUrl(feedItem.getBadge().url);
            mBadgeView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the badge's space in the layout, so rows with and without badges
            // line up.
            mBadgeView.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.activity_headline)
    public void postViewNominatorsEvent() {
        // Posts on the shared bus with the item bound most recently.
        Singletons.getBus().post(new ViewNominatorsClickedEvent(mFeedItem));
    }

    @OnClick(R.id.thumbnail)
    public void navigateToTermViewer() {
        // Opens the viewer with no reaction preselected.
        Navigator.navigateToTermViewer(mContext, mFeedItem, mFeedType, ReactionType.NONE);
    }
}
