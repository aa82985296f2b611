/*
 * Shows one user's profile: a header with counts, avatar, cover image and action buttons above a
 * video feed, or an empty-activity view when there is nothing to list. The user id arrives through
 * the fragment arguments, feeds ProfileModule, and is read by the header handlers to choose
 * between invite and nominate. ProfilePresenter drives the screen through the ProfileMvpView
 * callbacks. These fill the header and swap the inner adapter of the header/footer list between
 * the feed adapter and a single-view empty adapter. Header clicks go to the presenter or to
 * Navigator, and bus events for nomination terms and profile updates arrive once onStart has
 * registered the fragment.
 */
package co.pritanex.interloco.ui.profile;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.network.api.model.Profile;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.stats.StatsTracker;
import co.pritanex.interloco.ui.Navigator;
import co.pritanex.interloco.ui.common.adapter.recycler.BindViewHolder;
import co.pritanex.interloco.ui.common.adapter.recycler.ViewRecyclerAdapter;
import co.pritanex.interloco.ui.common.events.NominationTermClickedEvent;
import co.pritanex.interloco.ui.common.share.ShareChooser;
import co.pritanex.interloco.ui.feed.BaseVideoFeedAdapter;
import co.pritanex.interloco.ui.feed.BaseVideoFeedQueryFragment;
import co.pritanex.interloco.ui.widgets.AutoLoadImageView;
import co.pritanex.interloco.ui.widgets.AvatarView;
import co.pritanex.interloco.utils.UserUtils;
import co.pritanex.interloco.utils.ViewUtils;

import com.squareup.otto.Subscribe;

import java.util.Collections;
import java.util.List;

public class ProfileFragment extends BaseVideoFeedQueryFragment<
        ProfileMvpView, ProfilePresenter> implements View.OnClickListener, ProfileMvpView {

    public static final String ARG_USER_ID = "USER_ID";
    private String mUserId;

    /**
     * The id is stored in the arguments Bundle so the system can restore it when it recreates the
     * fragment. onCreate reads it back.
     */
    public static ProfileFragment newInstance(String userId) {
        ProfileFragment fragment = new ProfileFragment();

        // Wrap the user details into a bundle
        Bundle args = new Bundle();
        args.putString(ARG_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_profile_new;
    }

    /**
     * Header view in which clicks are triggered by the butterknife binders defined in this class.
     */
    private HeaderViewHolder mHeaderViewHolder;
    /**
     * Events tracked through this are tagged with the Profile screen. Edit and InviteFriends are
     * the ones sent from this class.
     */
    private StatsTracker mTracker = StatsTracker.forScreen("Profile");

    /**
     * The profile has a different view for no content based on whether or not its the current user.
     */
    private EmptyViewHolder mEmptyBindViewHolder;
    /**
     * Wraps the single empty view so it can be put into the list in place of the feed adapter. It
     * is rebuilt on each onCreateView.
     */
    private ViewRecyclerAdapter mEmptyViewAdapter;
    private int mHeaderTextColor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so anything the base class does there already sees the
        // id that getModules passes to ProfileModule.
        mUserId = getArguments().getString(ARG_USER_ID);

        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called at all. That method still adds a menu
        // only for the current user.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The header and empty holders are inflated here, before onViewCreated reads from the
        // header.
        mHeaderViewHolder = new HeaderViewHolder(inflater, container, R.layout.profile_header);

        // The current user gets an invite button instead of the nominate button
        if (UserUtils.isCurrentUser(mUserId)) {
            mHeaderViewHolder.mNominateOrInviteFriendsButton.setText(R.string.invite_friends);
        } else {
            mHeaderViewHolder.mNominateOrInviteFriendsButton.setText(R.string.nominate);
        }

        mEmptyBindViewHolder = new EmptyViewHolder(inflater, container, R.layout.profile_empty_view);
        mEmptyViewAdapter = new ViewRecyclerAdapter(mEmptyBindViewHolder.view);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mHeaderTextColor = mHeaderViewHolder
                .mDefinitionCountText.getCurrentTextColor();
        super.onViewCreated(view, savedInstanceState);
        // The header view is handed to the base class only after super.onViewCreated has run.
        setHeaderView(mHeaderViewHolder.view);
    }

    @Override
    protected BaseVideoFeedAdapter newFeedAdapter() {
        return new ProfileAdapter(getContext(), presenter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // From here on, the two @Subscribe methods below receive bus events.
        getBus().register(this);
    }

    @Override
    public ProfilePresenter createPresenter() {
        return get(ProfilePresenter.class);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only the current user's profile gets this menu, so action_profile_edit is reachable only
        // for them.
        if (UserUtils.isCurrentUser(mUserId)) {
            inflater.inflate(R.menu.menu_profile, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // Any other item falls through to the superclass, whose return value is passed on.
        if (item.getItemId() == R.id.action_profile_edit) {
            presenter.onProfileEditClicked();
            mTracker.track("Edit");
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void renderProfileDetails(Profile details) {
        Avatar avatar = details.getUser();
        // The fave button and the avatar are both refreshed from the same Avatar taken from the
        // profile.
        mHeaderViewHolder.mFaveButton.update(avatar);
        mHeaderViewHolder.mAvatarView.update(avatar);

        mHeaderViewHolder.mUsernameView.setText(avatar.getUsername());
        mHeaderViewHolder.mLocationView.setText(details.getLocation());
        mHeaderViewHolder.mLikeCount.setText(Integer.toString(details.getLikeCount()));
        mHeaderViewHolder.mDefinitionCount.setText(Integer.toString(details.getMomentCount()));
        mHeaderViewHolder.mCoverImageView.loadImage(
                details.getCoverUrl(), R.drawable.bg_profile_header);

        Resources res = getResources();
        // getQuantityString uses the count twice: once to pick the plural form and once to fill
        // the placeholder. In English, a view count of 1 selects the singular entry, while 5
        // selects the plural one with 5 substituted.
        mHeaderViewHolder.mViewCountTextView.setText(res.getQuantityString(R.plurals.views, details.getViewCount(), details.getViewCount()));
        mHeaderViewHolder.mLikesIGotCount.setText(res.getQuantityString(R.plurals.likes, details.getNiceCount(), details.getNiceCount()));

        // The fave counters are filled by renderFaveStats, which is also part of the view
        // interface, so they can be refreshed on their own.
        renderFaveStats(details);
    }

    @Override
    public void renderEmptyActivityView(String username) {
        // The define card is hidden on other users' profiles, while
        // renderCurrentUserEmptyActivityView shows it.
        ViewUtils.setVisible(mEmptyBindViewHolder.mDefineCard, false);
        String theirProfileEmpty = getResources()
                .getString(R.string.user_empty_profile, username);
        mEmptyBindViewHolder.mEmptyActivityTextView.setText(theirProfileEmpty);
        // The header stays while the list body becomes the empty view. removeEmptyViewAndShowList
        // puts mAdapter back.
        mHeaderFooterRecyclerAdapter.setAdapter(mEmptyViewAdapter);
    }

    @Override
    public void renderCurrentUserEmptyActivityView() {
        ViewUtils.setVisible(mEmptyBindViewHolder.mDefineCard, true);
        mEmptyBindViewHolder.mEmptyActivityTextView
                .setText(R.string.current_user_empty_profile);
        mHeaderFooterRecyclerAdapter.setAdapter(mEmptyViewAdapter);
    }

    @Override
    public void removeEmptyViewAndShowList() {
        mHeaderFooterRecyclerAdapter.setAdapter(mAdapter);
    }

    @Override
    public void showNominationView(Avatar userToNominate) {
        Navigator.navigateToNominateComposer(getContext(), userToNominate);
    }

    @Override
    public void markLikesAsBeingShowed(boolean state) {
        // The counter and its label are toggled together, so true selects both and false clears
        // both.
        markAsShown(mHeaderViewHolder.mLikeCount, state);
        markAsShown(mHeaderViewHolder.mNominationCountText, state);
    }

    @Override
    public void markDefinitionsAsBeingShowed(boolean state) {
        markAsShown(mHeaderViewHolder.mDefinitionCount, state);
        markAsShown(mHeaderViewHolder.mDefinitionCountText, state);
    }

    @Override
    public void renderFaveStats(Profile details) {
        Resources res = getResources();
        // Same plural pattern as above: the faved count fills the followers string and the faves
        // count fills the following string.
        mHeaderViewHolder.mFavedMeCount.setText(res.getQuantityString(R.plurals.followers, details.getFavedCount(), details.getFavedCount()));
        mHeaderViewHolder.mFavesIdidCount.setText(res.getQuantityString(R.plurals.following, details.getFavesCount(), details.getFavesCount()));
    }

    /**
     * setSelected changes only the view's selected state. Any visual change comes from
     * state-dependent styling on the view.
     */
    private void markAsShown(TextView view, boolean state) {
        view.setSelected(state);
    }

    /**
     * Opens the recorder for the item carried by the event, passing null as the third argument.
     */
    @Subscribe
    public void navigateToRecorder(NominationTermClickedEvent event) {
        Item item = event.getItem();
        Navigator.navigateToRecorder(getActivity(), item, null);
    }

    @Subscribe
    public void onProfileUpdated(ProfileUpdatedEvent event) {
        // The updated profile is handed to the presenter rather than rendered here.
        presenter.onProfileUpdated(event.getProfile());
    }

    @Override
    protected List getModules() {
        // Supplies the ProfileModule that binds mUserId as the @Named(USER_ID) string for
        // injection.
        return Collections.singletonList(new ProfileModule(mUserId));
    }

    /**
     * Dispatches by view id. Ids other than the three listed are ignored.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.nominate:
                presenter.onNominate();
                break;
            case R.id.definition_text_container:
                presenter.onShowDefinitions();
                break;
            case R.id.like_text_container:
                presenter.onShowLikes();
                break;
        }
    }

    /**
     * An inner class rather than a static one, so its click handler can reach the fragment's bus.
     */
    class EmptyViewHolder extends BindViewHolder {

        @Bind(R.id.empty_activity_container)
        View mEmptyActivityContainer;

        @Bind(R.id.empty_activity_text)
        TextView mEmptyActivityTextView;

        @Bind(R.id.define_card)
        View mDefineCard;

        public EmptyViewHolder(LayoutInflater inflater, ViewGroup container, int layoutId) {
            super(inflater, container, layoutId);
        }

        @OnClick(R.id.define_fab)
        public void navigateToSuggestions() {
            // Posts an event instead of navigating directly, leaving the reaction to whatever
            // subscribes to UserWantsToRecordEvent.
            getBus().post(new UserWantsToRecordEvent());
        }
    }

    /**
     * An inner class, so its handlers can read mUserId, presenter and mTracker from the fragment.
     */
    class HeaderViewHolder extends BindViewHolder {

        @Bind(R.id.username)
        TextView mUsernameView;

        @Bind(R.id.location)
        TextView mLocationView;

        @Bind(R.id.avatar)
        AvatarView mAvatarView;

        @Bind(R.id.view_count)
        TextView mViewCountTextView;

        @Bind(R.id.likes_i_got_count)
        TextView mLikesIGotCount;

        @Bind(R.id.faves_count)
        TextView mFavesIdidCount;

        @Bind(R.id.faved_count)
        TextView mFavedMeCount;

        @Bind(R.id.like_count)
        TextView mLikeCount;

        @Bind(R.id.like_count_text)
        TextView mNominationCountText;

        @Bind(R.id.definition_count)
        TextView mDefinitionCount;

        @Bind(R.id.definition_count_text)
        TextView mDefinitionCountText;

        @Bind(R.id.nominateOrInviteFriends)
        Button mNominateOrInviteFriendsButton;

        @Bind(R.id.cover_image)
        AutoLoadImageView mCoverImageView;

        @Bind(R.id.fave_button)
        FaveButton mFaveButton;

        public HeaderViewHolder(LayoutInflater inflater, ViewGroup container, int layoutId) {
            super(inflater, container, layoutId);
        }

        /**
         * Consumes clicks on the avatar, since the user is already on the profile.
         */
        @OnClick(R.id.avatar)
        public void doNothingWhenClickedSinceWeAreOnTheProfile() { /* Noop*/ }

        @OnClick(R.id.nominateOrInviteFriends)
        public void onNominateOrInviteFriends() {
            // Repeats the check made when the button text was set, so the label and the action
            // agree.
            if (UserUtils.isCurrentUser(mUserId)) {
                Resources resources = getContext().getResources();
                // Opens a share chooser whose title, subject and text come from string resources,
                // then records InviteFriends.
                ShareChooser
                        .builder()
                        .context(getContext())
                        .chooserTitle(resources.getString(R.string.invite_via))
                        .subject(resources.getString(R.string.app_name))
                        .text(resources.getString(R.string.invite_friends_message))
                        .build().showChooser();
                mTracker.track("InviteFriends");
            } else {
                presenter.onNominate();
            }
        }

        @OnClick(R.id.like_text_container)
        public void onFilterLikes() {
            // Only notifies the presenter. This holder changes no view state itself.
            presenter.onShowLikes();
        }

        @OnClick(R.id.definition_text_container)
        public void onFilterDefinitions() {
            presenter.onShowDefinitions();
        }

        @OnClick(R.id.faves_count)
        public void onFavesCountClicked() {
            // Both counter clicks open the same faves list for mUserId. The boolean is true from
            // faves_count and false from faved_count.
            Navigator.navigateToFavesList(getContext(), mUserId, true);
        }

        @OnClick(R.id.faved_count)
        public void onFavedCountClicked() {
            Navigator.navigateToFavesList(getContext(), mUserId, false);
        }
    }
}
