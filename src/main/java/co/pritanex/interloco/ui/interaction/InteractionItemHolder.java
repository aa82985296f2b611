/*
 * Binds one interaction entry from the network response to a row view, and sends taps on that row
 * to other screens. The constructor looks up the message, time, avatar and thumbnail views once
 * and makes the holder their click listener, so one holder can be rebound to new items. init must
 * run before taps do anything: it stores the item and context that onClick reads, and onClick
 * returns at once while no item is set. Taps are logged through the shared StatsTracker before any
 * navigation.
 */
package co.pritanex.interloco.ui.interaction;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.model.InteractionModel;
import co.pritanex.interloco.network.api.response.InteractionItem;
import co.pritanex.interloco.stats.StatsTracker;
import co.pritanex.interloco.ui.Navigator;
import co.pritanex.interloco.ui.widgets.AutoLoadImageView;
import co.pritanex.interloco.ui.widgets.AvatarControl;

public class InteractionItemHolder implements View.OnClickListener {
    // ===========================================================
    // Constants
    // ===========================================================

    /**
     * Debugging TAG for this class
     */
    public static final String TAG = InteractionItemHolder.class.getSimpleName();

    // ===========================================================
    // Fields
    // ===========================================================

    //Container -> the interaction parent
    private final View mContainer;
    //Specific views to pre-initialize and re-use
    private final TextView mMessage;
    private final TextView mTime;
    private final AvatarControl mAvatar;
    private final AutoLoadImageView mThumbnail;

    /**
     * Set by init and read by onClick; while null, every tap is ignored.
     */
    InteractionItem mInteractionItemResponse;
    /**
     * Context used for every navigation call, taken from the latest init rather than from the
     * container view.
     */
    Context mContext;
    StatsTracker mTracker = StatsTracker.getInstance();


    // ===========================================================
    // Constructors
    // ===========================================================

    public InteractionItemHolder(View container) {
        // Replaced right below by this holder as the click listener
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInteractionItemResponse != null) {
                    InteractionModel interaction = mInteractionItemResponse.getInteraction();
                    Navigator.navigateToTheTermMoments(mContext, mInteractionItemResponse, true);
                    mTracker.track("Interactions_Avatar",
                            StatsTracker.newProperties().put("Type", interaction.type));
                }
            }
        });
        container.setOnClickListener(this);
        mContainer = container;

        mMessage = (TextView) container.findViewById(R.id.interaction_message);
        mTime = (TextView) container.findViewById(R.id.interaction_time);
        // The raw avatar view receives the clicks, while AvatarControl only wraps it so init can
        // update the picture.
        ImageView mAvatarImage = (ImageView) container.findViewById(R.id.interaction_avatar);
        mAvatar = new AvatarControl(mAvatarImage);
        mThumbnail = (AutoLoadImageView) container.findViewById(R.id.interaction_thumbnail);

        // All three children share one listener, and onClick tells them apart by view id; the
        // message and the row itself fall through to the type-based navigation.
        mAvatarImage.setOnClickListener(this);
        mMessage.setOnClickListener(this);
        mThumbnail.setOnClickListener(this);
    }

    // ===========================================================
    // Methods
    // ===========================================================

    public void init(InteractionItem item, Context context) {
        mInteractionItemResponse = item;
        mContext = context;
        InteractionModel interaction = item.getInteraction();
        // The empty string is the default when neither branch supplies a URL, and it is still
        // passed to setImageUrl.
        String thumbnailUrl = "";
        // Nominations show the ask image; every other type, and a nomination without an ask, uses
        // the moment thumbnail if there is a moment.
        if (interaction.getInteractionType() == InteractionModel.InteractionType.NOMINATED
                && item.hasAsk()) {
            thumbnailUrl = item.getAsk().imageUrl;
            if (!TextUtils.isEmpty(thumbnailUrl)) {
                // A size query is added only to a non-empty ask URL, so an ask image URL gains the
                // suffix "?size=100"; moment thumbnails are used unchanged.
                thumbnailUrl += "?size=100";
            }
        } else if (item.hasMoment()) {
            thumbnailUrl = item.getMoment().thumbnailUrl;
        }
        mThumbnail.setImageUrl(thumbnailUrl);
        mAvatar.update(interaction.byUser);
        // The interaction text arrives as HTML and is rendered as styled text.
        mMessage.setText(Html.fromHtml(interaction.html));
        mTime.setText(interaction.relativePostedAt());
    }

    @Override
    public void onClick(View viewProperty) {
        if (mInteractionItemResponse == null) return;
        InteractionModel interaction = mInteractionItemResponse.getInteraction();
        // Every tracked event carries the interaction type; the avatar case also adds the user id.
        final StatsTracker.Properties properties = StatsTracker.newProperties();
        properties.put("Type", interaction.type);
        switch (viewProperty.getId()) {
            // Avatar taps open the author's profile only when the id is non-empty, are tracked
            // either way, and return before the navigation below.
            case R.id.interaction_avatar:
                if (!TextUtils.isEmpty(interaction.byUser.id)) {
                    Navigator.navigateToProfile(mContext, interaction.byUser.id);
                }
                properties.put("User", interaction.byUser.id);
                mTracker.track("Interactions_Avatar", properties);
                return;
            // Thumbnail taps are only tracked here, then fall through to the same navigation as a
            // tap on the row or the message.
            case R.id.interaction_thumbnail:
                mTracker.track("Interactions_Moment", properties);
                break;
        }
        // The branch order decides the target: NOMINATED opens the recorder; a COMMENT on an ask
        // with no moment opens the ask comments; any other item without a moment goes to the
        // author's profile, or to main when there is no user; the rest opens the moment view.
        if (interaction.getInteractionType() == InteractionModel.InteractionType.NOMINATED) {
            Navigator.navigateToRecorder(mContext, mInteractionItemResponse);
        } else if (interaction.getInteractionType() == InteractionModel.InteractionType.COMMENT
                && mInteractionItemResponse.hasAsk() && !mInteractionItemResponse.hasMoment()) {
            Navigator.navigateToAskComments(mContext, mInteractionItemResponse);
        } else if (!mInteractionItemResponse.hasMoment()) {
            if (!interaction.hasUser()) {
                //Back to the main page for deleted content
                Navigator.navigateToMain(mContext);
            } else {
                //Go to the given user that created this interaction
                Navigator.navigateToProfile(mContext, interaction.byUser.id);
            }
        } else {
            //View the moment belonging to this interaction
            Navigator.navigateToTheTermMoments(mContext, mInteractionItemResponse, true);
        }
    }
}
