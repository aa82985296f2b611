/*
 * Fragment that shows the record-achievement screen and implements the view side of its presenter.
 * Its module, built from the fragment arguments, lets the presenter be created with the item and
 * the nominator; the presenter then drives showLoading, showError and renderAchievement. The
 * achievement container stays hidden until renderAchievement fills the definition view and the
 * suggestions and plays a chained entry animation. Suggestion taps arrive as TermClickedEvent on
 * the event bus, which the fragment joins in onStart, and are forwarded to the presenter.
 */
package co.pritanex.interloco.ui.record.achievement;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.network.api.model.Term;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.common.Args;
import co.pritanex.interloco.ui.common.animator.AnimationComposer;
import co.pritanex.interloco.ui.common.animator.BounceInLeftAnimator;
import co.pritanex.interloco.ui.common.animator.FlipInXAnimator;
import co.pritanex.interloco.ui.common.animator.SimpleAnimatorListener;
import co.pritanex.interloco.ui.common.events.TermClickedEvent;
import co.pritanex.interloco.ui.common.fragments.BaseMvpFragment;
import co.pritanex.interloco.ui.widgets.SuggestionsView;
import co.pritanex.interloco.utils.ViewUtils;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecordAchievementFragment extends BaseMvpFragment<RecordAchievementMvpView, RecordAchievementPresenter> implements RecordAchievementMvpView {

    @Bind(R.id.definition_achievement) DefinitionAchievementView mDefinitionAchievementView;
    @Bind(R.id.progress_bar) ProgressBar mProgressBar;
    @Bind(R.id.one_more) TextView mOneMore;
    @Bind(R.id.suggestions) SuggestionsView mSuggestionsView;
    @Bind(R.id.achievement_container) View mAchievementContainer;

    public static RecordAchievementFragment newInstance(Item item, Avatar nominator) {
        RecordAchievementFragment fragment = new RecordAchievementFragment();

        // Args stores the item and the nominator as the fragment's arguments; getModules reads
        // them back through getExtractor.
        return Args.newBuilder()
                .item(item)
                .nominator(nominator)
                .toFragment(fragment);
    }

    @Override
    public RecordAchievementPresenter createPresenter() {
        // The presenter is requested by class through the inherited get; its constructor needs the
        // Item and Avatar bound by the module from getModules.
        return get(RecordAchievementPresenter.class);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_record_achievement;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hidden until renderAchievement has data to show.
        ViewUtils.setVisible(mAchievementContainer, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering with the bus is what lets onSuggestionClicked receive posted
        // TermClickedEvent objects.
        getBus().register(this);
    }

    @Override
    public void renderAchievement(Term term, int definitionNumber, List<Avatar> nominators, List<Item> suggestions) {
        ViewUtils.setVisible(mAchievementContainer, true);

        mDefinitionAchievementView.update(term, definitionNumber, nominators);
        mSuggestionsView.update(suggestions);

        // When the definition view finishes bouncing in, its own number and avatar animation
        // starts; that inner animation runs alongside the later steps of the outer sequence, not
        // before them.
        Animator definitionAnimator = AnimationComposer.with(new BounceInLeftAnimator())
                .hideTargetAndMakeVisibleOnStart()
                .withListener(new SimpleAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mDefinitionAchievementView.animateIt();
                    }
                })
                .compose(mDefinitionAchievementView);

        Animator oneMoreAnimator = AnimationComposer.with(new FlipInXAnimator())
                .hideTargetAndMakeVisibleOnStart()
                .compose(mOneMore);

        List<Animator> suggestionsAnimators = new ArrayList<>(suggestions.size());
        // Animates child i for suggestion i, so it relies on update having produced one child per
        // suggestion, in the same order.
        for (int i = 0; i < suggestions.size(); i++) {
            Animator animator = AnimationComposer.with(new BounceInLeftAnimator())
                    .hideTargetAndMakeVisibleOnStart()
                    .compose(mSuggestionsView.getChildAt(i));
            suggestionsAnimators.add(animator);
        }
        AnimatorSet animateSuggestions = new AnimatorSet();
        animateSuggestions.playSequentially(suggestionsAnimators);

        AnimatorSet animatorSet = new AnimatorSet();
        // The order is the definition view, then the one-more label flipping in, then each
        // suggestion bouncing in one after another; each target is hidden until its own animation
        // starts.
        animatorSet.playSequentially(definitionAnimator, oneMoreAnimator, animateSuggestions);
        animatorSet.start();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // The flag sets the progress bar's visibility directly, so false hides it.
        ViewUtils.setVisible(mProgressBar, pullToRefresh);
    }

    @Override
    public void showError(String errorMessage) {
        showSnackbarMessage(errorMessage);
    }

    @Override
    public void showError(int errorMessage) {
        showSnackbarMessage(errorMessage);
    }

    @Override
    public Context getContext() {
        // Returns the hosting activity, which the presenter passes to the navigator.
        return getActivity();
    }

    @Subscribe
    public void onSuggestionClicked(TermClickedEvent event) {
        presenter.onSuggestionClicked(event.getItem());
    }

    @Override
    protected List getModules() {
        Args.Extractor ex = getExtractor();
        return Collections.singletonList(
                new RecordAchievementModule(ex.item(), ex.nominator()));
    }
}
