/*
 * A nomination screen for one user. While attached it hides the action bar, and it shows the
 * user's name and avatar, up to three suggested terms, and an achievement view after a nomination.
 * The injected NominationPresenter drives the screen: the fragment forwards create, resume and
 * pause to it and sends term clicks through onTermClicked, while the render and show methods are
 * the NominationMvpView calls it receives. Leaving the screen is signalled by posting a
 * DismissEvent on the bus.
 */
package co.pritanex.interloco.ui.nomination;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.model.AvatarModel;
import co.pritanex.interloco.network.api.response.Item;
import co.pritanex.interloco.ui.common.animator.BounceInLeftAnimator;
import co.pritanex.interloco.ui.common.fragments.InjectableFragment;
import co.pritanex.interloco.ui.widgets.AvatarControl;
import co.pritanex.interloco.ui.widgets.TermView;
import co.pritanex.interloco.utils.GraphicsUtils;
import co.pritanex.interloco.utils.GsonBundle;
import co.pritanex.interloco.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class NominationFragment extends InjectableFragment implements NominationMvpView, TermView.OnTermClickListener {

    @InjectView(R.id.term_container)
    View mTermContainer;
    @InjectView(R.id.term1)
    TermView mTerm1;
    @InjectView(R.id.term2)
    TermView mTerm2;
    @InjectView(R.id.term3)
    TermView mTerm3;
    @Inject
    NominationPresenter mPresenter;
    @InjectView(R.id.progress_bar)
    ProgressBar mProgressBar;
    /**
     * Wraps mAvatarView and is created in onCreateView after binding, so renderUserDetails only
     * works once the view exists.
     */
    private AvatarControl mAvatar;
    @InjectView(R.id.avatar)
    ImageView mAvatarView;
    @InjectView(R.id.nomination_achievement)
    NominationAchievementView nominationAchievementView;
    @InjectView(R.id.nomination_container)
    View mNominationContainer;
    @InjectView(R.id.nominated_username)
    TextView mUsername;
    @InjectView(R.id.no_suggestions_text)
    TextView mNoSuggestionsTextView;

    /**
     * Shared by the 8000 ms delayed post and the achievement click handler, so either path can
     * cancel the other with removeCallbacks.
     */
    final Runnable dismissAchievementView = new Runnable() {
        @Override
        public void run() {
            getBus().post(new DismissEvent(true));
        }
    };

    private AvatarModel mUserToNominate;
    private int mLayoutResourceId;
    private static final String TAG = NominationFragment.class.getSimpleName();
    private static final String ARG_USER_TO_NOMINATE = "user";
    private static final String ARG_FROM_PROFILE = "fromProfile";

    public static NominationFragment newInstance(AvatarModel userToNominate) {
        return newInstance(userToNominate, false);
    }

    /**
     * Stores the user as JSON through GsonBundle and fromProfile as a plain boolean; the
     * one-argument overload passes false.
     */
    public static NominationFragment newInstance(AvatarModel userToNominate, boolean fromProfile) {
        GsonBundle gsonBundle = new GsonBundle();
        gsonBundle.putObject(ARG_USER_TO_NOMINATE, userToNominate);
        gsonBundle.getBundle().putBoolean(ARG_FROM_PROFILE, fromProfile);
        NominationFragment fragment = new NominationFragment();
        fragment.setArguments(gsonBundle.getBundle());
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        showActionBar(false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        showActionBar(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The user is read before super.onCreate, so mUserToNominate is already set if getModules
        // is called from the superclass's onCreate to build NominationModule.
        mUserToNominate = getGsonArguments().getFromJson(ARG_USER_TO_NOMINATE, AvatarModel.class);
        super.onCreate(savedInstanceState);

        boolean fromProfile = getArguments().getBoolean(ARG_FROM_PROFILE);
        // fromProfile selects the layout; both layouts must contain every id the view injector
        // requires, or ButterKnife.inject fails.
        mLayoutResourceId = fromProfile ? R.layout.fragment_nomination_profile : R.layout.fragment_nomination;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(mLayoutResourceId, container, false);

        ButterKnife.inject(this, view);
        mAvatar = new AvatarControl(mAvatarView);

        mTerm1.setOnTermClickListener(this);
        mTerm2.setOnTermClickListener(this);
        mTerm3.setOnTermClickListener(this);

        ViewUtils.setVisible(mProgressBar, false);
        ViewUtils.setVisible(mTermContainer, false);
        // Forces the container to INVISIBLE, whatever setVisible(false) applied, so it keeps its
        // layout space while hidden.
        mTermContainer.setVisibility(View.INVISIBLE);
        ViewUtils.setVisible(nominationAchievementView, false);

        // Will be used for everything except the nomination achievement view.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false tells bus subscribers that the screen closed without a nomination.
                getBus().post(new DismissEvent(false));
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter starts only after the views are bound, so any render call it makes right
        // away finds non-null fields.
        mPresenter.create();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.resume();
    }

    @Override
    public void onPause() {
        // The presenter pauses before the superclass does, mirroring onResume, where it resumes
        // after.
        mPresenter.pause();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels a pending auto-dismiss so DismissEvent(true) is not posted after the fragment
        // stops; nothing posts it again on restart.
        nominationAchievementView.removeCallbacks(dismissAchievementView);
    }

    @Override
    public void renderSuggestions(List<Item> items) {
        ViewUtils.setVisible(mTermContainer, true);
        ViewUtils.setVisible(mProgressBar, false);

        // For an empty list the container was just made visible, but renderNoSuggestionsAvailable
        // sets it back to INVISIBLE and shows the empty-state text instead.
        if (items.isEmpty()) {
            renderNoSuggestionsAvailable();
            return;
        }

        // Turn on/off as required.
        ViewUtils.setVisible(mTerm1, false);
        ViewUtils.setVisible(mTerm2, false);
        ViewUtils.setVisible(mTerm3, false);

        // Only the first three items are used. For example, two items fill and show mTerm1 and
        // mTerm2, while mTerm3 stays hidden.
        int numSuggestions = items.size();
        if (numSuggestions > 0) {
            mTerm1.update(items.get(0));
            ViewUtils.setVisible(mTerm1, true);
        }
        if (numSuggestions >= 2) {
            mTerm2.update(items.get(1));
            ViewUtils.setVisible(mTerm2, true);
        }
        if (numSuggestions >= 3) {
            mTerm3.update(items.get(2));
            ViewUtils.setVisible(mTerm3, true);
        }

        // Begin fancy animation of the views.
        animateTerms(mTerm1, mTerm2, mTerm3);
    }

    /**
     * Plays BounceInLeft on each view one after another; all three terms are passed even when
     * fewer are shown, so hidden ones still take their turn in the sequence.
     */
    private void animateTerms(View... terms) {
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> animators = new ArrayList<>(terms.length);
        for (View view : terms) {
            animators.add(new BounceInLeftAnimator().forTarget(view));
        }

        animatorSet.playSequentially(animators);
        animatorSet.start();
    }

    @Override
    public void renderNominationAchievement(Item item, String userName, int numberToNominate) {
        // Hides the nomination container and shows the achievement view, which update then fills
        // and animates.
        ViewUtils.setVisible(mNominationContainer, false);
        ViewUtils.setVisible(nominationAchievementView, true);

        nominationAchievementView.update(item, userName, numberToNominate);
        // Dismiss automatically after a delay, or earlier on click.
        nominationAchievementView.postDelayed(dismissAchievementView, 8 * 1000);
        // A tap cancels the pending delayed post before running the dismiss directly, so
        // DismissEvent(true) is posted once, not twice.
        nominationAchievementView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nominationAchievementView.removeCallbacks(dismissAchievementView);
                dismissAchievementView.run();
            }
        });
    }

    @Override
    public void renderUserDetails(AvatarModel userToNominate) {
        mUsername.setText(userToNominate.username);
        mAvatar.update(userToNominate);
    }

    @Override
    public void renderNoSuggestionsAvailable() {
        // Hides the terms but keeps their space, then hands the empty-state text to
        // GraphicsUtils.crossfade.
        mTermContainer.setVisibility(View.INVISIBLE);
        GraphicsUtils.crossfade(mNoSuggestionsTextView, null);
    }

    @Override
    public void showLoading(boolean show) {
        ViewUtils.setVisible(mProgressBar, show);
    }

    @Override
    public void showError(String message) {
        showToastMessage(message);
    }

    @Override
    public void showError(int messageId) {
        showToastMessage(messageId);
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null while the fragment is detached.
        return getActivity();
    }

    private void showActionBar(boolean show) {
        // The cast throws if the host is not an AppCompatActivity; a missing support action bar is
        // simply skipped.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            if (show) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
        }
    }

    @Override
    public void onClick(View v, Item item) {
        // Each of the three term views reports its item here, and the choice goes straight to the
        // presenter.
        mPresenter.onTermClicked(item);
    }

    @Override
    protected List getModules() {
        // The module receives this fragment as the view and the user read in onCreate, and it
        // passes both on to the presenter.
        return Arrays.asList(
                new NominationModule(this, mUserToNominate)
        );
    }

    /**
     * Bus payload for closing the screen; didNominate is true for the two achievement-view paths
     * and false for a background tap.
     */
    public static class DismissEvent {
        private boolean didNominate;

        public DismissEvent(boolean didNominate) {
            this.didNominate = didNominate;
        }

        public boolean didNominate() {
            return didNominate;
        }
    }

}
