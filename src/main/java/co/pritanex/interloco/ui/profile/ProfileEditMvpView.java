/*
 * View contract for the profile edit screen. It renders the profile, opens the avatar or cover
 * chooser, toggles their separate progress indicators, and hands back the edited headline.
 */
package co.pritanex.interloco.ui.profile;

import co.pritanex.interloco.data.network.api.model.Profile;
import co.pritanex.interloco.ui.mvp.view.LoadDataMvpView;

public interface ProfileEditMvpView extends LoadDataMvpView {

    void renderProfileDetails(Profile profile);

    void showProfileImageChooser();

    void showProfileImageLoading(boolean show);

    void showCoverImageChooser();

    void showCoverImageLoading(boolean show);

    /**
     * The headline is pulled from the view when needed rather than pushed to the presenter on each
     * edit.
     */
    String getHeadline();

}
