/*
 * Login screen offering a username and password sign-in through Parse, plus a Facebook sign-in
 * that Parse turns into a user. Both paths end alike on success: mark the installation as logged
 * in, handle user locations, set RESULT_OK, post a UserLoggedInEvent on the main-thread bus and
 * finish. The sign-in button validates the fields first, while the keyboard Done path only checks
 * that they are non-empty. onResume closes the screen when a user is already logged in, and
 * onActivityResult passes results to ParseFacebookUtils so the Facebook flow can finish.
 */
package co.pritanex.interloco.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.common.activity.BaseActivity;
import co.pritanex.interloco.ui.common.events.UserLoggedInEvent;
import co.pritanex.interloco.ui.main.SidebarActivity;
import co.pritanex.interloco.ui.register.RegisterActivity;
import co.pritanex.interloco.utils.Singletons;
import co.pritanex.interloco.utils.UserUtils;
import co.pritanex.interloco.utils.Utils;
import co.pritanex.interloco.utils.Validator;

import com.facebook.Profile;
import com.facebook.internal.ImageRequest;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseFacebookUtils;
import com.parse.ParseUser;

import java.util.Arrays;
import java.util.List;

public class LoginActivity extends BaseActivity {

    private static final String TAG = "LoginActivity";

    /**
     * Bound by the generated injector and used for the Facebook login; it is a different button
     * from mLogInButton, which onCreate finds for the username and password sign-in.
     */
    @InjectView(R.id.login_button) Button mLoginButton;
    /**
     * Both edit fields are found in onCreate, and the listeners read them, so no listener may run
     * before onCreate.
     */
    EditText mUsernameEdit;
    EditText mPasswordEdit;

    private Button mLogInButton;
    private Button mRegisterButton;
    private ProgressBar mProgressBar;

    /**
     * Hides the keyboard for both fields, then logs in only if verifySuccess passes; otherwise the
     * validator has already reported the error.
     */
    private View.OnClickListener logInListener = new View.OnClickListener() {
        public void onClick(View v) {
            Utils.hideKeyboard(LoginActivity.this, mUsernameEdit);
            Utils.hideKeyboard(LoginActivity.this, mPasswordEdit);
            if(verifySuccess()) {
                String username = mUsernameEdit.getText().toString();
                String password = mPasswordEdit.getText().toString();
                logInUserInBackground(username, password);
            }
        }
    };

    private View.OnClickListener registerListener = new View.OnClickListener() {
        public void onClick(View v) {
            openRegisterActivity();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Injection must follow setContentView so the injector can find login_button in the
        // inflated layout.
        ButterKnife.inject(this);
        mLogInButton    = (Button) findViewById(R.id.login_signin);
        mLogInButton.setOnClickListener(logInListener);

        mRegisterButton = (Button) findViewById(R.id.login_register);
        mRegisterButton.setOnClickListener(registerListener);

        mProgressBar    = (ProgressBar) findViewById(R.id.progress_bar);

        mUsernameEdit   = (EditText) findViewById(R.id.login_edit_username);
        mPasswordEdit   = (EditText) findViewById(R.id.login_edit_password);

        // Restores the text that onSaveInstanceState wrote under the same keys.
        if(savedInstanceState != null) {
            mUsernameEdit.setText(savedInstanceState.getString("username"));
            mPasswordEdit.setText(savedInstanceState.getString("password"));
        }

        TextView tos = (TextView) findViewById(R.id.tos);
        // Makes links inside the terms text respond to taps.
        tos.setMovementMethod(LinkMovementMethod.getInstance());

        mPasswordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // True for a non-null key event with the Enter key code, or for the IME Done
                // action, so either way of finishing input submits.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE)) {
                    String username = mUsernameEdit.getText().toString();
                    String password = mPasswordEdit.getText().toString();
                    // Empty fields are skipped silently here, unlike the button path, which shows
                    // a validator error.
                    if (!username.isEmpty() && !password.isEmpty())
                        logInUserInBackground(username, password);
                }
                return false; // pass on to other listeners.
            }
        });
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // If a user is already logged in when the screen resumes, it closes with RESULT_OK instead
        // of showing the form.
        if (UserUtils.loggedIn(ParseUser.getCurrentUser())) {
           setResult(RESULT_OK);
           finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Intent getParentActivityIntent() {
        // Up navigation from this screen goes to SidebarActivity.
        return new Intent(this, SidebarActivity.class);
    }

    public void logInUserInBackground(String username, String password) {

        // Hides both buttons while the request runs; showProgress(false) brings them back only on
        // failure, since success finishes the activity.
        showProgress(true);

        /* Log in the user. LogInCallback is a Parse defined callback to handle this case. */
        ParseUser.logInInBackground(username, password, new LogInCallback() {
            public void done(ParseUser user, ParseException e) {
                Context context = getApplicationContext();
                if (user != null) {
                    UserUtils.installationLoggedIn();
                    Toast.makeText(context, R.string.prompt_login, Toast.LENGTH_LONG).show();
                    setResult(RESULT_OK);
                    // The user is saved in the background only when maybeSetUserLocations returns
                    // true.
                    if (UserUtils.maybeSetUserLocations(getBaseContext(), user)) {
                        user.saveInBackground();
                    }
                    Singletons.getBus().postOnMain(new UserLoggedInEvent(user));
                    finish();
                } else {
                    // OBJECT_NOT_FOUND maps to the invalid-login message; any other error code
                    // gets the generic retry message.
                    int messageText = R.string.problem_try_again;
                    if (e.getCode() == ParseException.OBJECT_NOT_FOUND) {
                        messageText = R.string.login_invalid;
                    }
                    Toast.makeText(context, messageText, Toast.LENGTH_LONG).show();
                    if (e != null) {
                        new StringBuilder("exception ").append(e.getCode()).append(": ").append(e.toString());
                    }
                    showProgress(false);
                }
            }
        });
    }

    /**
     * True shows the spinner and makes both buttons INVISIBLE, so they keep their layout space;
     * false removes the spinner with GONE and shows both buttons.
     */
    final void showProgress(Boolean inProgress) {
        mProgressBar.setVisibility(inProgress ? View.VISIBLE: View.GONE);
        mRegisterButton.setVisibility(inProgress ? View.INVISIBLE: View.VISIBLE);
        mLogInButton.setVisibility(!inProgress ? View.VISIBLE: View.INVISIBLE);
    }

    final void openRegisterActivity() {
        Intent i = new Intent(this, RegisterActivity.class);
        startActivity(i);
    }

    /**
     * Checks the username, then the password, for emptiness; the first empty one throws,
     * handleVerifyException reports it through the fragment manager, and the method returns false.
     */
    final boolean verifySuccess() {
        String username = mUsernameEdit.getText().toString();
        String password = mPasswordEdit.getText().toString();
        boolean success = true;
        Validator validator = new Validator();
        try {
            validator.notEmpty(username, R.string.username)
                     .notEmpty(password, R.string.password);
        } catch (Validator.ValidateException e) {
            success = false;
            validator.handleVerifyException(getSupportFragmentManager(), e);
        }
        return success;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the field text so onCreate can refill both fields after the activity is recreated.
        super.onSaveInstanceState(outState);
        outState.putString("username", mUsernameEdit.getText().toString());
        outState.putString("password", mPasswordEdit.getText().toString());
    }

    @Override
    public String getViewStatName() {
        // Name under which this screen is reported to stats.
        return "Login";
    }

    @OnClick(R.id.login_button)
    public void onLoginClicked(final Button button) {
        // Captured before login so the callback can check whether Facebook returned the same user
        // that was already current.
        final String automaticUserId = UserUtils.currentUserId();
        // Read permissions requested from Facebook: public profile, email and friends.
        List<String> permissions = Arrays.asList("public_profile", "email", "user_friends");
        ParseFacebookUtils.logInWithReadPermissionsInBackground(this, permissions, new LogInCallback() {
            @Override
            public void done(ParseUser user, ParseException err) {
                if (user == null) {
                    // Catch all error case
                    Toast.makeText(button.getContext(), R.string.problem_try_again, Toast.LENGTH_LONG).show();
                } else {
                    // Profile fields are copied only when the returned user's id equals the id
                    // captured before login.
                    if (user.getObjectId().equals(automaticUserId)) {
                        Profile.fetchProfileForCurrentAccessToken();
                        Profile facebookUser = Profile.getCurrentProfile();
                        String name = facebookUser.getFirstName();
                        // Builds the first name plus one initial: first name Jo with last name
                        // Smith and an empty middle name gives "Jo S.", middle name Lee gives "Jo
                        // L.", and when both are empty trim leaves just "Jo".
                        String lastInitial = "";
                        if (!facebookUser.getMiddleName().isEmpty()) {
                            lastInitial = facebookUser.getMiddleName().substring(0, 1).toUpperCase() + ".";
                        } else if (!facebookUser.getLastName().isEmpty()) {
                            lastInitial = facebookUser.getLastName().substring(0, 1).toUpperCase() + ".";
                        }
                        name = (name + " " + lastInitial).trim();
                        user.put("displayName", name);
                        user.put("loginOrigin", "facebook");
                        // The avatar URL points at a 500 by 500 profile picture for the Facebook
                        // id.
                        user.put("avatarUrl", ImageRequest.getProfilePictureUri(facebookUser.getId(), 500, 500).toString());
                    }

                    // Unlike the password path, this one always saves the user, which also stores
                    // any fields set above.
                    UserUtils.installationLoggedIn();
                    UserUtils.maybeSetUserLocations(getBaseContext(), user);
                    user.saveInBackground();
                    setResult(RESULT_OK);
                    Toast.makeText(getApplicationContext(), R.string.prompt_login, Toast.LENGTH_LONG).show();
                    Singletons.getBus().postOnMain(new UserLoggedInEvent(user));
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to ParseFacebookUtils, which the Facebook login started in
        // onLoginClicked needs before it can call its callback.
        ParseFacebookUtils.onActivityResult(requestCode, resultCode, data);
    }


}
