package co.pritanex.interloco.ui.main;

import android.support.annotation.NonNull;

import co.pritanex.interloco.ui.common.activity.LoginDispatchActivity;

/**
 * Start screen: opens MainActivity once the user is logged in, the login screens before that.
 */
public class MainLoginDispatchActivity extends LoginDispatchActivity {

    @NonNull
    @Override
    protected Class<?> getTargetClass() {
        return MainActivity.class;
    }
}
