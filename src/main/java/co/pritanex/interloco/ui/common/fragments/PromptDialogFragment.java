package co.pritanex.interloco.ui.common.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Alert dialog with a title, a message and up to three buttons, all given as string resources.
 * The button tapped is reported to the listener as a DialogInterface.BUTTON_* value, together
 * with the dialog id, which is the title resource given to newInstance.
 */
public class PromptDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
    private static final String TAG = PromptDialogFragment.class.getSimpleName();

    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_POSITIVE = "positive";
    private static final String ARG_NEUTRAL = "neutral";
    private static final String ARG_NEGATIVE = "negative";

    private OnDialogDoneListener mListener;

    public interface OnDialogDoneListener {
        void onDialogDone(DialogInterface dialog, int dialogId, int buttonId);
    }

    /**
     * @param titleRes the title, or 0 for none.
     */
    public static PromptDialogFragment newInstance(int titleRes) {
        PromptDialogFragment fragment = new PromptDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TITLE, titleRes);
        fragment.setArguments(args);
        return fragment;
    }

    public void setMessage(int messageRes) {
        getArguments().putInt(ARG_MESSAGE, messageRes);
    }

    public void setPositiveButton(int textRes) {
        getArguments().putInt(ARG_POSITIVE, textRes);
    }

    public void setNeutralButton(int textRes) {
        getArguments().putInt(ARG_NEUTRAL, textRes);
    }

    public void setNegativeButton(int textRes) {
        getArguments().putInt(ARG_NEGATIVE, textRes);
    }

    public void setListener(OnDialogDoneListener listener) {
        mListener = listener;
    }

    public void show(FragmentManager manager) {
        show(manager, TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // A resource of 0 leaves that part out.
        if (args.getInt(ARG_TITLE) != 0) {
            builder.setTitle(args.getInt(ARG_TITLE));
        }
        if (args.getInt(ARG_MESSAGE) != 0) {
            builder.setMessage(args.getInt(ARG_MESSAGE));
        }
        if (args.getInt(ARG_POSITIVE) != 0) {
            builder.setPositiveButton(args.getInt(ARG_POSITIVE), this);
        }
        if (args.getInt(ARG_NEUTRAL) != 0) {
            builder.setNeutralButton(args.getInt(ARG_NEUTRAL), this);
        }
        if (args.getInt(ARG_NEGATIVE) != 0) {
            builder.setNegativeButton(args.getInt(ARG_NEGATIVE), this);
        }
        return builder.create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The listener is not kept across re-creation; without one the tap only closes the dialog.
        if (mListener != null) {
            mListener.onDialogDone(dialog, getArguments().getInt(ARG_TITLE), which);
        }
    }
}
