/*
 * Uploads a recorded thumbnail and video, stores them together as a raw video record, then creates
 * a moment from the uploaded files, reporting progress through one notification. save() shows an
 * indeterminate progress notification, starts both uploads on the io scheduler, zips their
 * results, starts the raw-video save on its own, and then calls the ask or moment service
 * depending on whether the bundle carries an ask id. The outcome goes to onSuccess or onFail, and
 * both reuse the same notification id, so their notification replaces the progress one. The
 * notification manager is looked up lazily and cached for the job's lifetime.
 */
package co.pritanex.interloco.network;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.model.MomentModel;
import co.pritanex.interloco.network.api.AskService;
import co.pritanex.interloco.network.api.MomentService;
import co.pritanex.interloco.network.api.model.MomentCreationBundle;
import co.pritanex.interloco.network.api.response.Item;
import co.pritanex.interloco.recorder.RecorderIoUtils;
import co.pritanex.interloco.ui.common.events.PostedVideoEvent;
import co.pritanex.interloco.ui.common.rx.HollowObserver;
import co.pritanex.interloco.ui.main.SidebarActivity;
import co.pritanex.interloco.utils.NotificationId;
import co.pritanex.interloco.utils.Observables;
import co.pritanex.interloco.utils.Singletons;

import com.parse.ParseFile;
import com.parse.ParseObject;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

public class SaveVideoJob {
	private static final String TAG = SaveVideoJob.class.getSimpleName();

	private final FileUploadService fileUploadService;
	private NotificationManager mNotificationManager;
	/**
	 * Assigned once in the constructor and passed to every notify call, so the start, success and
	 * failure notifications all replace one another instead of stacking up.
	 */
	private int notificationId;
	private Context context;
	final AskService askService;
	final MomentService momentService;
	final MomentCreationBundle momentCreationBundle;

	public SaveVideoJob(final Context context, final AskService askService, final MomentService momentService,
						final FileUploadService fileUploadService, final MomentCreationBundle momentCreationBundle) {
		this.context = context;
		this.askService = askService;
		this.momentService = momentService;
		this.fileUploadService = fileUploadService;
		this.momentCreationBundle = momentCreationBundle;
		notificationId = NotificationId.getId();
	}

	public void save() {
		notifyJobStarted();

		// The bundle's URLs point at the local recordings. Each upload subscribes on its own io
		// thread, so the two run side by side. zip emits only after both have produced a file, and
		// an error from either one ends the chain in onFail.
		final Observable<ParseFile> thumbnailObservable = fileUploadService
				.uploadFile(context, Uri.parse(momentCreationBundle.getThumbnailUrl()), "jpg").subscribeOn(Schedulers.io());
		Observable<ParseFile> videoFileObservable = fileUploadService
				.uploadFile(context, Uri.parse(momentCreationBundle.getVideoUrl()), "mp4").subscribeOn(Schedulers.io());

		// Upload thumbnail and video together, record the raw files, then create the moment
		Observable.zip(thumbnailObservable, videoFileObservable, new rx.functions.Func2<ParseFile, ParseFile, List<ParseFile>>() {
			@Override public List<ParseFile> call(final ParseFile thumbnailFile, final ParseFile videoFile) {
				// The doOnNext and flatMap below rely on this order: index 0 is the thumbnail and
				// index 1 is the video.
				return Arrays.asList(thumbnailFile, videoFile);
			}
		}).doOnNext(new rx.functions.Action1<List<ParseFile>>() {
			@Override public void call(final List<ParseFile> parseFiles) {
				// This has its own subscription, so the raw record is saved alongside moment
				// creation and does not delay or gate it.
				saveRawVideo(parseFiles.get(0), parseFiles.get(1)).subscribe(new HollowObserver<ParseObject>());
			}
		}).flatMap(new Func1<List<ParseFile>, Observable<Item>>() {
			@Override public Observable<Item> call(final List<ParseFile> parseFiles) {
				final String thumbnailUrl = parseFiles.get(0).getUrl();
				final String videoUrl = parseFiles.get(1).getUrl();
				// A new bundle is built from the original plus the remote URLs of the uploaded
				// files, so the created moment refers to the uploaded files.
				final MomentCreationBundle momentCreationBundle =
						new MomentCreationBundle(SaveVideoJob.this.momentCreationBundle, thumbnailUrl, videoUrl);
				// A bundle with an ask id is posted through the ask endpoint, and any other bundle
				// goes through the general moment endpoint.
				if (momentCreationBundle.hasAskId()) {
					return askService.createMoment(momentCreationBundle.getAskId(), momentCreationBundle);
				} else {
					return momentService.createMoment(momentCreationBundle);
				}

			}
		}).subscribe(new HollowObserver<Item>() {
			@Override public void onError(final Throwable e) {
				onFail();
			}

			@Override public void onNext(final Item item) {
				onSuccess(item.getMoment());
			}
		});
	}

	final void onSuccess(final MomentModel momentModel) {
		Singletons.getBus().postOnMain(new PostedVideoEvent());
		final Intent endIntent = new Intent(context, SidebarActivity.class);
		// Request code 0 with FLAG_UPDATE_CURRENT means an existing matching pending intent is
		// reused and its extras updated.
		final PendingIntent endPendingIntent = PendingIntent.getActivity(context, 0, endIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		final String message = context.getString(R.string.post_ok_note);
		notify(new NotificationCompat.Builder(context)
				.setContentText(message)
				.setTicker(message)
				.setContentIntent(endPendingIntent)
				.setAutoCancel(true)
				.setProgress(0, 0, false));
		// Local cleanup runs only after a successful post, so a failed job leaves the local
		// thumbnail on disk.
		cleanupFiles();
	}

	final void onFail() {
		final String message = context.getString(R.string.post_error_note);
		notify(new NotificationCompat.Builder(context)
				.setContentText(message)
				.setTicker(message)
				.setAutoCancel(true)
				.setProgress(0, 0, false));
	}

	/**
	 * ParseObject.save() blocks, so it is wrapped in a callable that does nothing until subscribed
	 * and then runs on the io scheduler.
	 */
	final Observable<ParseObject> saveRawVideo(final ParseFile parseThumbnailFile, final ParseFile parseVideoFile) {
		return Observables.fromCallable(new Callable<ParseObject>() {
			@Override
			public ParseObject call() throws Exception {
				final ParseObject raw = new ParseObject("RawVideo");
				raw.put("thumbnail", parseThumbnailFile);
				raw.put("video", parseVideoFile);
				raw.save();
				return raw;
			}
		}).subscribeOn(Schedulers.io());
	}

	private void cleanupFiles() {
		RecorderIoUtils.deleteFileInThread(momentCreationBundle.getThumbnailUrl());
	}

	private void notifyJobStarted() {
		final String message = context.getString(R.string.post_upload_note);
		final String content = context.getString(R.string.post_in_progress_note);
		final NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		builder.setContentTitle(message)
				.setContentText(content)
				.setSmallIcon(R.drawable.notification_icon);
		// An indeterminate bar is used because the uploads report no byte progress here.
		builder.setProgress(0, 0, true);
		notify(builder);
	}

	private void notify(final NotificationCompat.Builder builder) {
		getNotificationManager().notify(notificationId, builder.build());
	}

	private NotificationManager getNotificationManager() {
		// The system service is looked up on the first notify call and reused for the later ones.
		if (mNotificationManager == null) {
			mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		return mNotificationManager;
	}
}
