/*
 * Shows a title-less dialog with a message and two buttons, and tells a listener which button was
 * pressed before closing. The message travels through the fragment arguments: newInstance stores
 * it, onCreate reads it and onViewCreated puts it into the text view. The listener is the host
 * activity or, failing that, the parent fragment, if either implements ConfirmDialogListener.
 * Otherwise the listener given through setListener is used.
 */
package co.pritanex.interloco.ui.common.fragments;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import co.pritanex.interloco.R;

public class ConfirmDialogFragment extends DialogFragment implements View.OnClickListener {
    private ConfirmDialogListener mListener;

    /**
     * Button labels are fixed resource ids rather than arguments, so every instance shows the same
     * two labels.
     */
    private final int mOkResId = R.string.sure, mCancelResId = R.string.later;
    private static final String ARG_MESG = "mesg";
    private TextView mMesgView;
    private String mMesg;

    private Button mOkButton;
    private Button mCancelButton;

    public static interface ConfirmDialogListener {
        public void onOk();
        public void onCancel();
    }

    public static ConfirmDialogFragment newInstance(String mesg) {
        ConfirmDialogFragment frag = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MESG, mesg);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The activity takes precedence over the parent fragment. If neither implements the
        // interface, mListener is left unchanged, and only in that case does a listener passed to
        // setListener survive.
        if (getActivity() instanceof ConfirmDialogListener)
            mListener = (ConfirmDialogListener) getActivity();
        else if (getParentFragment() instanceof ConfirmDialogListener)
            mListener = (ConfirmDialogListener) getParentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by newInstance; built any other way, getArguments() returns
        // null and this line throws.
        mMesg = getArguments().getString(ARG_MESG);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_confirm_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mOkButton = (Button) view.findViewById(R.id.ok);
        mOkButton.setOnClickListener(this);
        mOkButton.setText(mOkResId);

        mCancelButton = (Button) view.findViewById(R.id.cancel);
        mCancelButton.setOnClickListener(this);
        mCancelButton.setText(mCancelResId);

        mMesgView = (TextView) view.findViewById(R.id.mesg);
        mMesgView.setText(mMesg);
    }

    public void setListener(ConfirmDialogListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Both buttons notify the listener first and then dismiss. With no listener, the dialog
        // just closes.
        switch (v.getId()) {
            case R.id.cancel:
                if (mListener != null)
                    mListener.onCancel();
                dismiss();
                break;
            case R.id.ok:
                if (mListener != null)
                    mListener.onOk();
                dismiss();
                break;
        }
    }
}
