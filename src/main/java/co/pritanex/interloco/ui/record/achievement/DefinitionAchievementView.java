/*
 * A vertical LinearLayout that inflates its own children and shows a term's color, an ordinal
 * definition number and an optional row of nominator avatars, and can play a short celebration
 * animation. The fragment calls update first to fill the views, then animateIt. animateIt reads
 * the avatar row's current children, so it only animates avatars that an earlier update placed
 * there.
 */
package co.pritanex.interloco.ui.record.achievement;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.network.api.model.Term;
import co.pritanex.interloco.ui.common.animator.AnimationComposer;
import co.pritanex.interloco.ui.common.animator.BounceAnimator;
import co.pritanex.interloco.ui.common.animator.TadaAnimator;
import co.pritanex.interloco.ui.widgets.AvatarRow;
import co.pritanex.interloco.ui.widgets.OrdinalNumberTextView;
import co.pritanex.interloco.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays the definition achievement part of the RecordAchievementActivity.
 */
public class DefinitionAchievementView extends LinearLayout {

    @Bind(R.id.definition_number_text) OrdinalNumberTextView mDefinitionNumber;
    @Bind(R.id.avatar_row) AvatarRow mAvatarsRow;
    @Bind(R.id.top_container) View mColorContainer;

    @Bind(R.id.nominators_container) View mNominatorsContainer;

    public DefinitionAchievementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot is true, so the layout's children become children of this view, and the ids
        // bound below are found inside it.
        LayoutInflater.from(context).inflate(R.layout.definition_achievement_children, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The bound fields are usable only after this call; the nominators container starts hidden
        // until update receives at least one nominator.
        ButterKnife.bind(this);
        ViewUtils.setVisible(mNominatorsContainer, false);
    }


    public void update(Term term, int definitionNumber, List<Avatar> nominators) {
        mColorContainer.setBackgroundColor(term.getParsedColor());
        mDefinitionNumber.setNumber(definitionNumber);

        // nominators must be non-null; an empty list hides the container and leaves the avatar row
        // as it was.
        ViewUtils.setVisible(mNominatorsContainer, !nominators.isEmpty());
        if (!nominators.isEmpty()) {
            mAvatarsRow.update(nominators);
        }
    }

    public void animateIt() {
        Animator animateDefinitionNumber = AnimationComposer.with(new TadaAnimator()).compose(mDefinitionNumber);
        int numAvatars = mAvatarsRow.getChildCount();
        List<Animator> avatarAnimators = new ArrayList<>(numAvatars);
        // Each avatar bounces for 600 ms and starts 200 ms after the previous one: with three
        // avatars they start at 0, 200 and 400 ms, and all finish by 1000 ms after the tada ends.
        for (int i = 0; i < numAvatars; i++) {
            Animator bounceAnimator = AnimationComposer.with(new BounceAnimator())
                    .duration(600)
                    .delay(i * 200)
                    .compose(mAvatarsRow.getChildAt(i));
            avatarAnimators.add(bounceAnimator);
        }

        AnimatorSet animateAvatars = new AnimatorSet();
        animateAvatars.playTogether(avatarAnimators);

        AnimatorSet set = new AnimatorSet();
        // The avatar set starts only once the number's tada animation has finished.
        set.playSequentially(animateDefinitionNumber, animateAvatars);
        set.start();
    }
}
