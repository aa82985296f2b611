/*
 * Hosts the profile fragment for one user, whose id arrives as the USER_ID extra set by
 * getLaunchIntent. Otto bus subscriptions handle editing. A request to edit swaps in
 * ProfileEditFragment, but only for the signed-in user's own profile. A finished-editing event
 * pops it off again.
 */
package co.pritanex.interloco.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.model.Profile;
import co.pritanex.interloco.ui.common.activity.BaseFragmentActivity;
import co.pritanex.interloco.utils.UserUtils;

import com.squareup.otto.Subscribe;

public class ProfileActivity extends BaseFragmentActivity {

    @Bind(R.id.toolbar) Toolbar mToolbar;
    
    public static Intent getLaunchIntent(Context context, String userId) {
        Intent i = new Intent(context, ProfileActivity.class);
        // getFragmentToAttach reads this same key, so the two strings must change together.
        i.putExtra("USER_ID", userId);
        return i;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupToolbar needs mToolbar already bound, so it runs after super.onCreate.
        setupToolbar();
    }

    @Override protected int getLayoutRes() {
        return R.layout.activity_profile;
    }

    @Override protected Fragment getFragmentToAttach() {
        String userId = getIntent().getStringExtra("USER_ID");
        return ProfileFragment.newInstance(userId);
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Subscribe public void showEditProfileFragment(UserWantsToEditProfileEvent event) {
        Profile profile = event.getProfile();
        // Edit requests for any other user's profile are silently ignored.
        if (UserUtils.isCurrentUser(profile.getUser().getId())) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(R.id.content_frame, ProfileEditFragment.newInstance(profile))
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Subscribe public void removeProfileEditFragment (UserFinishedEditingProfileEvent event) {
        // The immediate pop restores the profile fragment before this handler returns. If the back
        // stack is empty, nothing is popped.
        getSupportFragmentManager().popBackStackImmediate();
    }
}
