/*
 * Handles each queued intent on the IntentService worker thread, one at a time. onCreate fills the
 * two injected fields from the application's object graph. onHandleIntent then reads the moment
 * body back out of the intent and hands it, with the store, the uploader and a rebuilt launch
 * intent, to a SaveVideoJob that does the save.
 */
package co.pritanex.interloco.data.network;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import co.pritanex.interloco.SayWhatApplication;
import co.pritanex.interloco.data.network.api.body.MomentPostBody;
import co.pritanex.interloco.data.store.MomentStore;
import co.pritanex.interloco.ui.common.Args;

import javax.inject.Inject;

/**
 * Posts a recorded moment in the background: uploads its files, then creates it (SaveVideoJob).
 */
public class SaveVideoIntentService extends IntentService {
    private static final String TAG = SaveVideoIntentService.class.getSimpleName();

    /**
     * Null until onCreate injects them; AppModule lists this class in its injects, which lets the
     * graph fill these fields.
     */
    @Inject MomentStore mMomentStore;
    @Inject FileUploadService mFileUploadService;

    public SaveVideoIntentService() {
        super(TAG);
    }

    public static Intent getLaunchIntent(Context context, MomentPostBody momentPostBody) {
        return Args.newBuilder()
                .momentCreationBundle(momentPostBody)
                .toIntent(context, SaveVideoIntentService.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SayWhatApplication.get().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Reads the extra that getLaunchIntent wrote, under the same Args key.
        MomentPostBody momentPostBody = Args.newExtractor(intent).momentCreationBundle();

        // The same intent posts the moment again if the user taps the failure notification.
        new SaveVideoJob(
                this,
                mMomentStore,
                mFileUploadService,
                momentPostBody,
                getLaunchIntent(this, momentPostBody)
        ).save();
    }
}
