/*
 * Entry screen that plays an onboarding video and starts LoginActivity or RegisterActivity for a
 * result. When either returns RESULT_OK, this screen also returns RESULT_OK and finishes, so a
 * successful sign-in closes both screens.
 */
package co.pritanex.interloco.ui.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.OnClick;

import co.pritanex.interloco.R;
import co.pritanex.interloco.stats.StatsTracker;
import co.pritanex.interloco.ui.common.activity.BaseActivity;
import co.pritanex.interloco.ui.mediaplayer.MomentVideoPlayerView;

public class LoginRegisterActivity extends BaseActivity {
    /**
     * Request codes matched in onActivityResult; results for any other code are ignored.
     */
    public static int REQUEST_LOGIN = 22;
    public static int REQUEST_SIGNUP = 23;
    @Bind(R.id.video_view) MomentVideoPlayerView mVideoView;
    private StatsTracker mTracker = StatsTracker.forScreen("Auth");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginregister);
        // Path to a video packaged in the app's assets, passed unchanged to loadVideo.
        final String path = "/android_asset/onb1.mp4";
        mVideoView.loadVideo(path);
        mVideoView.play();

        mTracker.track("Start");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or other non-OK result leaves this screen open so the user can choose again.
        if (requestCode == REQUEST_LOGIN || requestCode == REQUEST_SIGNUP) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    @OnClick(R.id.login) void onLoginClicked() {
        startActivityForResult(new Intent(this, LoginActivity.class), REQUEST_LOGIN);
        // Tracking happens after the child activity is launched, with the chosen method as a
        // property.
        mTracker.track("Method", StatsTracker.newProperties().put("Method", "login"));
    }

    @OnClick(R.id.register) void onRegisterClicked() {
        startActivityForResult(new Intent(this, RegisterActivity.class), REQUEST_SIGNUP);
        mTracker.track("Method", StatsTracker.newProperties().put("Method", "signup"));
    }
}
