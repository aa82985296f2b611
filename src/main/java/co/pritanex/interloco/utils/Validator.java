/*
 * Builds each failure message from string resources through the application, so text follows the
 * device language. Callers chain checks inside one try block and pass the caught exception, with
 * their FragmentManager, to handleVerifyException, which puts the message into
 * ErrorDialogFragment's arguments.
 */
package co.pritanex.interloco.utils;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.util.Patterns;

import co.pritanex.interloco.R;
import co.pritanex.interloco.SayWhatApplication;

/**
 * Checks form input. Each check returns the validator, so checks chain; the first that fails
 * throws a ValidateException whose message tells the user what is wrong.
 */
public class Validator {

    public Validator notEmpty(String value, @StringRes int fieldNameRes) throws ValidateException {
        // Whitespace-only input such as "   " trims to an empty string and fails like null; the
        // field name is resolved first and formatted into the message.
        if (value == null || value.trim().isEmpty()) {
            throw new ValidateException(getString(R.string.validate_not_empty, getString(fieldNameRes)));
        }
        return this;
    }

    public Validator noWhiteSpace(String value, @StringRes int fieldNameRes) throws ValidateException {
        // A null value throws NullPointerException here, so chain notEmpty before this check.
        for (int i = 0; i < value.length(); i++) {
            if (Character.isWhitespace(value.charAt(i))) {
                throw new ValidateException(getString(R.string.validate_no_white_space, getString(fieldNameRes)));
            }
        }
        return this;
    }

    /**
     * Both bounds are inclusive.
     */
    public Validator isLengthValid(String value, int min, int max, @StringRes int fieldNameRes) throws ValidateException {
        // With min 3 and max 20, "abc" passes and a 21-character value fails; length counts UTF-16
        // chars, and min and max are also formatted into the message.
        if (value.length() < min || value.length() > max) {
            throw new ValidateException(getString(R.string.validate_length, getString(fieldNameRes), min, max));
        }
        return this;
    }

    public Validator isEmailValid(String email) throws ValidateException {
        // The pattern must match the whole string, so text around an address fails; a null email
        // throws NullPointerException.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            throw new ValidateException(getString(R.string.prompt_email_invalid));
        }
        return this;
    }

    /**
     * @param messageRes the message shown when the two values differ
     */
    public Validator isConsistent(String value, String expected, @StringRes int messageRes) throws ValidateException {
        // The comparison is exact and case-sensitive; value must be non-null, while a null
        // expected simply fails.
        if (!value.equals(expected)) {
            throw new ValidateException(getString(messageRes));
        }
        return this;
    }

    /**
     * Shows the exception's message in a dialog.
     */
    public void handleVerifyException(FragmentManager fragmentManager, ValidateException e) {
        ErrorDialogFragment.newInstance(e.getMessage()).show(fragmentManager, ErrorDialogFragment.TAG);
    }

    private static String getString(@StringRes int res, Object... formatArgs) {
        // Fills the resource's placeholders with formatArgs, as in the length message's name, min
        // and max.
        return SayWhatApplication.get().getString(res, formatArgs);
    }

    public static class ValidateException extends Exception {
        public ValidateException(String message) {
            super(message);
        }
    }

    /**
     * A message with an OK button.
     */
    public static class ErrorDialogFragment extends DialogFragment {
        static final String TAG = "ValidateErrorDialog";
        private static final String ARG_MESSAGE = "message";

        static ErrorDialogFragment newInstance(String message) {
            ErrorDialogFragment fragment = new ErrorDialogFragment();
            Bundle args = new Bundle();
            // Kept in the arguments so a fragment recreated after a configuration change can
            // rebuild the same dialog.
            args.putString(ARG_MESSAGE, message);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(getActivity())
                    .setMessage(getArguments().getString(ARG_MESSAGE))
                    .setPositiveButton(R.string.ok, null)
                    .create();
        }
    }
}
