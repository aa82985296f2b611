/*
 * Saves a moment in the background. getLaunchIntent stores a MomentCreationBundle in an intent
 * through Args. onHandleIntent reads it back and gives it, with the three injected services, to a
 * SaveVideoJob whose save does the work. IntentService handles queued intents one at a time on its
 * worker thread.
 */
package co.pritanex.interloco.network;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import co.pritanex.interloco.SayWhatApplication;
import co.pritanex.interloco.network.api.AskService;
import co.pritanex.interloco.network.api.MomentService;
import co.pritanex.interloco.network.api.model.MomentCreationBundle;
import co.pritanex.interloco.ui.common.Args;

import javax.inject.Inject;

public class SaveVideoIntentService extends IntentService {
    private static final String TAG = SaveVideoIntentService.class.getSimpleName();

    @Inject FileUploadService mFileUploadService;
    @Inject AskService mAskService;
    @Inject MomentService mMomentService;

    public SaveVideoIntentService() {
        super(TAG);
    }

    public static Intent getLaunchIntent(Context context, MomentCreationBundle bundle) {
        return Args.newBuilder()
                .momentCreationBundle(bundle)
                .toIntent(context, SaveVideoIntentService.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Injection here fills the three service fields before any intent reaches onHandleIntent.
        SayWhatApplication.get().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The extractor reads the bundle stored by getLaunchIntent, so intents built any other way
        // may lack it.
        MomentCreationBundle bundle = Args.newExtractor(intent).momentCreationBundle();

        new SaveVideoJob(
                this,
                mAskService,
                mMomentService,
                mFileUploadService,
                bundle
        ).save();
    }
}
