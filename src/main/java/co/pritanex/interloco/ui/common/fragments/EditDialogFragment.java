/*
 * Shows a title-less dialog with a length-limited text field and ok/cancel buttons, and hands the
 * entered text back to a listener, tagged with a request code chosen by the caller. newInstance
 * packs the initial text, maximum length, request code and a hint resource id into the arguments.
 * onCreateView unpacks them and builds a LimitedEditTextControl around the inflated view. The
 * control calls back into textLimitReached, which is forwarded as onReachLimit, and the ok button
 * forwards the current text as onEditFinish. The request code lets one listener tell several edit
 * dialogs apart.
 */
package co.pritanex.interloco.ui.common.fragments;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.widgets.LimitedEditTextControl;

public class EditDialogFragment extends DialogFragment implements View.OnClickListener, LimitedEditTextControl.LimitedEditTextListener {
    private EditDialogListener mListener;
    private static final String REQUEST_CODE = "requestCode";
    private static final String MAX_LENGTH= "maxLength";
    private static final String INITIAL_TEXT= "existingText";
    private static final String HINT_RES_ID= "resId";

    /**
     * Read from the arguments in onCreateView; it identifies this dialog in every listener
     * callback.
     */
    private int mRequestCode;
    private LimitedEditTextControl mTextControl;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity wins over the parent fragment; if neither implements
        // EditDialogListener, no callbacks are delivered.
        if (getActivity() instanceof EditDialogListener)
            mListener = (EditDialogListener) getActivity();
        else if (getParentFragment() instanceof EditDialogListener)
            mListener = (EditDialogListener) getParentFragment();

        // Asks for the soft keyboard to be shown as soon as the dialog window appears, so the user
        // can type at once.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
    }

    public static EditDialogFragment newInstance(String existingText, int maxLength, int requestCode, int resId) {
        EditDialogFragment frag = new EditDialogFragment();
        Bundle args = new Bundle();
        args.putInt(MAX_LENGTH, maxLength);
        args.putInt(REQUEST_CODE, requestCode);
        args.putString(INITIAL_TEXT, existingText);
        args.putInt(HINT_RES_ID, resId);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mRequestCode = getArguments().getInt(REQUEST_CODE);
        int maxLength = getArguments().getInt(MAX_LENGTH);
        String existingText = getArguments().getString(INITIAL_TEXT);
        int resId = getArguments().getInt(HINT_RES_ID);

        View view = inflater.inflate(R.layout.fragment_edit_dialog, container, false);
        // The control gets this fragment as its listener, so reaching maxLength calls
        // textLimitReached below.
        mTextControl = new LimitedEditTextControl(view, existingText, resId, maxLength, this);
        Button okButton = (Button) view.findViewById(R.id.ok);
        Button cancelButton = (Button) view.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        return view;
    }

    public static interface EditDialogListener {
        public void onEditFinish(CharSequence text, int requestCode);
        public void onReachLimit(int maxLength, int requestCode);
    }

    @Override
    public void textLimitReached(LimitedEditTextControl editText) {
        // Passes on the limit as the control reports it, together with this dialog's request code.
        if (mListener != null)
            mListener.onReachLimit(editText.getLimit(), mRequestCode);
    }

    @Override
    public void onClick(View v) {
        // Ok dismisses and then reads the text from mTextControl for the listener. Cancel closes
        // without notifying the listener, so the caller only hears about confirmed edits.
        switch (v.getId()) {
            case R.id.ok:
                dismiss();
                if (mListener != null)
                    mListener.onEditFinish(mTextControl.getText(), mRequestCode);
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }
}
