/*
 * Login screen offering Facebook and Twitter sign-in plus an email/password form. Each attempt
 * goes to LoginPresenter, which answers through the LoginMvpView methods. The social and email
 * panels are swapped by crossfade, and back or the home button returns from the email panel to the
 * social one before leaving. Both SDKs depend on onActivityResult being relayed to them. On
 * success the activity posts UserLoggedInEvent on the bus, sets RESULT_OK and finishes.
 */
package co.pritanex.interloco.ui.authentication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.model.Profile;
import co.pritanex.interloco.stats.StatsTracker;
import co.pritanex.interloco.ui.common.activity.BaseMvpActivity;
import co.pritanex.interloco.ui.common.events.UserLoggedInEvent;
import co.pritanex.interloco.utils.GraphicsUtils;
import co.pritanex.interloco.utils.Singletons;
import co.pritanex.interloco.utils.Validator;
import co.pritanex.interloco.utils.ViewUtils;

import com.parse.ParseFacebookUtils;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class LoginActivity extends BaseMvpActivity<LoginMvpView, LoginPresenter> implements LoginMvpView {
    /**
     * Same screen name as LoginRegisterActivity's tracker, so events from both screens are grouped
     * under "Auth".
     */
    private StatsTracker mTracker = StatsTracker.forScreen("Auth");
    @Bind(R.id.twitter_login_button) TwitterLoginButton mTwitterLoginButton;
    @Bind(R.id.ptr_layout) SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.login_edit_username) EditText mUsernameEdit;
    @Bind(R.id.login_edit_password) EditText mPasswordEdit;
    @Bind(R.id.login_email_container) View mEmailContainer;
    @Bind(R.id.login_social_container) View mSocialContainer;
    private ProgressBar mProgressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bound fields are used right after this call, so they must already be bound when it
        // returns.
        setContentView(R.layout.activity_login);

        // The layout serves only as a loading spinner: pulling is disabled, but setRefreshing in
        // showLoading still shows it.
        mSwipeRefreshLayout.setEnabled(false);
        mTwitterLoginButton.setCallback(new TwitterLoginCallback());
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);

        // Restores the text that onSaveInstanceState stored under the same two keys.
        if (savedInstanceState != null) {
            mUsernameEdit.setText(savedInstanceState.getString("username"));
            mPasswordEdit.setText(savedInstanceState.getString("password"));
        }

        // Enter or IME Done on the password field submits when both fields are non-empty. Unlike
        // onLoginClicked, it skips verifySuccess and keyboard hiding, so empty input is silently
        // ignored. Returning false leaves the event unconsumed.
        mPasswordEdit.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                    || (actionId == EditorInfo.IME_ACTION_DONE)) {

                final String username = mUsernameEdit.getText().toString(),
                             pass = mPasswordEdit.getText().toString();

                if (!username.isEmpty() && ! pass.isEmpty()) {
                    logInUserInBackground(username, pass);
                }
            }
            return false;
        });
    }

    @Override
    public LoginPresenter createPresenter() {
        return get(LoginPresenter.class);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // && binds tighter than ||. For home with the email panel shown, goToSocialLoginState
        // returns true and the item is handled. For any other item, or home on the social panel,
        // the superclass decides.
        return item.getItemId() == android.R.id.home
                && goToSocialLoginState() || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to both the Parse Facebook flow and the Twitter button, since either
        // may have started an activity for result.
        ParseFacebookUtils.onActivityResult(requestCode, resultCode, data);
        mTwitterLoginButton.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("username", mUsernameEdit.getText().toString());
        outState.putString("password", mPasswordEdit.getText().toString());
    }

    @Override
    public void onBackPressed() {
        // The first back press from the email panel only returns to the social panel; the default
        // back runs once that panel is hidden.
        if (!goToSocialLoginState()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onAuthenticationSuccess(Profile profile) {
        mTracker.track("Success");
        // LoginRegisterActivity receives this RESULT_OK for REQUEST_LOGIN and then finishes too.
        setResult(Activity.RESULT_OK);
        Singletons.getBus().postOnMain(new UserLoggedInEvent(profile));
        finish();
    }

    @Override
    public void showLoading(final boolean show) {
        // The field is null after unbind, so calls arriving late are dropped. The post runs on the
        // UI thread, and the check is repeated there because unbind may happen before it runs.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.post(() -> {
                if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(show);
            });
        }
    }

    @Override
    public void showError(final int resId) {
        showSnackbarMessage(resId);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @OnClick(R.id.email_login_button)
    public void onEmailLoginClicked() {
        // Argument order is the reverse of goToSocialLoginState, which undoes this transition.
        GraphicsUtils.crossfade(mEmailContainer, mSocialContainer);
        mTracker.track("AuthSelected", StatsTracker.newProperties().put("AuthType", "email"));
    }

    @OnClick(R.id.login_signin)
    public void onLoginClicked() {
        // The keyboard is hidden even when validation then fails.
        ViewUtils.hideKeyboard(mUsernameEdit);
        ViewUtils.hideKeyboard(mPasswordEdit);

        if (verifySuccess()) {
            logInUserInBackground(mUsernameEdit.getText().toString(),
                    mPasswordEdit.getText().toString());
        }
    }

    private void logInUserInBackground(String username, String password) {
        presenter.onParseLogin(username, password);
    }

    @OnClick(R.id.facebook_login_button)
    void onFacebookLoginClicked() {
        presenter.onFacebookLogin(this);
        mTracker.track("AuthSelected", StatsTracker.newProperties().put("AuthType", "facebook"));
    }

    @OnClick(R.id.twitter_login)
    void onFakeTwitterLoginClicked() {
        /* Forward the click to the real Twitter login button */
        mTwitterLoginButton.callOnClick();
        mTracker.track("AuthSelected", StatsTracker.newProperties().put("AuthType", "twitter"));
    }

    /**
     * Inner, non-static class, so it can reach presenter and the activity's showError. On failure
     * no loading reset is needed, because the presenter only turns loading on after success.
     */
    class TwitterLoginCallback extends com.twitter.sdk.android.core.Callback<TwitterSession> {
        @Override
        public void success(Result<TwitterSession> result) {
            Timber.d("Twitter.Loging() success");
            presenter.onTwitterLogin(result);
        }

        @Override
        public void failure(TwitterException e) {
            Timber.e(e, "Error Twitter.login()");
            LoginActivity.this.showError(R.string.problem_try_again);
        }
    }

    private boolean goToSocialLoginState() {
        boolean handled = false;
        // isShown is true only if the view and all its ancestors are visible, which marks the
        // email panel as active.
        if (mEmailContainer.isShown()) {
            GraphicsUtils.crossfade(mSocialContainer, mEmailContainer);
            handled = true;
        }
        return handled;
    }

    private boolean verifySuccess() {
        final String username = mUsernameEdit.getText().toString();
        final String pwd = mPasswordEdit.getText().toString();

        boolean verified = false;
        Validator verifier = new Validator();
        try {
            // The chain throws on the first empty value, so an empty username is reported before
            // the password is checked, and verified stays false.
            verifier.notEmpty(username, R.string.username)
                    .notEmpty(pwd, R.string.password);
            verified = true;
        } catch (Validator.ValidateException e) {
            verifier.handleVerifyException(getSupportFragmentManager(), e);
        }

        return verified;
    }


    @Override
    protected List getModules() {
        // Supplies LoginModule so LoginActivity and LoginPresenter can be injected.
        return Collections.singletonList(new LoginModule());
    }
}
