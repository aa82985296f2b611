/*
 * Horizontal strip of small avatar views sized to the row's current width. update clears the row
 * and posts the real layout work, so the width is read after layout. Only as many avatars as fit
 * are added. A "more" badge at the end shows how many of totalCount are not displayed. The badge
 * takes one avatar slot when the list overflows.
 */
package co.pritanex.interloco.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.model.Avatar;

import java.util.List;

public class AvatarRow extends LinearLayout {

    public AvatarRow(Context context) {
        super(context);
    }

    public AvatarRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        setOrientation(HORIZONTAL);
    }

    /**
     * Uses the list size as the total, so the badge appears only when the avatars do not fit.
     */
    public void update(List<Avatar> avatars) {
        update(avatars, avatars.size());
    }

    /**
     * The row is cleared both now and inside the posted runnable. If update is called twice before
     * layout, each runnable clears first, so only the last call's views remain.
     */
    public void update(List<Avatar> avatars, int totalCount) {
        removeAllViews();
        // the view may not have its full width at this time
        // wait until the entire hierarchy is measured and laid out before
        // querying the width
        post(() -> {
            removeAllViews();
            addTheAvatars(avatars, totalCount);
        });

    }

    private void addTheAvatars(List<Avatar> avatars, int totalCount) {
        // how many can we fit?
        int width = getWidth();
        float avatarWidth = getResources().getDimension(R.dimen.user_image_size_micro);
        float margin = getResources().getDimension(R.dimen.standard_spacing);
        // Each avatar needs its width plus a margin on both sides. Example: a width of 400px with
        // 40px avatars and 8px margins gives 400 / 56 = 7.14, truncated to 7.
        int howManyCanWeFit = (int) (width / (avatarWidth + (2 * margin)));

        // are we going to show the more text?
        boolean shouldSHowTheMoreBadge;

        // The badge shows when there are more avatars than slots, or when all given avatars fit
        // with room to spare but totalCount is larger. Example: with 3 avatars, a totalCount of 10
        // and 7 slots, the badge reads 7.
        if (avatars.size() > howManyCanWeFit || ((avatars.size() < totalCount) && (avatars.size() < howManyCanWeFit))) {
            shouldSHowTheMoreBadge = true;
        } else {
            shouldSHowTheMoreBadge = false;
        }

        // add the avatars
        int numberOfAvatarsToAdd = Math.min(howManyCanWeFit, avatars.size());

        if (shouldSHowTheMoreBadge) {
            // The badge needs a slot only when the list overflows. Example: with 10 avatars and 7
            // slots, 6 avatars are added and the badge takes the seventh.
            if (avatars.size() > howManyCanWeFit) {
                numberOfAvatarsToAdd--;
            }
        }

        for (int i = 0; i < numberOfAvatarsToAdd; i++) {
            AvatarView view = create(avatars.get(i));
            addView(view);
        }

        // add more
        if (shouldSHowTheMoreBadge) {
            MoreTextView more = instantiateMoreTextView();
            // The count is against totalCount, not the list size. Example: 6 shown out of a
            // totalCount of 25 reads 19.
            more.setMore(totalCount - numberOfAvatarsToAdd);

            addView(more);
        }

    }

    private AvatarView create(Avatar avatar) {
        AvatarView avatarView = new AvatarView(getContext());
        int size = (int) getResources().getDimension(R.dimen.user_image_size_micro);
        int margin = (int) getResources().getDimension(R.dimen.standard_spacing);

        LinearLayout.LayoutParams lp = new LayoutParams(size, size);
        lp.setMargins(margin, 0, margin, 0);

        avatarView.setLayoutParams(lp);
        avatarView.update(avatar);
        return avatarView;
    }

    /**
     * Inflating with this as parent but without attaching gives the badge LinearLayout params, and
     * addView attaches it afterwards.
     */
    private MoreTextView instantiateMoreTextView() {
        return (MoreTextView) LayoutInflater.from(getContext())
                .inflate(R.layout.definition_achievement_more_circle_text, this, false);
    }
}
