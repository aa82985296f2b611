/*
 * Shows one moment: its video or thumbnail, creator avatar and name, nice/what reactions, comment
 * count, caption, view count and previous/next arrows. Two inner view classes wrap the layout's
 * subviews and pass taps to a MomentPlayerPresenter and a MomentReactionPresenter. Both presenters
 * are built in onCreateView, given the model and a VideoPlayer in every onResume, and paused in
 * onPause, where the player is also released. The MomentModel is read as JSON from the arguments
 * or saved state and is changed in place by caption edits and by comment events from the bus
 * registered in onStart. Comment, reaction and nomination screens open as child fragments that
 * back presses pop first.
 */
package co.pritanex.interloco.ui.moment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.model.AvatarModel;
import co.pritanex.interloco.data.model.MomentModel;
import co.pritanex.interloco.data.store.MomentStore;
import co.pritanex.interloco.network.api.model.CaptionUpdateBundle;
import co.pritanex.interloco.network.api.model.MomentReactionBundle;
import co.pritanex.interloco.network.api.model.ReactionType;
import co.pritanex.interloco.network.api.response.Item;
import co.pritanex.interloco.stats.StatsTracker;
import co.pritanex.interloco.ui.Navigator;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.common.fragments.RxFragment;
import co.pritanex.interloco.ui.common.rx.HollowObserver;
import co.pritanex.interloco.ui.common.rx.ToastObserver;
import co.pritanex.interloco.ui.mediaplayer.CropVideoTextureView;
import co.pritanex.interloco.ui.mediaplayer.VideoPlayer;
import co.pritanex.interloco.ui.moment.comment.CommentDeletedEvent;
import co.pritanex.interloco.ui.moment.comment.CommentListFragment;
import co.pritanex.interloco.ui.moment.comment.CommentPostedEvent;
import co.pritanex.interloco.ui.moment.reaction.ReactionListFragment;
import co.pritanex.interloco.ui.mvp.view.PagerMvpView;
import co.pritanex.interloco.ui.nomination.NominationFragment;
import co.pritanex.interloco.ui.widgets.AvatarControl;
import co.pritanex.interloco.utils.GsonBundle;
import co.pritanex.interloco.utils.Singletons;
import co.pritanex.interloco.utils.UserUtils;
import co.pritanex.interloco.utils.ViewUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import javax.inject.Inject;

public class MomentFragment extends RxFragment implements View.OnClickListener, PagerMvpView {
    private static final String TAG = MomentFragment.class.getSimpleName();

    /**
     * Shortcut overload that passes NONE, so the first resume opens no comment or reaction list.
     */
    public static MomentFragment newInstance(MomentModel moment, boolean hasPrev, boolean hasNext) {
        return newInstance(moment, hasPrev, hasNext, ReactionType.NONE);
    }

    /**
     * Stores both arrow flags, the reaction type as its ordinal and the model as JSON under the
     * ARG_ keys that onCreate and onCreateView read back. For example, passing COMMENT makes the
     * first onResume open the comment list.
     */
    public static MomentFragment newInstance(MomentModel moment, boolean hasPrev, boolean hasNext, ReactionType initialReactionDisplay) {
        final MomentFragment fragment = new MomentFragment();

        final Bundle args = new Bundle();
        args.putBoolean(ARG_HAS_PREV, hasPrev);
        args.putBoolean(ARG_HAS_NEXT, hasNext);
        args.putInt(ARG_INITIAL_REACTION_DISPLAY, initialReactionDisplay.ordinal());
        new GsonBundle(args).putObject(ARG_MOMENT_MODEL, moment);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Filled by injectMembers; onCreateView hands it to both presenters, so injection must happen
     * before the view is created.
     */
    @Inject MomentStore mMomentStore;
    private MomentPlayerPresenter mPresenter;
    /**
     * Shared with the caption-update callback and the comment event handlers, which refresh it
     * after they change mMomentModel.
     */
    MomentPlayerMvpView mMomentPlayerView;
    private MomentReactionPresenter mMomentReactionPresenter;
    private MomentReactionMvpView mMomentReactionView;
    /**
     * The moment on screen. It is changed in place (caption, comment count) and saved under
     * STATE_MOMENT, so those changes survive the fragment being recreated.
     */
    MomentModel mMomentModel;
    /**
     * Set by the host through setOnIndicatorClickedListener; while it is null, taps on the arrows
     * do nothing.
     */
    private OnIndicatorClickedListener mOnIndicatorClickedListener;
    private ImageButton mPreviousIndicator;
    private ImageButton mNextIndicator;
    private AvatarControl mAvatar;

    /**
     * Saved-state key, kept apart from ARG_MOMENT_MODEL so that a restored, locally edited model
     * takes priority over the original argument.
     */
    private static final String STATE_MOMENT = "moment";
    private static final String ARG_HAS_NEXT = "hasNext";
    private static final String ARG_MOMENT_MODEL = "momentModel";
    private static final String ARG_INITIAL_REACTION_DISPLAY = "initialReactionDisplay";
    private static final String ARG_HAS_PREV = "hasPrev";

    /**
     * Which list to open on the next onResume; it is reset to NONE after use so later resumes do
     * not open it again.
     */
    private ReactionType mInitialReactionDisplay = ReactionType.NONE;

    /**
     * Stats tracker for the Moment screen.
     */
    StatsTracker mTracker;

    /**
     * Obtained again in every onResume and released in every onPause. It is null before the first
     * resume, which is why getStatsCommonProperties and showFragment check it.
     */
    private VideoPlayer mPlayer;

    public MomentFragment() {
        // Created in the constructor so tracking works even in callbacks that run before onCreate,
        // such as setUserVisibleHint.
        mTracker = StatsTracker.forScreen("Moment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        final GsonBundle bundleArgs = new GsonBundle(args);
        // When the argument is missing, NONE's ordinal is the default, so no list opens.
        mInitialReactionDisplay =
                ReactionType.fromOrdinal(args.getInt(
                        ARG_INITIAL_REACTION_DISPLAY, ReactionType.NONE.ordinal()));

        mMomentModel = null;
        /* Useful if we come back in from a rotation */
        if (savedInstanceState != null) mMomentModel = new GsonBundle(savedInstanceState).getFromJson(STATE_MOMENT, MomentModel.class);
        // Falls back to the argument copy when there is no saved state or it held no model.
        // Reading the saved copy first keeps a caption edit or a comment count change across
        // recreation.
        if (mMomentModel == null) mMomentModel = bundleArgs.getFromJson(ARG_MOMENT_MODEL, MomentModel.class);

        // Without this call onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_term_moment, container, false);

        final View viewerView = view.findViewById(R.id.moment_viewer);
        mMomentPlayerView = new MomentPlayerMvpViewImpl(viewerView);
        // Each presenter gets its view wrapper, the RxSubscriptions from get and the injected
        // store. They receive the model and the player only later, in onResume.
        mPresenter = new MomentPlayerPresenter(mMomentPlayerView, get(RxSubscriptions.class), mMomentStore);

        mMomentReactionView = new MomentReactionMvpViewImpl(view.findViewById(R.id.moment_reaction));
        mMomentReactionPresenter = new MomentReactionPresenter(mMomentReactionView, get(RxSubscriptions.class), mMomentStore);

        ImageView avatarImageView = (ImageView) view.findViewById(R.id.avatar);
        // Tapping your own avatar opens your profile; tapping anyone else's pushes the nomination
        // screen as a child fragment.
        mAvatar = new AvatarControl(avatarImageView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUtils.isCurrentUser(mMomentModel.creator.id)) {
                    Navigator.navigateToProfile(getContext(), mMomentModel.creator.id);
                } else {
                    showNominationFragment(mMomentModel.creator);
                }
            }
        });

        mAvatar.update(mMomentModel.creator);

        final TextView userNameTextView = (TextView) view.findViewById(R.id.username);
        userNameTextView.setText(mMomentModel.creator.username);

        mPreviousIndicator = (ImageButton) view.findViewById(R.id.moment_viewer_previous_moment_indicator);
        mNextIndicator = (ImageButton) view.findViewById(R.id.moment_viewer_next_moment_indicator);

        mPreviousIndicator.setOnClickListener(this);
        mNextIndicator.setOnClickListener(this);

        Bundle args = getArguments();
        // Each arrow stays hidden when its flag is missing from the arguments.
        showPreviousIndicator(args.getBoolean(ARG_HAS_PREV, false));
        showNextIndicator(args.getBoolean(ARG_HAS_NEXT, false));

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // When the creator is the current user, a separate menu resource is used;
        // onOptionsItemSelected handles the share, flag, caption and delete items from either
        // menu.
        final int menuId = UserUtils.isCurrentUser(mMomentModel.creator.id) ?
                R.menu.menu_moment_fragment_current_user :
                R.menu.menu_moment_fragment;

        inflater.inflate(menuId, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        // Handled items return true to consume the selection; any other id goes to the superclass.
        switch (item.getItemId()) {
            case R.id.action_share:
                mMomentReactionPresenter.onShareMoment();
                mTracker.track("Share", getStatsCommonProperties());
                result = true;
                break;
            case R.id.action_flag:
                showFlagMomentDialog(mMomentModel);
                result = true;
                break;
            case R.id.action_update_caption:
                showUpdateCaptionDialog(mMomentModel);
                result = true;
                break;
            case R.id.action_delete_video:
                showDeleteMomentDialog(mMomentModel);
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    /**
     * Opens a multi-line editor prefilled with the current transcription. Confirming sends the
     * caption to the store only if the text changed.
     */
    private void showUpdateCaptionDialog(final MomentModel momentModel) {
        final String defaultCaption = momentModel.transcription;

        final EditText captionEditText = new EditText(getActivity());
        captionEditText.setSingleLine(false);
        captionEditText.setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE);
        captionEditText.setText(defaultCaption);

        new MaterialDialog.Builder(getActivity())
                .title(R.string.update_caption)
                .e()
                .f()
                .a(captionEditText)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        String caption = captionEditText.getText().toString();

                        // Confirming without editing makes no store call and tracks nothing,
                        // because the text equals defaultCaption.
                        if (!caption.equals(defaultCaption)) {
                            subscribe(mMomentStore.updateCaption(momentModel.id, new CaptionUpdateBundle(caption)),
                                    new ToastObserver<Item>(getActivity(), R.string.caption_updated) {
                                        @Override
                                        public void onNext(Item item) {
                                            super.onNext(item);

                                            // The caption in the server's reply is used instead of
                                            // the typed text, so the local model matches what was
                                            // actually stored.
                                            final String updatedCaption = item.getMoment()
                                                    .transcription;

                                            // Update local model
                                            momentModel.transcription = updatedCaption;

                                            // Update UI
                                            final boolean updatedHasTranscription = momentModel
                                                    .hasCaption();
                                            // Caption button visibility follows the new caption.
                                            // The text is set when a caption exists, and is
                                            // hidden here when the caption becomes empty.
                                            mMomentPlayerView.showClosedCaptionButton(updatedHasTranscription);
                                            // An empty reply caption (hasCaption false) hides both
                                            // the button and the text instead of showing an empty
                                            // caption.
                                            if (updatedHasTranscription)
                                                mMomentPlayerView.displayClosedCaptionText(updatedCaption);
                                            else
                                                mMomentPlayerView.hideClosedCaptionText();
                                        }
                                    });

                            // Tracked when the request is made, before any reply arrives.
                            mTracker.track("UpdateCaption", getStatsCommonProperties());
                        }
                    }
                })
                .h()
                .show();

        // Runs right after show(), so the "UpdateCaption" event is timed from the moment the
        // dialog opens.
        mTracker.timeEvent("UpdateCaption");
    }

    private void showDeleteMomentDialog(final MomentModel momentModel) {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.delete_video)
                .content(R.string.are_you_sure_to_delete_video)
                .e()
                .f()
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // Deleting is done by hiding the moment through the store; the observer is
                        // given the deleted_video string for its toast.
                        subscribe(mMomentStore.hide(momentModel.id),
                                new ToastObserver<>(getActivity(), R.string.deleted_video));

                        mTracker.track("DeletePost", getStatsCommonProperties());
                    }
                })
                .h()
                .show();

        // "Delete" counts each time the dialog opens, while "DeletePost" counts only
        // confirmations.
        mTracker.track("Delete", getStatsCommonProperties());
    }

    private void showFlagMomentDialog(final MomentModel momentModel) {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.flag_removal)
                .content(R.string.is_inappropiate)
                .e()
                .f()
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // A flag is sent as a FLAG reaction on the moment, and its result goes to
                        // a HollowObserver instead of a toast.
                        subscribe(mMomentStore.react(momentModel.id, new MomentReactionBundle(ReactionType.FLAG)),
                                new HollowObserver<>());

                        mTracker.track("FlagPost", getStatsCommonProperties());
                    }
                })
                .h()
                .show();

        // "Flag" counts each time the dialog opens; "FlagPost" counts only confirmations.
        mTracker.track("Flag", getStatsCommonProperties());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        final GsonBundle bundle = new GsonBundle(outState);
        // Saves the current, possibly edited model for onCreate to restore before it looks at the
        // arguments.
        bundle.putObject(STATE_MOMENT, mMomentModel);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here lets the @Subscribe methods below receive nomination-dismiss and
        // comment events.
        getBus().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only COMMENT, NICE and WHAT open a list; any other type is ignored but still cleared
        // below.
        if (mInitialReactionDisplay != ReactionType.NONE) {
            switch (mInitialReactionDisplay) {
                case COMMENT:
                    showCommentFragment();
                    break;
                case NICE:
                case WHAT:
                    showReactionListFragment(mInitialReactionDisplay);
                    break;
            }

            // Cleared so that returning to this fragment later does not reopen the same list.
            mInitialReactionDisplay = ReactionType.NONE;
        }

        /**
         * Grab the 'VideoPlayer' instance to use for playing this specific video
         */
        mPlayer = Singletons.getObjectGraph().get(VideoPlayer.class);

        // Initialized on every resume after a new player is fetched, because onPause released the
        // previous one.
        mPresenter.initialize(mMomentModel, mPlayer);
        mPresenter.resume();

        // The reaction presenter is given the same model object, so reaction and player state come
        // from one shared instance.
        mMomentReactionPresenter.initialize(mMomentModel);
        mMomentReactionPresenter.resume();
    }

    @Override
    public void onPause() {
        // Both presenters are paused before the player they were given is released.
        mPresenter.pause();
        mMomentReactionPresenter.pause();
        mPlayer.release();
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can be called before onCreateView, while mPresenter is still null; in that case
        // only the superclass gets the hint.
        if (mPresenter != null) {
            mPresenter.setVisibleToUser(isVisibleToUser);
        }
        super.setUserVisibleHint(isVisibleToUser);

        // "Start" is tracked every time this page becomes visible, not only the first time.
        if (isVisibleToUser)
            mTracker.track("Start");
    }

    @Override
    public boolean handleBackPressed() {
        final FragmentManager fm = getChildFragmentManager();

        // An open comment, reaction or nomination screen is closed first; false tells the caller
        // that this fragment did not handle back.
        if (fm.getBackStackEntryCount() > 0) return fm.popBackStackImmediate();

        return false;
    }

    @Override
    public void showPreviousIndicator(boolean visible) {
        ViewUtils.setVisible(mPreviousIndicator, visible);
    }

    @Override
    public void showNextIndicator(boolean visible) {
        ViewUtils.setVisible(mNextIndicator, visible);
    }

    @Override
    public void setOnIndicatorClickedListener(final OnIndicatorClickedListener onIndicatorClickedListener) {
        mOnIndicatorClickedListener = onIndicatorClickedListener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, taps on the arrows are neither acted on nor tracked.
        if (mOnIndicatorClickedListener != null) {
            switch (v.getId()) {
                case R.id.moment_viewer_previous_moment_indicator:
                    mOnIndicatorClickedListener.onPrevious();
                    // "Swiped" false marks this as navigation by tapping the arrow.
                    mTracker.track("Left", getStatsCommonProperties().put("Swiped", false));
                    break;
                case R.id.moment_viewer_next_moment_indicator:
                    mOnIndicatorClickedListener.onNext();
                    mTracker.track("Right", getStatsCommonProperties().put("Swiped", false));
                    break;
            }
        }
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    private void showReactionListFragment(final ReactionType type) {
        // Any type other than NICE uses whatCount; callers pass only NICE or WHAT. For example,
        // NICE with niceCount 12 opens the list with 12.
        int count = type == ReactionType.NICE ? mMomentModel.niceCount : mMomentModel.whatCount;
        showFragment(ReactionListFragment.newInstance(mMomentModel.id, count, type));
    }

    private void showCommentFragment() {
        showFragment(CommentListFragment.newInstance(mMomentModel));
    }

    final void showNominationFragment(final AvatarModel toNominate) {
        mTracker.track("Nominate", getStatsCommonProperties());
        showFragment(NominationFragment.newInstance(toNominate));
    }

    private void showFragment(final Fragment fragment) {
        // Each child fragment replaces the previous one in reaction_list_container and goes on the
        // back stack, so handleBackPressed can return to the video. While the stack is not empty,
        // isUserVisible reports false and the player is paused.
        getChildFragmentManager().beginTransaction().replace(R.id.reaction_list_container, fragment).addToBackStack(null).commit();
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    @Subscribe
    public void dismissNominationFragment(final NominationFragment.DismissEvent event) {
        // Closes the nomination screen by popping the top child fragment right away.
        getChildFragmentManager().popBackStackImmediate();
    }

    @Subscribe
    public void onCommentPosted(CommentPostedEvent event) {
        // Otto delivers each event to every registered subscriber, so events for other moments are
        // ignored.
        if (!mMomentModel.id.equals(event.momentId)) return;
        // For example, a count of 4 becomes 5 and the comment button shows "5".
        mMomentModel.incrementCommentCount(1);
        mMomentPlayerView.setCommentCount(mMomentModel.commentCount);
    }

    @Subscribe
    public void onCommentDeleted(CommentDeletedEvent event) {
        if (!mMomentModel.id.equals(event.momentId)) return;
        // For example, a count of 5 becomes 4; the button shows whatever the model holds after the
        // change.
        mMomentModel.incrementCommentCount(-1);
        mMomentPlayerView.setCommentCount(mMomentModel.commentCount);
    }
    
    /**
     * Wraps the nice/what bar: tapping a toggle sends its new checked state to the reaction
     * presenter, and tapping a count opens that reaction's list.
     */
    class MomentReactionMvpViewImpl implements View.OnClickListener, MomentReactionMvpView {
        private final ToggleButton mNiceButton;
        private final TextView mNiceCount;
        private final ToggleButton mWhatButton;
        private final TextView mWhatCount;

        public MomentReactionMvpViewImpl(View view) {
            mNiceButton = (ToggleButton) view.findViewById(R.id.nice_button); 
            mNiceButton.setOnClickListener(this);
            mNiceCount  = (TextView)     view.findViewById(R.id.nice_count);
            mNiceCount.setOnClickListener(this);
            mWhatButton = (ToggleButton) view.findViewById(R.id.what_button); 
            mWhatButton.setOnClickListener(this);
            mWhatCount  = (TextView)     view.findViewById(R.id.what_count); 
            mWhatCount.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.nice_button:
                    // A ToggleButton switches state before its click listener runs, so isChecked
                    // is the new value and "Undo" is true when the tap unchecked it.
                    mMomentReactionPresenter.onNiceChecked(mNiceButton.isChecked());
                    mTracker.track("Nice", getStatsCommonProperties().put("Undo", !mNiceButton.isChecked()));
                    break;
                case R.id.what_button:
                    mMomentReactionPresenter.onWhatChecked(mWhatButton.isChecked());
                    mTracker.track("What", getStatsCommonProperties().put("Undo", !mWhatButton.isChecked()));
                    break;
                case R.id.nice_count:
                    showReactionListFragment(ReactionType.NICE);
                    mTracker.track("NiceList", getStatsCommonProperties());
                    break;
                case R.id.what_count:
                    showReactionListFragment(ReactionType.WHAT);
                    mTracker.track("WhatList", getStatsCommonProperties());
                    break;
            }
        }

        @Override
        public void setNiceChecked(boolean nice) {
            mNiceButton.setChecked(nice);
        }

        @Override
        public void setNiceCount(int count) {
            mNiceCount.setText(Integer.toString(count));
        }

        @Override
        public void setWhatChecked(boolean what) {
            mWhatButton.setChecked(what);
        }

        @Override
        public void setWhatCount(int count) {
            mWhatCount.setText(Integer.toString(count));
        }

        @Override
        public void showShareChooser(String shareUrl) {
            // Builds a plain-text share with the app name as subject and the URL as body, shown
            // through a chooser titled share_via.
            final Intent createIntent = new Intent(Intent.ACTION_SEND);
            createIntent.setType("text/plain");
            createIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            createIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
            startActivity(Intent.createChooser(createIntent, getResources().getString(R.string.share_via)));
        }

        @Override
        public void showShareLoading(boolean show) {
            // The cast requires the host to be an AppCompatActivity; its indeterminate progress
            // indicator shows while the share URL loads.
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportProgressBarIndeterminate(true);
            activity.setSupportProgressBarIndeterminateVisibility(show);
        }

        @Override
        public Context getContext() {
            return MomentFragment.this.getActivity();
        }
    }


    /**
     * Wraps the player area: the comment button and caption toggle have their own cases, and taps
     * on the thumbnail or the video toggle playback.
     */
    class MomentPlayerMvpViewImpl implements View.OnClickListener, MomentPlayerMvpView {
        private final CropVideoTextureView mVideoView;
        private final ImageView mThumbnailView;
        private final ProgressBar mProgressBar;
        private final ProgressBar mDownloadProgressBar;
        private final View mContainer;
        private final ImageView mPlayIcon;
        private final Button mCommentButton;
        private final ViewGroup mClosedCaptionLayout;
        private final TextView mClosedCaptionTextView;
        private final ToggleButton mClosedCaptionButton;
        private final TextView mPostedAtTextView;
        private final TextView mViewCountTextView;

        public MomentPlayerMvpViewImpl(View view) {
            mContainer = view;
            mThumbnailView = (ImageView) mContainer.findViewById(R.id.moment_viewer_thumbnail);
            mVideoView = (CropVideoTextureView) mContainer.findViewById(R.id.moment_viewer_video_view);
            mThumbnailView.setOnClickListener(this);
            mVideoView.setOnClickListener(this);
            mProgressBar = (ProgressBar) mContainer.findViewById(R.id.moment_viewer_video_loading);
            mDownloadProgressBar = (ProgressBar) mContainer.findViewById(R.id.circle_progress);
            mPlayIcon = (ImageView) mContainer.findViewById(R.id.moment_viewer_video_play);
            mCommentButton = (Button) mContainer.findViewById(R.id.moment_viewer_comment_button);
            mCommentButton.setOnClickListener(this);
            mClosedCaptionLayout = (ViewGroup) mContainer.findViewById(R.id.moment_viewer_closed_caption_layout);
            mClosedCaptionTextView = (TextView) mContainer.findViewById(R.id.moment_viewer_closed_caption_text);
            mClosedCaptionButton = (ToggleButton) mContainer.findViewById(R.id.moment_viewer_closed_caption_button);
            mClosedCaptionButton.setOnClickListener(this);
            mPostedAtTextView = (TextView) mContainer.findViewById(R.id.moment_viewer_posted_at);
            mViewCountTextView = (TextView) mContainer.findViewById(R.id.moment_viewer_view_count);
        }

        @Override
        public boolean isUserVisible() {
            // Counts as visible only when no child fragment covers the video and the fragment's
            // user-visible hint is true.
            return getChildFragmentManager().getBackStackEntryCount() == 0 && getUserVisibleHint();
        }

        @Override
        public void showDownloadProgress(boolean show) {
            ViewUtils.setVisible(mDownloadProgressBar, show);
        }

        @Override
        public void showClosedCaptionButton(boolean visible) {
            ViewUtils.setVisible(mClosedCaptionButton, visible);
        }

        @Override
        public void displayClosedCaptionText(String displayableCaption) {
            // The caption strip gets a translucent black background while text shows;
            // hideClosedCaptionText switches it back to clear.
            mClosedCaptionLayout.setBackgroundColor(getContext().getResources()
                    .getColor(R.color.low_translucent_black));
            mClosedCaptionTextView.setText(displayableCaption);
            ViewUtils.setVisible(mClosedCaptionTextView, true);
        }

        @Override
        public void hideClosedCaptionText() {
            ViewUtils.setVisible(mClosedCaptionTextView, false);
            mClosedCaptionLayout.setBackgroundColor(getContext().getResources().getColor(
                    R.color.clear));
        }

        @Override
        public void showPlayIcon(boolean show) {
           // The play icon and the download ring are shown and hidden together.
           ViewUtils.setVisible(mPlayIcon, show);
           ViewUtils.setVisible(mDownloadProgressBar, show);
        }

        @Override
        public void showMomentDetails(boolean show) {
            ViewUtils.setVisible(mViewCountTextView, show);
            ViewUtils.setVisible(mPostedAtTextView, show);
        }

        @Override
        public void reset() {
            // Returns to the idle look: video hidden, thumbnail, play icon and details shown.
            mVideoView.setVisibility(View.GONE);
            mThumbnailView.setVisibility(View.VISIBLE);
            showPlayIcon(true);
            showMomentDetails(true);
        }

        @Override
        public Window getWindow() {
            return getActivity().getWindow();
        }

        @Override
        public CropVideoTextureView getTextureView() {
            return mVideoView;
        }

        @Override
        public void setThumbnail(String thumbnailUrl) {
            // A null or empty URL leaves both the thumbnail and the container size unchanged.
            if (!TextUtils.isEmpty(thumbnailUrl)) {
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                ViewGroup.LayoutParams layoutParams = mContainer.getLayoutParams();
                // Makes the container square at screen width; for example, a 1080 px wide screen
                // gives 1080 × 1080.
                layoutParams.width = displayMetrics.widthPixels;
                layoutParams.height = displayMetrics.widthPixels;
                mContainer.setLayoutParams(layoutParams);

                // Picasso fits and center-crops the image into the square without a load callback.
                RequestCreator requestCreator = Picasso.with(getContext()).load(thumbnailUrl);
                requestCreator.fit();
                requestCreator.centerCrop().into(mThumbnailView, null);
            }
        }

        @Override
        public void setPostedAt(CharSequence postedAt) {
            mPostedAtTextView.setText(postedAt);
        }

        @Override
        public void setViewCount(int viewCount) {
            // viewCount selects the plural form and also fills the format argument; for example, 1
            // uses the "one" form and 3 the "other" form.
            final String viewCountString = getContext().getResources().
                    getQuantityString(R.plurals.video_loops, viewCount, viewCount);
            mViewCountTextView.setText(viewCountString);
        }

        @Override
        public void setCommentCount(int commentCount) {
            mCommentButton.setText(Integer.toString(commentCount));
        }

        @Override
        public void showLoading(boolean show) {
            ViewUtils.setVisible(mProgressBar, show);
        }

        @Override
        public void progess(int bytes) {
            // Sets the value directly; maxProgress fills the bar to whatever maximum it has.
            mDownloadProgressBar.setProgress(bytes);
        }

        @Override
        public void maxProgress() {
            mDownloadProgressBar.setProgress(mDownloadProgressBar.getMax());
        }

        @Override
        public void showError(int stringResId) {
            MomentFragment.this.showToastMessage(stringResId);
        }

        @Override
        public void showError(String string) {
            MomentFragment.this.showToastMessage(string);
        }

        @Override
        public Context getContext() {
            return getActivity();
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.moment_viewer_comment_button:
                    showCommentFragment();
                    mTracker.track("Comment", getStatsCommonProperties());
                    break;
                case R.id.moment_viewer_closed_caption_button:
                    mPresenter.closedCaptionClicked(mClosedCaptionButton.isChecked());
                    mTracker.track("Transcription", getStatsCommonProperties());
                    break;
                default:
                    // The state is read before the presenter toggles it, so "Pause" means playback
                    // was running when tapped. This needs mPlayer, which is set in onResume.
                    if (mPlayer.isPlaying()) {
                        mTracker.track("Pause", getStatsCommonProperties());
                    } else {
                        mTracker.track("Play", getStatsCommonProperties());
                    }
                    mPresenter.playOrPauseClicked();
                    break;
            }
        }
    }

    /**
     * Common properties attached to each stats event we track. These describe the current
     * caption and video state.
     * @return A set of properties for each stats event.
     */
    final StatsTracker.Properties getStatsCommonProperties() {
        // Stays empty when no player exists yet, that is, before the first onResume.
        String state = "";
        if (mPlayer != null) {
            // Any state other than PLAYING or PAUSING is reported as "loading".
            switch (mPlayer.getState()) {
                case PLAYING:
                    state = "playing";
                    break;
                case PAUSING:
                    state = "paused";
                    break;
                default:
                    state = "loading";
            }
        }

        // Most track calls in this class use these properties; callers chain further put calls for
        // keys such as "Swiped" or "Undo".
        return StatsTracker.newProperties()
                .put("HasTranscription", mMomentModel.hasCaption())
                .put("VideoState", state);
    }
}
