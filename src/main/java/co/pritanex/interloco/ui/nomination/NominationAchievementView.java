/*
 * A vertical layout that inflates its own child views and binds them once inflation finishes. When
 * update is given a term item, a user name and a count, it plays a staggered entrance animation.
 * update fills the term view, the ordinal number and the nomination text before starting the
 * animation, so each child already holds its content when it becomes visible.
 */
package co.pritanex.interloco.ui.nomination;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.pritanex.interloco.R;
import co.pritanex.interloco.network.api.response.Item;
import co.pritanex.interloco.ui.common.animator.AnimationComposer;
import co.pritanex.interloco.ui.common.animator.BounceInLeftAnimator;
import co.pritanex.interloco.ui.common.animator.FlipInXAnimator;
import co.pritanex.interloco.ui.common.animator.TadaAnimator;
import co.pritanex.interloco.ui.widgets.OrdinalNumberTextView;
import co.pritanex.interloco.ui.widgets.TermView;

public class NominationAchievementView extends LinearLayout {

  @InjectView(R.id.awesome)
  TextView mAwesomeView;

  @InjectView(R.id.user_to_nominate)
  TextView mUserToNominateTextView;

  @InjectView(R.id.term_view)
  TermView mTermView;

  @InjectView(R.id.number_to_nominate)
  OrdinalNumberTextView mNumberToNominateTextView;

  @InjectView(R.id.you_are_text)
  TextView mYouAreTextView;

  public NominationAchievementView(Context context, AttributeSet attrs) {
    super(context, attrs);

    setOrientation(VERTICAL);
    // With attachToRoot true, the layout's children are added directly under this LinearLayout,
    // which is where ButterKnife.inject(this) later searches for them.
    LayoutInflater.from(context).inflate(R.layout.nomination_achievement_widget, this, true);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    // When this view is inflated from XML, onFinishInflate runs after the constructor has added
    // the children, so the lookups find them; update must not be called before this or the fields
    // are null.
    ButterKnife.inject(this);
  }

  public void update(Item item, String userToNominate, int numberToNominate) {
    mTermView.update(item);
    mNumberToNominateTextView.setNumber(numberToNominate);
    // The number takes the colour of the item's term, so item.getTerm() must return a term here.
    mNumberToNominateTextView.setTextColor(item.getTerm().getColor());
    mUserToNominateTextView.setText(getResources().getString(R.string.person_to_nominate, userToNominate));

    animateView();


  }

  /**
   * Builds one entrance animator per child; hideTargetAndMakeVisibleOnStart keeps each child
   * hidden until its own animator starts.
   */
  private void animateView() {
    Animator awesomeAnimator = AnimationComposer
        .with(new FlipInXAnimator())
        .hideTargetAndMakeVisibleOnStart()
        .compose(mAwesomeView);

    Animator userAnimator = AnimationComposer
        .with(new BounceInLeftAnimator())
        .hideTargetAndMakeVisibleOnStart()
        .compose(mUserToNominateTextView);

    Animator numberAnimator = AnimationComposer
        .with(new TadaAnimator())
        .hideTargetAndMakeVisibleOnStart()
        .compose(mNumberToNominateTextView);

    Animator termAnimator =
        AnimationComposer
            .with(new BounceInLeftAnimator())
            .hideTargetAndMakeVisibleOnStart()
            .compose(mTermView);

    Animator youAreAnimator = AnimationComposer
        .with(new BounceInLeftAnimator())
        .hideTargetAndMakeVisibleOnStart()
        .compose(mYouAreTextView);


    AnimatorSet animatorSet = new AnimatorSet();
    // The playback order comes from this argument list, not the build order above: awesome,
    // you-are, number, user, then term, each starting after the previous one ends.
    animatorSet.playSequentially(awesomeAnimator, youAreAnimator, numberAnimator, userAnimator, termAnimator);
    animatorSet.start();
  }
}
