/*
 * Fills one moment card from a MomentModel: the creator's avatar, a Picasso-loaded thumbnail, the
 * relative post time and four counts. It also sets the nice and what labels' layout weights in
 * proportion to their counts, so the two labels split the width like a bar. The constructor's view
 * must come from the card layout, because each lookup is cast to a fixed widget type.
 */
package co.pritanex.interloco.ui.term;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.model.AvatarModel;
import co.pritanex.interloco.data.model.MomentModel;
import co.pritanex.interloco.ui.widgets.AvatarControl;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * View Holder which manages the internal state of the moment card.
 */
public class MomentCardItemHolder {
    private final AvatarControl avatar;
    private final ImageView thumbnail;
    private final TextView postedAt;
    private final TextView viewCount;
    private final TextView commentCount;
    private final TextView niceCount;
    private final TextView whatCount;

    public MomentCardItemHolder(final View view) {
        avatar = new AvatarControl((ImageView) view.findViewById(R.id.avatar));
        thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        postedAt = (TextView) view.findViewById(R.id.posted_at);
        viewCount = (TextView) view.findViewById(R.id.views);
        commentCount = (TextView) view.findViewById(R.id.comments);
        niceCount = (TextView) view.findViewById(R.id.nice_count);
        whatCount = (TextView) view.findViewById(R.id.what_count);
    }

    public void setMoment(final MomentModel moment, final Context context) {
        final AvatarModel creator = moment.creator;
        avatar.update(creator.id, creator.avatarUrl);

        if (moment.hasThumbnail()) {
            final RequestCreator request = Picasso.with(context).load(moment.thumbnailUrl);
            request.fit();
            request.centerCrop().into(thumbnail, null);
        } else {
            // Cancelling matters on a recycled card: a load begun for the previous moment could
            // otherwise finish later and fill the cleared image.
            Picasso.with(context).cancelRequest(thumbnail);
            thumbnail.setImageDrawable(null);
        }

        postedAt.setText(moment.relativePostedAt());
        // Counts go through Integer.toString because TextView.setText(int) would read the number
        // as a string resource id.
        viewCount.setText(Integer.toString(moment.viewCount));
        commentCount.setText(Integer.toString(moment.commentCount));
        niceCount.setText(Integer.toString(moment.niceCount));
        whatCount.setText(Integer.toString(moment.whatCount));
        setReactionWeights(moment);
    }

    private void setReactionWeights(final MomentModel moment) {
        int nice = moment.niceCount;
        int what = moment.whatCount;

        // With no reactions yet, split the bar evenly
        if (what == 0 && nice == 0) {
            nice = 1;
            what = 1;
        }

        // Example: nice 3 and what 1 give the nice label three quarters of the weighted width;
        // both at 0 become 1 and 1, an even split.
        setLayoutWeight(niceCount, nice);
        setLayoutWeight(whatCount, what);
    }

    private void setLayoutWeight(final TextView view, final int weight) {
        // Width 0 with a weight lets a LinearLayout parent size the label by weight alone; the new
        // params replace any others the layout set on the view.
        view.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
    }
}
