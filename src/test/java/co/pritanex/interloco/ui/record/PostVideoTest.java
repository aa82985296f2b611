/*
 * Tests recording, posting and the achievement screen by giving the recorder a gallery-picked clip
 * and running SaveVideoIntentService by hand. A post goes from the recorder's post button to a
 * started service intent, which runStartedService takes and runs once. The result is checked
 * through notifications found by their text and through the feed, read over HTTP from the test
 * server. Each sign-up uses a fresh username.
 */
package co.pritanex.interloco.ui.record;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import co.pritanex.interloco.AppTest;
import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.SaveVideoIntentService;
import co.pritanex.interloco.data.network.api.body.MomentPostBody;
import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.network.api.model.Moment;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.Navigator;
import co.pritanex.interloco.ui.common.Args;
import co.pritanex.interloco.ui.record.achievement.RecordAchievementActivity;
import co.pritanex.interloco.utils.Singletons;

import com.google.gson.reflect.TypeToken;
import com.parse.ParseUser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/**
 * Recording screen, posting and the achievement screen. Robolectric gives the recorder's
 * TextureView no surface, so the camera recorder is never started here (the same on every
 * architecture); a video comes from the gallery.
 */
public class PostVideoTest extends AppTest {

    /**
     * The application context, used for strings, files, notifications and launch intents.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void pickedVideoPostedWithACaptionBecomesAMomentWithTheUploadedFiles() throws Exception {
        ParseUser user = signUp();
        // The recorder opens for the first term the server suggests, with no nominator.
        ActivityController<VideoRecorderActivity> controller = openRecorder(firstSuggestion(user), null);
        VideoRecorderActivity recorder = controller.get();
        // A 5000 ms clip is accepted; the too-long test uses 20000 ms.
        File video = pick(controller, "5000");

        // closing now asks first; cancel stays
        Shadows.shadowOf(recorder).clickMenuItem(android.R.id.home);
        ShadowLooper.idleMainLooper();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(ctx.getString(R.string.option_discard_record), Shadows.shadowOf(prompt).getMessage().toString());
        // The positive button of this prompt keeps the recorder open, as the isFinishing check
        // shows.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(recorder.isFinishing());

        recorder.findViewById(R.id.captionButton).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) recorder.findViewById(R.id.edit)).setText("a happy accident");
        // Posting finishes the recorder, starts the achievement screen and starts the upload
        // service; the service itself only runs below.
        recorder.findViewById(R.id.post_button).performClick();
        assertTrue(recorder.isFinishing());
        assertEquals(RecordAchievementActivity.class.getName(),
                Shadows.shadowOf(recorder).getNextStartedActivity().getComponent().getClassName());
        // The posted thumbnailUrl is a file URI, so its path names the local thumbnail that is
        // watched below.
        File thumb = new File(Uri.parse(runStartedService().thumbnailUrl()).getPath());

        await(() -> notified(R.string.post_ok_note) != null);
        // The latest-feed path lists this user's moments; index 0 is the one just posted, with the
        // caption as its transcription.
        Moment moment = items("/3/feed3/latest?userId=" + user.getObjectId()).get(0).moment();
        assertEquals("a happy accident", moment.getTranscription());
        assertTrue(moment.getThumbnailUrl().startsWith(server().baseUrl() + "/files/"));
        // The video is fetched from its URL and must match the picked file byte for byte.
        try (InputStream in = new URL(moment.getVideoUrl()).openStream()) {
            assertArrayEquals(Files.readAllBytes(video.toPath()), in.readAllBytes());
        }
        await(() -> !thumb.exists()); // the local thumbnail is removed; the picked video stays
        assertTrue(video.exists());
    }

    @Test
    public void pickedVideoThatIsTooLongIsRefused() throws Exception {
        ParseUser user = signUp();
        ActivityController<VideoRecorderActivity> controller = openRecorder(firstSuggestion(user), null);
        // A 20000 ms clip gets an alert whose message is upload_too_long formatted with 15.
        pick(controller, "20000");

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(ctx.getString(R.string.upload_too_long, 15), Shadows.shadowOf(alert).getMessage().toString());
    }

    @Test
    public void failedUploadLeavesARetryNotificationThatPostsAgain() throws Exception {
        ParseUser user = signUp();
        File thumb = new File(ctx.getCacheDir(), "retry.jpg");
        Files.write(thumb.toPath(), new byte[] {1, 2, 3});
        // The thumbnail exists but the video file does not, so the first run of the service fails.
        File video = new File(ctx.getFilesDir(), "gone.mp4"); // not there: the upload fails
        Intent post = SaveVideoIntentService.getLaunchIntent(ctx, MomentPostBody.builder()
                .termId(firstSuggestion(user).term().getId())
                .thumbnailUrl(Uri.fromFile(thumb).toString())
                .videoUrl(Uri.fromFile(video).toString())
                .build());
        // The service is built and run directly rather than taken from the started-service queue.
        Robolectric.buildService(SaveVideoIntentService.class, post).create().startCommand(0, 1);

        await(() -> notified(R.string.post_error_note) != null);
        // Writing the video before sending the error notification's content intent lets the retry
        // succeed. Sending it leaves a started service that runStartedService then runs.
        Files.write(video.toPath(), new byte[] {4, 5, 6});
        notified(R.string.post_error_note).contentIntent.send();
        runStartedService();

        await(() -> notified(R.string.post_ok_note) != null);
        // Exactly one moment means the failed first run posted nothing.
        assertEquals(1, items("/3/feed3/latest?userId=" + user.getObjectId()).size());
    }

    @Test
    public void achievementShowsTheDefinitionNumberNominatorAndSuggestionsThatOpenTheRecorder() throws Exception {
        ParseUser user = signUp();
        Item item = firstSuggestion(user);
        // The nominator's id is looked up on the server for alice.
        Avatar nominator = Avatar.createAvatar(server().userId("alice"), "alice", null, null);
        Activity achievement = Robolectric.buildActivity(RecordAchievementActivity.class,
                RecordAchievementActivity.getLaunchIntent(ctx, item, nominator)).setup().get();

        ViewGroup suggestions = achievement.findViewById(R.id.suggestions);
        // Waits for three suggestion views. The definition number must read 1st, and the
        // nominators container must be visible, since a nominator was passed.
        await(() -> suggestions.getChildCount() == 3);
        assertEquals("1st", ((TextView) achievement.findViewById(R.id.definition_number_text)).getText().toString());
        assertEquals(View.VISIBLE, achievement.findViewById(R.id.nominators_container).getVisibility());

        // Tapping the first suggestion must start the recorder.
        suggestions.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(achievement).getNextStartedActivity();
        assertEquals(VideoRecorderActivity.class.getName(), next.getComponent().getClassName());
    }

    // ---- fixtures ----

    private ParseUser signUp() throws Exception {
        // nanoTime gives each call a different username.
        server();
        ParseUser user = new ParseUser();
        user.setUsername("rec" + System.nanoTime());
        user.setPassword("pw");
        user.signUp();
        return user;
    }

    /** A term the app would suggest to the user, as the stand-in serves it. */
    private Item firstSuggestion(ParseUser user) throws Exception {
        // get(0) throws if the server suggests nothing.
        return items("/3/feed3/magic/create?limit=1&contentLang=en&userId=" + user.getObjectId()).get(0);
    }

    private ActivityController<VideoRecorderActivity> openRecorder(Item item, Avatar nominator) {
        // Built from the same launch intent the app uses; setup carries the activity through
        // create to resume.
        return Robolectric.buildActivity(VideoRecorderActivity.class,
                Navigator.getRecorderLaunchIntent(ctx, item, nominator, null)).setup();
    }

    /** Taps upload and answers the gallery with a small mp4 of the given duration (ms). */
    private File pick(ActivityController<VideoRecorderActivity> controller, String durationMs) throws Exception {
        VideoRecorderActivity recorder = controller.get();
        // The upload button must start an ACTION_PICK for a result, and that intent is taken from
        // the shadow.
        recorder.findViewById(R.id.uploadButton).performClick();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(recorder).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The recorder is paused while the picker would be in front and resumed after the result,
        // in the order the system uses.
        controller.pause();

        File video = new File(ctx.getFilesDir(), "clip" + System.nanoTime() + ".mp4");
        // A few fixed bytes make the clip a real file. Its duration, size, type and frame come
        // from the metadata registered below for the file's DataSource.
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        Uri uri = Uri.fromFile(video);
        DataSource source = DataSource.toDataSource(ctx, uri);
        // The duration string is what decides acceptance in these tests: "5000" is accepted and
        // "20000" refused.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, durationMs);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "480");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "480");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_MIMETYPE, "video/mp4");
        // One 48 by 48 frame at time 0, so a frame request for the clip at that time returns a
        // bitmap.
        ShadowMediaMetadataRetriever.addFrame(source, 0, Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888));
        Shadows.shadowOf(recorder).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        controller.resume();
        ShadowLooper.idleMainLooper();
        return video;
    }

    /** Runs the service the app last started, as the system would; returns what it posts. */
    private MomentPostBody runStartedService() {
        // getNextStartedService removes the intent, and assertNotNull fails when nothing was
        // started.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(started);
        // The service is created and sent one start command. The posted body is then read back
        // from the same intent's extras.
        Robolectric.buildService(SaveVideoIntentService.class, started).create().startCommand(0, 1);
        return Args.newExtractor(started).momentCreationBundle();
    }

    private Notification notified(int text) {
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : Shadows.shadowOf(nm).getAllNotifications()) {
            // Compares each posted notification's content text with the string resource.
            // String.valueOf turns a missing text into "null", so such a notification never
            // matches. Returns the first match or null.
            if (ctx.getString(text).equals(String.valueOf(Shadows.shadowOf(n).getContentText()))) return n;
        }
        return null;
    }

    /** Items as the stand-in serves them, read with the app's Gson. */
    private static List<Item> items(String path) throws Exception {
        // The response is read as UTF-8 and parsed with the app's Gson; the anonymous TypeToken
        // keeps the List<Item> element type.
        try (Reader in = new InputStreamReader(new URL(server().baseUrl() + path).openStream(), StandardCharsets.UTF_8)) {
            return Singletons.getGson().fromJson(in, new TypeToken<List<Item>>() {}.getType());
        }
    }
}
