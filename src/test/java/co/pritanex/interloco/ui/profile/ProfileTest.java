/*
 * Covers following and profile editing against the StubServer. One test follows a user from their
 * profile, then checks the follower count, both fave lists and the row that opens a profile. The
 * other saves a headline from the main screen's profile tab, then uploads a picked avatar and
 * compares the stored bytes.
 */
package co.pritanex.interloco.ui.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import co.pritanex.interloco.AppTest;
import co.pritanex.interloco.R;
import co.pritanex.interloco.Screens;
import co.pritanex.interloco.ui.fave.list.FaveListActivity;
import co.pritanex.interloco.ui.main.MainActivity;

import com.parse.ParseUser;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

public class ProfileTest extends AppTest {

    @Test
    public void followingAUserRaisesTheirFollowersAndListsThemBothWays() throws Exception {
        StubServer server = server();
        ParseUser ann = Screens.signUp("ann");
        // bob, signed up last, is the current user and does the following.
        ParseUser bob = Screens.signUp("bob");

        Activity profile = Robolectric.buildActivity(ProfileActivity.class,
                ProfileActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), ann.getObjectId())).setup().get();
        TextView followers = profile.findViewById(R.id.faved_count);
        // The count is matched by its leading digit, going from 0 to 1 after the fave button; the
        // server must also hold an interaction for ann.
        await(() -> followers.getText().toString().startsWith("0"));
        profile.findViewById(R.id.fave_button).performClick();
        await(() -> followers.getText().toString().startsWith("1"));
        await(() -> !server.interactions(ann.getObjectId()).isEmpty());

        // The boolean picks the list: false lists ann's followers, where bob appears, and true
        // lists whom bob follows, where ann appears.
        View annFollowers = list(FaveListActivity.getLaunchIntent(profile, ann.getObjectId(), false)).getWindow().getDecorView();
        await(() -> Screens.text(annFollowers, bob.getUsername()) != null);
        Activity bobFollowing = list(FaveListActivity.getLaunchIntent(profile, bob.getObjectId(), true));
        await(() -> Screens.text(bobFollowing.getWindow().getDecorView(), ann.getUsername()) != null);

        Screens.row(bobFollowing.getWindow().getDecorView(), ann.getUsername()).performClick();
        // Tapping ann's row starts ProfileActivity with her id in the USER_ID extra.
        Intent next = Shadows.shadowOf(bobFollowing).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ann.getObjectId(), next.getStringExtra("USER_ID"));
    }

    @Test
    public void aSavedHeadlineIsOnTheProfileAndThePickedAvatarIsUploadedAsItsImage() throws Exception {
        StubServer server = server();
        Screens.signUp("cy");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = main.get();
        TabLayout tabs = (TabLayout) home.findViewById(R.id.tabs);
        // Tab index 4 is selected and the looper idled so the tab's fragment is attached. That
        // fragment is then found by the tag "5" and awaited until it shows the current username.
        tabs.getTabAt(4).select();
        ShadowLooper.idleMainLooper();
        Fragment profile = home.getSupportFragmentManager().findFragmentByTag("5");
        await(() -> Screens.text(profile.getView(), ParseUser.getCurrentUser().getUsername()) != null);

        Activity edit = openEdit(home);
        EditText headline = edit.findViewById(R.id.edit);
        headline.setText("Poet of small words");
        // Saving through the menu finishes the edit screen at once.
        Shadows.shadowOf(edit).clickMenuItem(R.id.action_profile_save);
        assertTrue(edit.isFinishing());
        // the profile tab hands its profile, now with the saved headline, to the next edit screen
        Activity[] reopened = new Activity[1];
        // Each try opens a fresh edit screen from the profile tab until one shows the saved
        // headline. The array keeps the last one opened so it can be used outside the lambda.
        await(() -> ((EditText) (reopened[0] = openEdit(home)).findViewById(R.id.edit)).getText().toString()
                .equals("Poet of small words"));
        Activity again = reopened[0];

        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.jpg");
        // A small file of fixed bytes is written as the picked image, so the upload can be
        // compared byte for byte.
        Files.write(picked.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        again.findViewById(R.id.avatar).performClick();
        Intent chooser = Shadows.shadowOf(again).getNextStartedActivity();
        // The chooser intent is answered with RESULT_OK and the file's URI.
        Shadows.shadowOf(again).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        View uploading = again.findViewById(R.id.avatar_progress_bar);
        assertEquals(View.VISIBLE, uploading.getVisibility());
        await(() -> uploading.getVisibility() != View.VISIBLE);
        // fetch reloads the user from the server, so avatarUrl is the saved value. The URL's last
        // path segment names the file in the server's files directory; a URL ending in /files/abc
        // is read from abc there.
        String url = ParseUser.getCurrentUser().fetch().getString("avatarUrl");
        assertTrue(url.startsWith(server.baseUrl() + "/files/"));
        assertArrayEquals(Files.readAllBytes(picked.toPath()),
                Files.readAllBytes(server.filesDir().resolve(url.substring(url.lastIndexOf('/') + 1))));
    }

    /** The profile tab's menu Edit, and the edit screen that MainActivity opens for it. */
    private static Activity openEdit(MainActivity home) {
        // clickMenuItem runs the edit item. The intent it starts is then taken from the shadow,
        // checked to target ProfileEditActivity, and built into a set-up activity.
        Shadows.shadowOf(home).clickMenuItem(R.id.action_profile_edit);
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(ProfileEditActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ProfileEditActivity.class, next).setup().get();
    }

    private static Activity list(Intent intent) {
        return Robolectric.buildActivity(FaveListActivity.class, intent).setup().get();
    }
}
