/*
 * Asks the user to update the app. If they accept, it downloads a new APK with the system
 * DownloadManager and opens the package installer when the download is complete. A static flag
 * lets newInstance create only one dialog while another is marked as showing, and onDismiss clears
 * that flag. Declining records the current version as ignored and tells the listener. For a
 * required update, the hosting activity is finished either after the user accepts or when the
 * dialog is dismissed without acceptance. The completion receiver is registered on the application
 * context. The download is installed only if its package name and signatures match the installed
 * app.
 */
package co.pritanex.interloco.ui.common.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import co.pritanex.interloco.R;
import co.pritanex.interloco.SayWhatApplication;
import co.pritanex.interloco.utils.Config;

import java.io.File;
import java.util.Arrays;

import timber.log.Timber;

public class AppUpdateDialogFragment extends DialogFragment {
    /**
     * This flag is static, so it covers every instance. It is set in newInstance and cleared only
     * in onDismiss, so the returned fragment must be shown. Until it is dismissed, every
     * newInstance call returns null.
     */
    private static boolean sShowing = false;
    private int mCurrentVersion;
    private boolean mRequired;
    private String mWhatsNew;
    /**
     * May be null. Both callback sites check it first.
     */
    NoticeDialogListener mListener;
    /**
     * Set by the positive button before the dialog is dismissed. onDismiss reads it to tell
     * acceptance apart from declining a required update.
     */
    private boolean mIsPositiveAction = false;

    public interface NoticeDialogListener {
        public void onDialogPositiveClick(DialogFragment dialog);
        public void onDialogNegativeClick(DialogFragment dialog);
    }

    /**
     * Returns null when a dialog is already marked as showing, and callers must handle that.
     */
    public static AppUpdateDialogFragment newInstance(int currentVersion, boolean required, String whatsNew, NoticeDialogListener listener) {
        if (sShowing) return null;
        sShowing = true;

        AppUpdateDialogFragment f = new AppUpdateDialogFragment();
        f.mListener = listener;
        f.mCurrentVersion = currentVersion;
        f.mRequired = required;
        f.mWhatsNew = whatsNew;
        return f;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String mesg = getActivity().getString(mRequired ? R.string.update_app_required : R.string.update_app_optional);

        // mWhatsNew must not be null. An empty string leaves only the base message. Otherwise the
        // text is appended after a blank line, giving "base\n\nnotes".
        if (!mWhatsNew.isEmpty()) {
            mesg += "\n\n" + mWhatsNew;
        }

        builder.setMessage(mesg)
                .setTitle(R.string.update_title)
                .setPositiveButton(R.string.yes_awesome, (dialog, id) -> {
                    Timber.d("cool, you've updated.");
                    // This flag is set first, so the dismissal that follows the click does not
                    // trigger the forced quit in onDismiss. handlePositiveClick runs before
                    // finish() because it needs getActivity().
                    mIsPositiveAction = true;
                    handlePositiveClick();
                    if (mListener != null) mListener.onDialogPositiveClick(AppUpdateDialogFragment.this);
                    if (mRequired) {
                        // show download started toast
                        SayWhatApplication.toast(R.string.update_downloading);
                        // finish app
                        getActivity().finish();
                    }
                })
                .setNegativeButton(R.string.no_later, (dialog, id) -> {
                    // Sends the "later" button through onCancel, so it gets the same handling as
                    // cancelling the dialog: the version is marked ignored and the listener is
                    // told.
                    onCancel(dialog);
                });
        return builder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Timber.d("don't wanna.");
        // Stores the version the dialog was created with, which is passed to
        // Config.setIgnoredUpdateOfVersion.
        Config.setIgnoredUpdateOfVersion(getActivity(), mCurrentVersion);
        if (mListener != null) mListener.onDialogNegativeClick(AppUpdateDialogFragment.this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        sShowing = false;
        // getActivity() can be null if the fragment has already been detached. A required update
        // that was declined or cancelled ends here, after onCancel has already run.
        if (mRequired && !mIsPositiveAction && getActivity() != null) {
            Timber.d("Force quit since we really want you to update!");
            // show closing toast
            SayWhatApplication.toast(R.string.update_app_cant_continue);
            // finish app
            getActivity().finish();
        }
        super.onDismiss(dialog);
    }

    private void handlePositiveClick() {
        Timber.d("Awesome, user chose to update.");

        // kick off background download
        Context c = getActivity().getApplicationContext();
        // Uses the application context so that the manager and the receiver do not hold the
        // activity.
        DownloadManager manager = (DownloadManager) c.getSystemService(Context.DOWNLOAD_SERVICE);
        String apkUrl = Config.getDownloadApkUrl(c);
        Timber.d("updating: %s", apkUrl);
        String title = c.getString(R.string.update_download_notification_title);
        String description = c.getString(R.string.update_download_notification_description);

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        request.setTitle(title);
        request.setDescription(description);
        request.setVisibleInDownloadsUi(true);
        // The file goes in the app's own external files directory under a fixed name. A null type
        // means the directory root.
        request.setDestinationInExternalFilesDir(c, null, "Interloco.apk");
        // enqueue returns the download id. That id is the only thing used to match later
        // completion broadcasts to this request.
        long updateId = manager.enqueue(request);

        // await completion & install
        IntentFilter downloadCompleteIntentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Each accepted prompt registers a new receiver bound to its own id.
        c.registerReceiver(getUpdateReceiver(updateId), downloadCompleteIntentFilter);
    }

    private BroadcastReceiver getUpdateReceiver(final long updateId) {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Context appContext = context.getApplicationContext();
                String action = intent.getAction();
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                    long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                    // Broadcasts for other downloads are ignored and leave the receiver
                    // registered.
                    if (downloadId != updateId) {
                        Timber.d("Ignoring unrelated download %d", downloadId);
                        return;
                    }
                    // The receiver is unregistered once its own download has completed.
                    appContext.unregisterReceiver(this);

                    // Query DownloadManager for its file path
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(updateId);
                    DownloadManager manager = (DownloadManager)appContext.getSystemService(
                            Context.DOWNLOAD_SERVICE);
                    Cursor c = manager.query(query);
                    // An empty cursor means the download record no longer exists. The cursor is
                    // closed on every exit path below.
                    if (!c.moveToFirst()) {
                        Timber.d("Update download missing!");
                        c.close();
                        return;
                    }

                    int statusIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    // Any status other than successful ends the flow without installing.
                    if (DownloadManager.STATUS_SUCCESSFUL != c.getInt(statusIndex)) {
                        Timber.w("Update download Failed.");
                        c.close();
                        return;
                    }

                    int uriIndex = c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                    String downloadedPackageUriString = c.getString(uriIndex);
                    c.close();

                    // Converts the local URI to a file path, because the signature check reads the
                    // archive from a path.
                    File mFile = new File(Uri.parse(downloadedPackageUriString).getPath());

                    Timber.d("uris: %s file: %s", downloadedPackageUriString, Uri.fromFile(mFile));

                    if (!isSignedLikeThisApp(appContext, mFile.getAbsolutePath())) {
                        Timber.w("Update download does not match this app's package and signature.");
                        return;
                    }

                    // Invoke the Intent to install the APK.
                    Intent promptInstall = new Intent(Intent.ACTION_VIEW)
                            .setDataAndType(Uri.parse(downloadedPackageUriString), "application/vnd.android.package-archive")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // FLAG_ACTIVITY_NEW_TASK is required because the install screen is started
                    // from an application context, outside any activity.
                    appContext.startActivity(promptInstall);
                }
            }
        };
    }

    /**
     * Returns false when the archive cannot be parsed, has no signatures, names a different
     * package, or when the installed package is not found. Otherwise Arrays.equals compares the
     * two signature arrays element by element in order, so the same signatures in a different
     * order do not match.
     */
    private static boolean isSignedLikeThisApp(Context context, String apkPath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
