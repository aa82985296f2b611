/*
 * Connects each field of the profile header holder to its view in the header layout. It also
 * routes clicks on the avatar, the two fave counters, the nominate/invite button and the likes and
 * definitions containers to the holder's handler methods. bind works through the ids in a fixed
 * order: it finds each view in source, casts it to the field's declared type and attaches a
 * debouncing click listener where a handler exists. unbind nulls the fourteen fields afterwards,
 * and the six listeners stay on their views.
 */
package co.pritanex.interloco.ui.profile;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.widgets.AutoLoadImageView;
import co.pritanex.interloco.ui.widgets.AvatarView;

/**
 * A view binder for {@link co.pritanex.interloco.ui.profile.ProfileFragment.HeaderViewHolder}.
 */
public class ProfileFragment$HeaderViewHolder$$ViewBinder<T extends ProfileFragment.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from source, naming the field in its
        // message. A layout missing any of these views therefore fails at bind time rather than
        // later through a null field.
        view = (View) finder.findRequiredView(source, R.id.username, "field 'mUsernameView'");
        target.mUsernameView = (TextView) finder.castView(view, R.id.username, "field 'mUsernameView'");
        view = (View) finder.findRequiredView(source, R.id.location, "field 'mLocationView'");
        target.mLocationView = (TextView) finder.castView(view, R.id.location, "field 'mLocationView'");
        // The avatar id serves both a field and a click method, so one lookup is cast for the
        // field and the same view then receives the listener.
        view = (View) finder.findRequiredView(source, R.id.avatar, "field 'mAvatarView' and method 'doNothingWhenClickedSinceWeAreOnTheProfile'");
        target.mAvatarView = (AvatarView) finder.castView(view, R.id.avatar, "field 'mAvatarView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doNothingWhenClickedSinceWeAreOnTheProfile();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.view_count, "field 'mViewCountTextView'");
        target.mViewCountTextView = (TextView) finder.castView(view, R.id.view_count, "field 'mViewCountTextView'");
        view = (View) finder.findRequiredView(source, R.id.likes_i_got_count, "field 'mLikesIGotCount'");
        target.mLikesIGotCount = (TextView) finder.castView(view, R.id.likes_i_got_count, "field 'mLikesIGotCount'");
        // The view variable is reused. castView yields the typed value stored in the field, while
        // view keeps the reference that gets the listener.
        view = (View) finder.findRequiredView(source, R.id.faves_count, "field 'mFavesIdidCount' and method 'onFavesCountClicked'");
        target.mFavesIdidCount = (TextView) finder.castView(view, R.id.faves_count, "field 'mFavesIdidCount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFavesCountClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.faved_count, "field 'mFavedMeCount' and method 'onFavedCountClicked'");
        target.mFavedMeCount = (TextView) finder.castView(view, R.id.faved_count, "field 'mFavedMeCount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFavedCountClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.like_count, "field 'mLikeCount'");
        target.mLikeCount = (TextView) finder.castView(view, R.id.like_count, "field 'mLikeCount'");
        view = (View) finder.findRequiredView(source, R.id.like_count_text, "field 'mNominationCountText'");
        target.mNominationCountText = (TextView) finder.castView(view, R.id.like_count_text, "field 'mNominationCountText'");
        view = (View) finder.findRequiredView(source, R.id.definition_count, "field 'mDefinitionCount'");
        target.mDefinitionCount = (TextView) finder.castView(view, R.id.definition_count, "field 'mDefinitionCount'");
        view = (View) finder.findRequiredView(source, R.id.definition_count_text, "field 'mDefinitionCountText'");
        target.mDefinitionCountText = (TextView) finder.castView(view, R.id.definition_count_text, "field 'mDefinitionCountText'");
        // Whether this button invites or nominates is decided inside onNominateOrInviteFriends.
        // The binder only wires the click.
        view = (View) finder.findRequiredView(source, R.id.nominateOrInviteFriends, "field 'mNominateOrInviteFriendsButton' and method 'onNominateOrInviteFriends'");
        target.mNominateOrInviteFriendsButton = (Button) finder.castView(view, R.id.nominateOrInviteFriends, "field 'mNominateOrInviteFriendsButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNominateOrInviteFriends();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.cover_image, "field 'mCoverImageView'");
        target.mCoverImageView = (AutoLoadImageView) finder.castView(view, R.id.cover_image, "field 'mCoverImageView'");
        view = (View) finder.findRequiredView(source, R.id.fave_button, "field 'mFaveButton'");
        // FaveButton resolves from this same package, which is why it needs no import.
        target.mFaveButton = (FaveButton) finder.castView(view, R.id.fave_button, "field 'mFaveButton'");
        // The likes and definitions containers have no fields. They are looked up only to attach
        // their filter handlers.
        view = (View) finder.findRequiredView(source, R.id.like_text_container, "method 'onFilterLikes'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFilterLikes();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.definition_text_container, "method 'onFilterDefinitions'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFilterDefinitions();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared. Listeners set in bind still reference target for as long as the
        // views hold them.
        target.mUsernameView = null;
        target.mLocationView = null;
        target.mAvatarView = null;
        target.mViewCountTextView = null;
        target.mLikesIGotCount = null;
        target.mFavesIdidCount = null;
        target.mFavedMeCount = null;
        target.mLikeCount = null;
        target.mNominationCountText = null;
        target.mDefinitionCount = null;
        target.mDefinitionCountText = null;
        target.mNominateOrInviteFriendsButton = null;
        target.mCoverImageView = null;
        target.mFaveButton = null;
    }
}
