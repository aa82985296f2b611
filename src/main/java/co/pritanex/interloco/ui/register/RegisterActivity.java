/*
 * Collects a username, password, confirmation, email and optional gender, checks them, and signs
 * the user up with Parse in the background. Tapping register hides the keyboard and calls
 * registerUserInBackground. That method runs verifySuccess first, then either finishes at once if
 * someone is already logged in, or fills a ParseUser and starts signUpInBackground.
 * MySignUpCallback finishes with RESULT_OK on success; on failure it shows a toast, brings back
 * the button and sets mMustRetry, so the next attempt signs up again instead of taking the
 * logged-in shortcut.
 */
package co.pritanex.interloco.ui.register;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import co.pritanex.interloco.R;
import co.pritanex.interloco.SayWhatApplication;
import co.pritanex.interloco.ui.common.activity.BaseActivity;
import co.pritanex.interloco.ui.common.events.UserLoggedInEvent;
import co.pritanex.interloco.utils.Singletons;
import co.pritanex.interloco.utils.UserUtils;
import co.pritanex.interloco.utils.Utils;
import co.pritanex.interloco.utils.Validator;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SignUpCallback;

/**
 * This activity allows the user to register for an account.
 *
 */
public class RegisterActivity extends BaseActivity {

    /**
     * These are the length bounds that verifySuccess passes to Validator.isLengthValid for the
     * username.
     */
    public static final int USERNAME_LENGTH_MIN = 2;
    public static final int USERNAME_LENGTH_MAX = 20;
    private static final String TAG = "RegisterActivity";

    /**
     * True after a failed signup and cleared after a successful one. While it is true,
     * registerUserInBackground skips the already-logged-in shortcut and always attempts the
     * signup.
     */
    private boolean mMustRetry = false;

    /**
     * Assigned in onCreate and read by the click listener and by verifySuccess.
     */
    EditText mUsernameEdit;
    EditText mPasswordEdit;
    EditText mConfirmPasswordEdit;
    EditText mEmailEdit;
    private Button mRegisterButton;
    private ProgressBar mProgressBar;

    @Override
    public String getViewStatName() {
        return "Register";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);


        // Set up the submit button click handler
        mRegisterButton = ((Button) findViewById(R.id.register_register));
        mRegisterButton.setOnClickListener(registerListener);


        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        mUsernameEdit = (EditText) findViewById(R.id.register_edit_username);
        mPasswordEdit = (EditText) findViewById(R.id.register_edit_password);
        mConfirmPasswordEdit = (EditText) findViewById(R.id.register_edit_confirm_password);
        mEmailEdit = (EditText) findViewById(R.id.register_edit_email);

        TextView tosButton = (TextView) findViewById(R.id.tos);
        tosButton.setMovementMethod(LinkMovementMethod.getInstance());


        // Shows the up arrow; a tap on it goes through onOptionsItemSelected, which passes it to
        // the base activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    private View.OnClickListener registerListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The male button is checked first, so male wins whenever it is checked. An empty
            // gender means neither button is checked, and then no gender is stored on the user.
            final RadioButton genderMale = (RadioButton) findViewById(R.id.register_gender_male);
            final RadioButton genderFemale = (RadioButton) findViewById(R.id.register_gender_female);
            final String gender;
            if (genderMale.isChecked()) {
                gender = "male";
            }
            else gender = genderFemale.isChecked() ? "female" : "";
            final Activity myself = RegisterActivity.this;
            Utils.hideKeyboard(myself, mUsernameEdit);
            Utils.hideKeyboard(myself, mPasswordEdit);
            Utils.hideKeyboard(myself, mConfirmPasswordEdit);
            Utils.hideKeyboard(myself, mEmailEdit);
            // The confirmation text is not passed on here; verifySuccess reads it directly from
            // its field.
            registerUserInBackground(mUsernameEdit.getText().toString(),
                    mPasswordEdit.getText().toString(), mEmailEdit.getText().toString(), gender);
        }
    };

    /**
     * Validates the form and signs the user up in the background,
     * reusing the current ParseUser if there is one.
     */
    final void registerUserInBackground(final String userName, final String password, final String email,
            final String gender) {
        // Validation reads the fields again from the views rather than from the arguments. On
        // failure the validator shows its message and nothing else happens; the progress bar stays
        // hidden.
        if (verifySuccess()) {
            // For example, after a failed signup has set mMustRetry, a logged-in current user no
            // longer ends the activity early; the signup runs again.
            if (!mMustRetry && UserUtils.loggedIn()) {
                new StringBuilder("registerUserInBackground: ").append(UserUtils.currentUserId())
                        .append(" Already logged in.");
                setResult(RESULT_OK);
                finish();
            } else {
                showProgress(true);
                final ParseUser parseUser = ParseUser.getCurrentUser();

                // An existing current user is updated in place and signed up. Otherwise a new
                // ParseUser gets the same fields, so both branches send the same data.
                if (parseUser != null) {
                    parseUser.setUsername(userName);
                    parseUser.setPassword(password);
                    parseUser.setEmail(email);
                    UserUtils.maybeSetUserLocations(this, parseUser);
                    if (!TextUtils.isEmpty(gender)) parseUser.put("gender", gender);
                    parseUser.signUpInBackground(new MySignUpCallback());
                } else {
                    final ParseUser user = new ParseUser();
                    user.setUsername(userName);
                    user.setPassword(password);
                    user.setEmail(email);
                    UserUtils.maybeSetUserLocations(this, user);
                    if (!TextUtils.isEmpty(gender)) user.put("gender", gender);
                    user.signUpInBackground(new MySignUpCallback());
                }
            }
        }
    }

    private final class MySignUpCallback implements SignUpCallback {
        @Override
        public final void done(final ParseException ex) {
            // On success the retry flag is cleared, the installation is marked logged in, a toast
            // is shown and RESULT_OK is set. A UserLoggedInEvent for the current user is posted on
            // the main thread before the activity finishes.
            if (ex == null) {
                mMustRetry = false;
                new StringBuilder("Registered new user! ").append(UserUtils.currentUserId());
                UserUtils.installationLoggedIn();
                SayWhatApplication.toast(R.string.prompt_register_success);
                setResult(RESULT_OK);
                Singletons.getBus().postOnMain(new UserLoggedInEvent(ParseUser.getCurrentUser()));
                finish();
            } else {
                // Invalid email, email taken and username taken each get their own toast. Any
                // other code is logged with its code and message and gets a generic try-again
                // toast.
                if (ex.getCode() == ParseException.INVALID_EMAIL_ADDRESS) {
                    SayWhatApplication.toast(R.string.prompt_email_invalid);
                } else if (ex.getCode() == ParseException.EMAIL_TAKEN) {
                    SayWhatApplication.toast(R.string.prompt_email_in_use);
                } else if (ex.getCode() == ParseException.USERNAME_TAKEN) {
                    SayWhatApplication.toast(R.string.prompt_username_in_use);
                } else {
                    Log.e(TAG, "Failed to help user sign up: " + ex.getCode() + " " + ex.getMessage());
                    SayWhatApplication.toast(R.string.problem_try_again);
                }

                // The progress bar is hidden again only on failure, because on success the
                // activity finishes.
                showProgress(false);
                mMustRetry = true;
            }
        }
    }

    /**
     * Shows the progress UI and hides the register button.
     */
    private void showProgress(final Boolean state) {
        // The button becomes INVISIBLE rather than GONE, so it keeps its space and the form does
        // not shift while the progress bar shows. The boxed Boolean throws on unboxing if it is
        // null.
        mProgressBar.setVisibility(state ? View.VISIBLE : View.GONE);
        mRegisterButton.setVisibility(state ? View.INVISIBLE : View.VISIBLE);
    }


    private boolean verifySuccess() {
        // The chain stops at the first failed check by throwing ValidateException.
        // handleVerifyException then shows that failure through the fragment manager, and the
        // method returns false. For example, the one-character username "a" falls outside the 2
        // and 20 bounds, so the email and password checks never run.
        final Validator entryValidator = new Validator();
        final String password = mPasswordEdit.getText().toString();
        final String passwordAgain = mConfirmPasswordEdit.getText().toString();
        final String username = mUsernameEdit.getText().toString();
        final String email = mEmailEdit.getText().toString();

        boolean success = true;
        try {
            entryValidator
                    .notEmpty(username, R.string.username)
                    .noWhiteSpace(username, R.string.username)
                    .isLengthValid(username, USERNAME_LENGTH_MIN, USERNAME_LENGTH_MAX
                            , R.string.username)
                    .notEmpty(email, R.string.email)
                    .isEmailValid(email)
                    .notEmpty(password, R.string.password)
                    .notEmpty(passwordAgain, R.string.confirm_password)
                    .isConsistent(passwordAgain, password, R.string.pwd_typed_twice);
        } catch (Validator.ValidateException ex) {
            entryValidator.handleVerifyException(getSupportFragmentManager(), ex);
            success = false;
        }

        return success;
    }
}
