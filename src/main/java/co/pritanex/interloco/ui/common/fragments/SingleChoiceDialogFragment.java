/*
 * Shows an AlertDialog list of strings with one entry preselected, and reports the tapped index
 * together with a request code to a listener. newInstance stores the checked index, request code
 * and items in the arguments, onCreate copies them into fields, and onCreateDialog builds the list
 * from those fields. Tapping any entry closes the dialog and notifies the listener at once, with
 * no separate confirm step.
 */
package co.pritanex.interloco.ui.common.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class SingleChoiceDialogFragment extends DialogFragment {
    private int mCheckedItem;
    private String[] mItems;

    protected static final String TAG = SingleChoiceDialogFragment.class.getSimpleName();
    public static final String CHECKED_ITEM = "co.pritanex.interloco.ui.common.fragments.SingleChoiceDialogFragment.CHECKED_ITEM";
    public static final String REQUEST_CODE = "co.pritanex.interloco.ui.common.fragments.SingleChoiceDialogFragment.REQUEST_CODE";
    public static final String ITEMS = "co.pritanex.interloco.ui.common.fragments.SingleChoiceDialogFragment.ITEMS";

    int mRequestCode;
    SingleChoiceDialogListener mListener;

    public interface SingleChoiceDialogListener {
        public void onItemSelected(int selectedItem, int requestCode);
    }

    public static SingleChoiceDialogFragment newInstance(int checkedItem, String[] items, int requestCode) {
        SingleChoiceDialogFragment fragment = new SingleChoiceDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(CHECKED_ITEM, checkedItem);
        arguments.putInt(REQUEST_CODE, requestCode);
        arguments.putStringArray(ITEMS, items);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both checks run, so when the activity and the parent fragment both implement the
        // listener, the parent fragment is the one kept.
        if (getActivity() instanceof SingleChoiceDialogListener)
            mListener = (SingleChoiceDialogListener) getActivity();

        if (getParentFragment() instanceof SingleChoiceDialogListener)
            mListener = (SingleChoiceDialogListener)  getParentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCheckedItem = getArguments().getInt(CHECKED_ITEM);
        mRequestCode = getArguments().getInt(REQUEST_CODE);
        mItems = getArguments().getStringArray(ITEMS);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // mCheckedItem is the preselected index; by AlertDialog's convention, -1 leaves no entry
        // checked.
        builder.setSingleChoiceItems(mItems, mCheckedItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the zero-based index into mItems, so tapping the third entry reports 2
                // along with mRequestCode.
                dismiss();
                if (mListener != null)
                    mListener.onItemSelected(which, mRequestCode);
            }
        });
        return builder.create();
    }
}
