/*
 * Uploads a recorded thumbnail and video in parallel on the IO scheduler, then creates a moment
 * whose post body points at the uploaded file URLs. Throughout, it keeps one system notification
 * up to date for progress, success or failure. save() first shows an indeterminate progress
 * notification, zips both uploads, fires off a separate save of a "RawVideo" record without
 * waiting on it, and then calls the moment store. Every notification uses the id taken at
 * construction, so each new one replaces the last. On success a bus event is posted and the local
 * thumbnail file is deleted; on failure, tapping the notification starts the retry intent as a
 * service.
 */
package co.pritanex.interloco.data.network;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.body.MomentPostBody;
import co.pritanex.interloco.data.network.api.model.Moment;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.data.store.MomentStore;
import co.pritanex.interloco.recorder.RecorderIoUtils;
import co.pritanex.interloco.ui.common.events.PostedVideoEvent;
import co.pritanex.interloco.ui.common.rx.HollowObserver;
import co.pritanex.interloco.utils.NotificationId;
import co.pritanex.interloco.utils.Observables;
import co.pritanex.interloco.utils.Singletons;

import com.parse.ParseFile;
import com.parse.ParseObject;

import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class SaveVideoJob {

    private NotificationManager mNotificationManager;
    private final MomentStore mMomentStore;
    private final FileUploadService mFileUploadService;
    private final MomentPostBody mMomentPostBody;
    private final Intent mRetryIntent;
    /**
     * The -1 initializer is overwritten in the constructor. The id is reused by every notify call
     * and as the request code of the retry PendingIntent.
     */
    private int notificationId = -1;
    private Context mContext;

    public SaveVideoJob(Context context,
                        MomentStore momentStore,
                        FileUploadService uploadService,
                        MomentPostBody momentPostBody,
                        Intent retryIntent) {
        this.mContext = context;
        this.mMomentStore = momentStore;
        this.mFileUploadService = uploadService;
        this.mMomentPostBody = momentPostBody;
        // Fetched once, so the progress, success and failure notifications of this job all share
        // one id and replace each other.
        notificationId = NotificationId.getId();
        this.mRetryIntent = retryIntent;
    }

    public void save() {
        notifyJobStarted();
        Observable<ParseFile> thumbnailObservable = mFileUploadService.uploadFile(
            mContext,
            Uri.parse(mMomentPostBody.thumbnailUrl()),
            "jpg"
        ).subscribeOn(Schedulers.io());
        Observable<ParseFile> videoObservable = mFileUploadService.uploadFile(
            mContext,
            Uri.parse(mMomentPostBody.videoUrl()),
            "mp4"
        ).subscribeOn(Schedulers.io());

        // zip emits only after both uploads have emitted, with the thumbnail first and the video
        // second. That is why index 0 is the thumbnail and index 1 the video below. An error from
        // either upload skips straight to onError.
        Observable<List<ParseFile>> thumbnailAndVideoObservable = Observable.zip(
            thumbnailObservable,
            videoObservable,
            (parseThumbnailFile, parseVideoFile) -> Arrays.asList(parseThumbnailFile, parseVideoFile));

        thumbnailAndVideoObservable.doOnNext(parseFiles -> {
            // Subscribed on its own with a HollowObserver, so the RawVideo save runs alongside
            // moment creation and its outcome never reaches the chain below.
            saveRawVideo(parseFiles.get(0), parseFiles.get(1)).subscribe(new HollowObserver<>());
        }).flatMap(parseFiles -> {
            final String thumbnailUrl = parseFiles.get(0).getUrl();
            final String videoUrl = parseFiles.get(1).getUrl();
            // Copies the original body and swaps the local file URIs for the uploaded URLs.
            // mMomentPostBody itself keeps the local paths, which cleanupFiles depends on.
            MomentPostBody momentPostBody = mMomentPostBody.toBuilder()
                .thumbnailUrl(thumbnailUrl)
                .videoUrl(videoUrl)
                .build();
            return mMomentStore.createMoment(momentPostBody);
        }).subscribe(new HollowObserver<Item>() {
            @Override
            public void onError(Throwable e) {
                // Reached for an error from either upload or from createMoment. The failure
                // notification replaces the progress one under the same id.
                SaveVideoJob.this.onFail();
                Timber.e(e, "Error uploading moment");
            }

            @Override
            public void onNext(Item item) {
                SaveVideoJob.this.onSuccess(item.moment());
            }
        });
    }

    private void onSuccess(Moment moment) {

        Singletons.getBus().postOnMain(new PostedVideoEvent());
        Timber.d("Success saving the moment %s", moment.getId());

        // The content intent wraps an empty Intent; together with setAutoCancel(true), tapping the
        // notification just dismisses it.
        final PendingIntent notifyPIntent = PendingIntent.getActivity(
            mContext.getApplicationContext(),
            0,
            new Intent(),
            0);
        final String message = mContext.getString(R.string.post_ok_note);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext)
            .setContentTitle(mContext.getString(R.string.app_name))
            .setContentIntent(notifyPIntent)
            .setContentText(message)
            .setSmallIcon(R.drawable.notification_icon)
            .setColor(mContext.getResources().getColor(R.color.primary))
            .setAutoCancel(true);
        notify(builder);

        // Only the local thumbnail file is deleted, using the path from the unchanged original
        // body.
        cleanupFiles();
    }

    private void onFail() {
        final String errorMessage = mContext.getString(R.string.post_error_note);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext)
            .setContentTitle(mContext.getString(R.string.app_name))
            .setContentText(errorMessage)
            .setContentIntent(PendingIntent.getService(mContext, notificationId, mRetryIntent, PendingIntent.FLAG_UPDATE_CURRENT))
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.notification_icon)
            .setColor(mContext.getResources().getColor(R.color.primary));
        Timber.d("updating notification of failure...");
        notify(builder);
    }

    private Observable<ParseObject> saveRawVideo(final ParseFile parseThumbnailFile,
                                                 final ParseFile parseVideoFile) {
        return Observables.fromCallable(() -> {
            final ParseObject rawVideo = new ParseObject("RawVideo");
            rawVideo.put("thumbnail", parseThumbnailFile);
            rawVideo.put("video", parseVideoFile);
            // ParseObject.save() blocks, which is why the callable is subscribed on the IO
            // scheduler.
            rawVideo.save();

            return rawVideo;
        }).subscribeOn(Schedulers.io());
    }

    private void cleanupFiles() {
        RecorderIoUtils.deleteFileInThread(Uri.parse(mMomentPostBody.thumbnailUrl()).getPath());
    }

    private void notifyJobStarted() {
        Timber.d("notifyJobStarted");

        final String title = mContext.getString(R.string.post_upload_note);
        final String mesg = mContext.getString(R.string.post_in_progress_note);
        NotificationCompat.Builder indeterminateNotification =
            new NotificationCompat.Builder(mContext);
        indeterminateNotification.setContentTitle(title)
            .setContentText(mesg)
            .setSmallIcon(R.drawable.notification_icon)
            .setColor(mContext.getResources().getColor(R.color.primary))
            .setProgress(0, 0, true);
        notify(indeterminateNotification);
    }

    private void notify(NotificationCompat.Builder notification) {
        getNotificationManager().notify(notificationId, notification.build());
    }

    /**
     * Looked up on the first notify and cached for later calls.
     */
    private NotificationManager getNotificationManager() {
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) mContext.
                getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mNotificationManager;
    }
}
