/*
 * Screen for editing a profile's headline, avatar and cover picture, acting as a passive view for
 * ProfileEditPresenter. Taps and the save menu item go to the presenter, which calls back to
 * render the profile, open a gallery chooser, or show upload progress and errors. The profile
 * comes from the fragment arguments and is also placed in a per-fragment ProfileEditModule, so the
 * presenter can inject it as @Named("PROFILE"). Picked images come back through onActivityResult,
 * where the request code tells avatar from cover.
 */
package co.pritanex.interloco.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.OnClick;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.model.Profile;
import co.pritanex.interloco.ui.common.Args;
import co.pritanex.interloco.ui.common.fragments.BaseMvpFragment;
import co.pritanex.interloco.ui.widgets.AutoLoadImageView;
import co.pritanex.interloco.ui.widgets.AvatarView;
import co.pritanex.interloco.ui.widgets.LimitedEditTextLayout;
import co.pritanex.interloco.utils.ViewUtils;

import java.util.Collections;
import java.util.List;

public class ProfileEditFragment extends BaseMvpFragment<ProfileEditMvpView, ProfileEditPresenter>
        implements ProfileEditMvpView {

    @Bind(R.id.avatar) AvatarView mAvatarView;
    @Bind(R.id.cover_image) AutoLoadImageView mCoverImageView;
    @Bind(R.id.limited_edit_text) LimitedEditTextLayout mLimitedEditText;
    @Bind(R.id.avatar_progress_bar) ProgressBar mAvatarProgressBar;
    @Bind(R.id.cover_progress_bar) ProgressBar mCoverProgressBar;

    /**
     * Read from the arguments in onCreate, and passed into the module built by getModules.
     */
    private Profile mProfile;

    /**
     * The profile is stored in the fragment arguments, so it survives the fragment being
     * re-created.
     */
    public static ProfileEditFragment newInstance(Profile profile) {
        return Args.newBuilder()
                .profile(profile)
                .toFragment(new ProfileEditFragment());
    }

    @Override public ProfileEditPresenter createPresenter() {
        // Fetched from the injection graph rather than constructed, so the presenter can receive
        // the named profile from ProfileEditModule.
        return get(ProfileEditPresenter.class);
    }

    @Override protected int getLayoutRes() {
        return R.layout.fragment_profile_edit_new;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so getModules never sees a null mProfile during any
        // base-class setup.
        mProfile = getExtractor().profile();
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }
    
    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_profile_edit, menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        // Only the save item is consumed. Any other item returns false and is left for the host to
        // handle.
        if (item.getItemId() == R.id.action_profile_save) {
            presenter.onProfileSaveClicked();
            handled = true;
        }
        return handled;
    }

    @Override public void renderProfileDetails(Profile profile) {
        mCoverImageView.loadImage(profile.getCoverUrl(), R.drawable.bg_profile_header);
        mAvatarView.update(profile.getUser());
        mLimitedEditText.setText(profile.getHeadline());
    }

    @Override public void showCoverImageChooser() {
        showImageChooser(R.string.select_a_cover_picture, SELECT_COVER_PICTURE);
    }

    @Override public void showCoverImageLoading(boolean show) {
        ViewUtils.setVisible(mCoverProgressBar, show);
    }

    @Override public void showProfileImageChooser() {
        showImageChooser(R.string.select_a_profile_picture, SELECT_AVATAR_PICTURE);
    }

    @Override public void showProfileImageLoading(boolean show) {
        ViewUtils.setVisible(mAvatarProgressBar, show);
    }

    /**
     * Left empty: only the avatar and cover bars show progress, and the screen as a whole has no
     * loading indicator.
     */
    @Override public void showLoading(boolean show) {
    }

    @Override public void showError(String error) {
        showSnackbarMessage(error);
    }

    @Override public void showError(int resId) {
        showSnackbarMessage(resId);
    }

    /**
     * Returns the host activity, which is null while the fragment is detached.
     */
    @Override public Context getContext() {
        return getActivity();
    }

    /**
     * The current text is read on demand, so the edit field holds the headline until the presenter
     * asks for it.
     */
    @Override public String getHeadline() {
        return mLimitedEditText.getText();
    }

    private void showImageChooser(int promptId, int requestCode) {
        Intent intent = new Intent();
        // Accepts any image MIME type through ACTION_GET_CONTENT, wrapped in a chooser titled with
        // the given prompt string.
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        String chooseText = getResources().getString(promptId);
        // requestCode is SELECT_AVATAR_PICTURE (1) or SELECT_COVER_PICTURE (2), and
        // onActivityResult matches on it.
        startActivityForResult(Intent.createChooser(intent, chooseText), requestCode);
    }

    @OnClick(R.id.avatar) void onAvatarClicked() {
        presenter.onAvatarClicked();
    }

    @OnClick(R.id.cover_image) void onCoverImageClicked() {
        presenter.onCoverImageClicked();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled picks are ignored, and any request code other than 1 or 2 has no effect.
        if (resultCode == Activity.RESULT_OK) {
            Uri pictureUri = intent.getData();
            if (requestCode == SELECT_AVATAR_PICTURE) {
                presenter.onAvatarPictureSelected(pictureUri);
            } else if (requestCode == SELECT_COVER_PICTURE) {
                presenter.onCoverPictureSelected(pictureUri);
            }
        }
    }

    @Override protected List getModules() {
        // One module per fragment, carrying this fragment's profile into the scoped graph.
        return Collections.<Object>singletonList(new ProfileEditModule(mProfile));
    }

    private static final int SELECT_AVATAR_PICTURE = 1;
    private static final int SELECT_COVER_PICTURE = 2;
}
