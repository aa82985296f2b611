/*
 * Standalone screen that hosts ProfileEditFragment for a Profile passed through Args in the launch
 * intent. It closes itself when a finished-editing event arrives on the bus.
 */
package co.pritanex.interloco.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import co.pritanex.interloco.data.network.api.model.Profile;
import co.pritanex.interloco.ui.common.Args;
import co.pritanex.interloco.ui.common.activity.BaseFragmentActivity;

import com.squareup.otto.Subscribe;

public class ProfileEditActivity extends BaseFragmentActivity {

    public static Intent getLaunchIntent(Context context, Profile profile) {
        return Args.newBuilder().profile(profile).toIntent(context, ProfileEditActivity.class);
    }

    @Override protected Fragment getFragmentToAttach() {
        // getExtractor reads back the profile that getLaunchIntent stored in the intent.
        return ProfileEditFragment.newInstance(getExtractor().profile());
    }

    @Subscribe public void onUserFinishedEditingProfile(UserFinishedEditingProfileEvent event) {
        finish();
    }
}
