/*
 * Turns an interaction id into a tappable notification. getLaunchIntent puts the id into an
 * intent. onHandleIntent fetches the interaction through the injected InteractionService.
 * processInteractionResponse picks a target screen from the interaction type and places it above
 * SidebarActivity in a back stack. It then posts a notification that opens that stack and
 * announces the arrival on the bus.
 */
package co.pritanex.interloco.network;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import co.pritanex.interloco.R;
import co.pritanex.interloco.SayWhatApplication;
import co.pritanex.interloco.data.model.InteractionModel;
import co.pritanex.interloco.network.api.InteractionService;
import co.pritanex.interloco.network.api.response.InteractionItem;
import co.pritanex.interloco.ui.common.events.InteractionReceivedEvent;
import co.pritanex.interloco.ui.common.rx.HollowObserver;
import co.pritanex.interloco.ui.main.SidebarActivity;
import co.pritanex.interloco.ui.record.VideoRecorderActivity;
import co.pritanex.interloco.ui.term.TermViewerPagerActivity;
import co.pritanex.interloco.utils.NotificationId;
import co.pritanex.interloco.utils.otto.AndroidBus;

import javax.inject.Inject;

public class InteractionIntentService extends IntentService {
    static final String TAG = InteractionIntentService.class.getSimpleName();

    /**
     * This extra key ties getLaunchIntent to onHandleIntent; both must use the same string or the
     * id reads back as null.
     */
    private static final String ARG_INTERACTION_ID = "interactionId";

    @Inject
    InteractionService mInteractionService;

    @Inject
    AndroidBus bus;

    public InteractionIntentService() {
        super(InteractionIntentService.class.getSimpleName());
    }

    public static Intent getLaunchIntent(Context context, String interactionId) {
        Intent intent = new Intent(context, InteractionIntentService.class);
        intent.putExtra(ARG_INTERACTION_ID, interactionId);
        return intent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must happen before onHandleIntent, which dereferences mInteractionService and
        // later bus; without it both are null.
        SayWhatApplication.get().inject(this);
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        // If the intent lacks the extra, this is null and is passed to the service as is.
        final String interactionId = intent.getStringExtra(ARG_INTERACTION_ID);

        // The observer's onNext calls processInteractionResponse on whatever thread the service
        // emits on.
        // Only onNext and onError are overridden; the other callbacks come from HollowObserver.
        mInteractionService.get(interactionId).subscribe(new HollowObserver<InteractionItem>() {
            public void onError(Throwable e) {
                // Calling the base class first keeps HollowObserver's own handling; logging adds
                // the message and stack trace.
                super.onError(e);
                Log.e(TAG, "Error fetching the interaction ", e);
            }

            public void onNext(InteractionItem item) {
                super.onNext(item);
                processInteractionResponse(item);
            }
        });
    }

    final void processInteractionResponse(InteractionItem item) {
        InteractionModel interaction = item.getInteraction();
        Intent targetIntent;

        // Without an id, nothing is shown and no bus event is posted.
        if (!interaction.hasId()) {
            Log.e(TAG, "The interaction doesn't have an id");
            return;
        }

        InteractionModel.InteractionType interactionType = interaction.getInteractionType();
        // getInteractionType must not return null here, because switching on a null enum throws
        // NullPointerException.
        switch (interactionType) {
            case COMMENT:
            case NICE_COUNT:
            case DEFINED:
            case REPLY:
                targetIntent = TermViewerPagerActivity.getLaunchIntent(
                        this,
                        item,
                        5,
                        interaction.getReactionFromInteraction()
                );
                break;
            case NOMINATED:
                // The recorder launch intent is built from the application context, while the
                // other branches use the service itself.
                targetIntent = VideoRecorderActivity.getLaunchIntent(getApplicationContext(), item);
                break;
            default:
                // Any type not listed above opens the main sidebar screen.
                targetIntent = SidebarActivity.getLaunchIntent(this);
                break;
        }

        // Create the TaskStack so that the intended activity is to the
        // proper parent in the activity stack.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);

        // Add the intent that starts the activity to the top of the stack.
        stackBuilder.addParentStack(SidebarActivity.class);
        stackBuilder.addNextIntent(targetIntent);

        // The notification id is used as the request code, so each notification shown keeps
        // its own PendingIntent and extras.
        final int notificationId = NotificationId.getId();
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(
                        notificationId,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );

        // Create the notification
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle("SayWhat")
                .setContentText(interaction.text);

        notificationBuilder.setContentIntent(resultPendingIntent);
        // Auto-cancel dismisses the notification once it is tapped.
        notificationBuilder.setAutoCancel(true);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Posting under the same id as the request code pairs this notification with its own
        // PendingIntent.
        notificationManager.notify(notificationId,
                notificationBuilder.build());

        // The event carries no data; subscribers learn only that an interaction arrived and was
        // shown.
        bus.postOnMain(new InteractionReceivedEvent());
    }
}
