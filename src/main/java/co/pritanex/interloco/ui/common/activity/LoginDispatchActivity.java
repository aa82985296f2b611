package co.pritanex.interloco.ui.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import co.pritanex.interloco.ui.authentication.LoginRegisterActivity;
import co.pritanex.interloco.utils.UserUtils;

import timber.log.Timber;

public abstract class LoginDispatchActivity extends BaseActivity {

    /**
     * Fits in the lower 16 bits, which the support FragmentActivity requires of request codes.
     */
    private static final int LOGIN_REQUEST = 1021;
    private static final int TARGET_REQUEST = 1;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        runDispatch();
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Set our result code to match
        setResult(resultCode);

        if (requestCode == LOGIN_REQUEST) {
            // Dispatches again. If the user is now logged in, the target opens; if not, and the
            // login screen was not dismissed, the login screen opens again.
            if (resultCode == RESULT_CANCELED && !UserUtils.loggedIn()) {
                finish();
                return;
            }
            runDispatch();

            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

    private void runDispatch() {
        if (UserUtils.loggedIn()) {
            Timber.d("User is logged in. Going to %s", getTargetClass());
            startActivity(new Intent(this, getTargetClass()));
            finish();
        } else {
            Intent intent = new Intent(this, LoginRegisterActivity.class);
            startActivityForResult(intent, LOGIN_REQUEST);
        }
    }

    /**
     * @return activity to launch if the user IS logged in.
     */
    @NonNull
    protected abstract Class<?> getTargetClass();
}
