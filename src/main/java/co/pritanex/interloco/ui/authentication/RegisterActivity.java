/*
 * Registration screen offering Facebook, Twitter or email sign-up, driven by RegisterPresenter
 * through the RegisterMvpView callbacks. Choosing email crossfades from the social container to
 * the email form, and back or home while that form is shown crossfades back instead of leaving.
 * Register validates the form locally and only then hands username, password and email to the
 * presenter, which answers through showLoading, showError and onAuthenticationSuccess. Twitter
 * login runs through the SDK's own button, and onActivityResult feeds results to both the Facebook
 * and Twitter SDKs.
 */
package co.pritanex.interloco.ui.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.OnClick;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.model.Profile;
import co.pritanex.interloco.stats.StatsTracker;
import co.pritanex.interloco.ui.common.activity.BaseMvpActivity;
import co.pritanex.interloco.ui.common.events.UserRegisteredEvent;
import co.pritanex.interloco.utils.GraphicsUtils;
import co.pritanex.interloco.utils.Singletons;
import co.pritanex.interloco.utils.Validator;
import co.pritanex.interloco.utils.ViewUtils;

import com.parse.ParseFacebookUtils;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class RegisterActivity extends BaseMvpActivity<RegisterMvpView, RegisterPresenter>
        implements RegisterMvpView {

    /**
     * Username length bounds handed to Validator.isLengthValid in verifySuccess.
     */
    public static final int USERNAME_LENGTH_MAX = 20;
    public static final int USERNAME_LENGTH_MIN = 2;
    /**
     * Records AuthSelected with the chosen AuthType, and Success after authentication.
     */
    private StatsTracker mTracker = StatsTracker.forScreen("Auth");

    @Bind(R.id.register_edit_username) EditText mUsernameEdit;
    @Bind(R.id.register_edit_password) EditText mPasswordEdit;
    @Bind(R.id.register_edit_confirm_password) EditText mConfirmPasswordEdit;
    @Bind(R.id.register_edit_email) EditText mEmailEdit;
    @Bind(R.id.scrollView) ScrollView mScrollView;
    @Bind(R.id.twitter_login_button) TwitterLoginButton mTwitterLoginButton;
    @Bind(R.id.social_container) View mSocialContainer;
    @Bind(R.id.register_email_container) View mEmailContainer;
    @Bind(R.id.ptr_layout) SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Uses the bound Twitter button field, so it must come after setContentView.
        mTwitterLoginButton.setCallback(new TwitterLoginCallback());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result goes to both handlers, because either login flow may have started the
        // activity that is returning.
        ParseFacebookUtils.onActivityResult(requestCode, resultCode, data);
        mTwitterLoginButton.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public RegisterPresenter createPresenter() {
        return get(RegisterPresenter.class);
    }

    @Override
    protected List getModules() {
        return Collections.singletonList(new RegisterModule());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The && short-circuits, so the form is only switched back for the home item; if the
        // switch happens the item counts as handled, otherwise default handling runs.
        return (item.getItemId() == android.R.id.home
                && goToSocialLoginState()) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Leaves the screen only when the email form is not showing; otherwise the press just
        // returns to the social buttons.
        if(!goToSocialLoginState()) super.onBackPressed();
    }

    @OnClick(R.id.email_login_button)
    public void onEmailLoginClicked() {
        GraphicsUtils.crossfade(mEmailContainer, mSocialContainer);
        scrollToTheEndOfTheFormToMakeAllTheFieldsVisible();
        mTracker.track("AuthSelected", StatsTracker.newProperties()
                .put("AuthType", "email"));
    }

    private void scrollToTheEndOfTheFormToMakeAllTheFieldsVisible() {
        // Posted so the scroll runs after the newly shown form is laid out; the null check covers
        // the field being cleared by unbind before the Runnable runs.
        mScrollView.post(() -> {
            if(mScrollView != null) mScrollView.fullScroll(View.FOCUS_DOWN);
        });
    }

    private boolean goToSocialLoginState() {
        final boolean handled;
        // isShown is true only if the container and all its ancestors are visible, so it reports
        // whether the email form is on screen.
        if (mEmailContainer.isShown()) {
            GraphicsUtils.crossfade(mSocialContainer, mEmailContainer);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void onAuthenticationSuccess(Profile profile) {
        mTracker.track("Success");
        // The event is posted to the main thread, then RESULT_OK tells the caller registration
        // succeeded before the screen closes.
        Singletons.getBus().postOnMain(new UserRegisteredEvent(profile));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading(boolean show) {
        // Checked both before posting and inside the Runnable, since the view can be unbound in
        // between.
        if(mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.post(() -> {
            if(mSwipeRefreshLayout!=null) mSwipeRefreshLayout.setRefreshing(show);
        });
    }

    @Override
    public void showError(int resId) {showSnackbarMessage(resId);}

    @Override
    public Context getContext() {
        return null;
    }

    @OnClick(R.id.register_register)
    public void onRegister() {
        ViewUtils.hideKeyboard(mUsernameEdit);
        ViewUtils.hideKeyboard(mPasswordEdit);
        ViewUtils.hideKeyboard(mConfirmPasswordEdit);
        ViewUtils.hideKeyboard(mEmailEdit);
        // Only input that passes every check reaches the presenter; the confirmation password is
        // used for validation alone.
        if (verifySuccess()) {
            presenter.onRegister(mUsernameEdit.getText().toString(), mPasswordEdit.getText().toString(),
                    mEmailEdit.getText().toString());
        }
    }

    @OnClick(R.id.facebook_login_button)
    public void onFacebookLoginClicked() {
        presenter.onFacebookLogin(this);
        mTracker.track("AuthSelected", StatsTracker.newProperties()
                .put("AuthType", "facebook"));
    }

    // Forwards the click to the Twitter SDK login button.
    @OnClick(R.id.twitter_login)
    void onFakeTwitterLoginClicked() {
        // Runs the SDK button's own click handling, which starts the Twitter flow; its outcome
        // arrives through onActivityResult and TwitterLoginCallback.
        mTwitterLoginButton.callOnClick();
        mTracker.track("AuthSelected", StatsTracker.newProperties()
                .put("AuthType", "twitter"));
    }

    private boolean verifySuccess() {
        final Validator verifier = new Validator();
        final String pwd = mPasswordEdit.getText().toString();
        final String pwd2 = mConfirmPasswordEdit.getText().toString();
        final String username = mUsernameEdit.getText().toString();
        final String email = mEmailEdit.getText().toString();
        final int usernameResId = R.string.username;
        boolean success;
        try {
            // Each check throws ValidateException on failure, so the chain stops at the first
            // problem, in this order: username empty, whitespace, length, email empty, email
            // format, either password empty, then the two passwords differing.
            verifier.notEmpty(username, usernameResId)
                    .noWhiteSpace(username, usernameResId)
                    .isLengthValid(username, USERNAME_LENGTH_MIN, USERNAME_LENGTH_MAX, usernameResId)
                    .notEmpty(email, R.string.email)
                    .isEmailValid(email)
                    .notEmpty(pwd, R.string.password)
                    .notEmpty(pwd2, R.string.confirm_password)
                    .isConsistent(pwd2, pwd, R.string.pwd_typed_twice);
            success = true;
        }catch (Validator.ValidateException e) {
            // Reports the failed check using the support fragment manager; success stays false so
            // nothing is submitted.
            verifier.handleVerifyException(getSupportFragmentManager(), e);
            success = false;
        }
        return success;
    }


    class TwitterLoginCallback extends Callback<TwitterSession> {
        @Override
        public void success(Result<TwitterSession> result) {
            Timber.d("Twitter.Login() success");
            presenter.onTwitterLogin(result);
        }

        @Override
        public void failure(TwitterException e) {
            Timber.e(e, "Error Twitter.login()");
            // Failures only show a message; the presenter is not called, so no loading state was
            // started.
            showSnackbarMessageLong(R.string.problem_try_again);
        }

    }
}
