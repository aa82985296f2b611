/*
 * Runs MainActivity as reached from MainLoginDispatchActivity for a freshly signed-up user. Every
 * activity is held in a Screens instance, so it can be paused, stopped and destroyed between
 * launches. The tests cover the five-tab pager and restoring the last tab, a language change
 * reloading the home feed, the unseen badge on the notifications tab, and the search, invite and
 * privacy entries. They also cover the update dialog driven by the currentVersion and minVersion
 * config keys. Teardown closes every screen and sets both keys back to zero, so no update offer
 * carries over into a later test.
 */
package co.pritanex.interloco.ui.main;

import static co.pritanex.interloco.ui.main.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import co.pritanex.interloco.AppTest;
import co.pritanex.interloco.BuildConfig;
import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.common.activity.WebActivity;
import co.pritanex.interloco.ui.feed.create.CreateFeedFragment;
import co.pritanex.interloco.ui.feed.explore.ExploreFeedFragment;
import co.pritanex.interloco.ui.feed.home.HomeFeedFragment;
import co.pritanex.interloco.ui.interaction.InteractionListFragment;
import co.pritanex.interloco.ui.profile.ProfileFragment;
import co.pritanex.interloco.ui.search.SearchActivity;

import com.commonsware.cwac.pager.v4.ArrayPagerAdapter;
import com.parse.ParseUser;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;

/** The main screen's jobs, signed in, from the launcher, against the backend stand-in. */
@GraphicsMode(GraphicsMode.Mode.LEGACY) // the badge is read from the text its drawable draws
public class MainScreenTest extends AppTest {

    /**
     * One above the running build's version code, so the config names a version newer than the
     * app.
     */
    private static final int NEWER = BuildConfig.VERSION_CODE + 1;

    /**
     * A new one for each test instance; launch and the privacy check start activities through it
     * so closeAll can end them.
     */
    private final Screens screens = new Screens();
    private String name;

    @Before
    public void signUp() throws Exception {
        server();
        // nanoTime modulo 100000000 keeps at most eight digits, giving names such as eve12345678,
        // so each test signs up a name the server has not seen.
        name = "eve" + System.nanoTime() % 100000000;
        ParseUser user = new ParseUser();
        user.setUsername(name);
        user.setPassword("secret1");
        // Parse's signUp also makes this user the current one, which launch relies on to go
        // straight past sign-in to the main screen.
        user.signUp();
    }

    @After
    public void closeScreens() throws Exception {
        screens.closeAll();
        // Reset after closing so the versions set by the update tests do not reach the next test's
        // launch.
        server().setConfig("currentVersion", 0);
        server().setConfig("minVersion", 0);
    }

    @Test
    public void fiveTabsInOrderTheUsersNameInTheDrawerAndTheLastTabChosenRestored() throws Exception {
        MainActivity main = launch();
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        assertEquals(2, pager.getCurrentItem()); // explore, the first time
        ArrayPagerAdapter<?> pages = (ArrayPagerAdapter<?>) pager.getAdapter();
        Class<?>[] kinds = {HomeFeedFragment.class, CreateFeedFragment.class, ExploreFeedFragment.class,
                InteractionListFragment.class, ProfileFragment.class};
        for (int i = 0; i < kinds.length; i++) {
            // getExistingFragment returns the fragment made for each position, so the five pages
            // must exist in the order home, create, explore, notifications, profile.
            assertEquals(kinds[i], pages.getExistingFragment(i).getClass());
        }
        await(() -> shows(main.findViewById(R.id.navigation), name));

        // Selecting tab 4 must also set the action bar title to the fifth entry of
        // main_tabs_titles.
        tabs(main).getTabAt(4).select();
        assertEquals(Arrays.asList(main.getResources().getStringArray(R.array.main_tabs_titles)).get(4),
                main.getSupportActionBar().getTitle());
        // Closing destroys the activity before relaunching, so the new MainActivity opening on tab
        // 4 shows the choice outlives the activity instance.
        screens.closeAll();
        assertEquals(4, ((ViewPager) launch().findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void choosingSpanishReloadsTheHomeFeedInSpanish() throws Exception {
        MainActivity main = launch();
        tabs(main).getTabAt(0).select();
        // the pager may give the page a new view, so each look takes the page's current one
        await(() -> firstTitle(page(main, 0).getView()) != null); // the first load has landed
        // After this reload the first title must not be sobremesa, so a later sobremesa can only
        // come from the language change.
        page(main, 0).getView().findViewById(R.id.filter_new).performClick();
        ShadowLooper.idleMainLooper(); // the list turns its loading indicator on in a posted task
        // Waiting for isRefreshing to turn false only means something after the idle above;
        // without it the indicator might not be on yet and the wait would pass at once.
        await(() -> !((SwipeRefreshLayout) page(main, 0).getView().findViewById(R.id.ptr_layout)).isRefreshing());
        assertTrue(!"sobremesa".equals(firstTitle(page(main, 0).getView())));

        // performIdentifierAction runs the drawer's handler for nav_spanish as a tap would.
        drawer(main).getMenu().performIdentifierAction(R.id.nav_spanish, 0);
        await(() -> "sobremesa".equals(firstTitle(page(main, 0).getView())));
    }

    @Test
    public void theBadgeShowsTheServersUnseenCountAndOpeningTheTabClearsIt() throws Exception {
        String me = ParseUser.getCurrentUser().getObjectId();
        // Signs in as bob so the poke is sent to the new user from a different account.
        ParseUser.logIn("bob", "bob123");
        // Goes straight to the server rather than through the app, so the count on the badge can
        // only come from the server.
        HttpURLConnection poke = (HttpURLConnection) new URL(server().baseUrl() + "/3/poke/user/" + me).openConnection();
        poke.setRequestMethod("POST");
        poke.setRequestProperty("application-token", ParseUser.getCurrentUser().getSessionToken());
        assertEquals(200, poke.getResponseCode());
        // Signs the new user back in before launching, so the main screen loads that user's unseen
        // count.
        ParseUser.logIn(name, "secret1");

        MainActivity main = launch();
        TabLayout.Tab notifications = tabs(main).getTabAt(3);
        // Tab 3 is notifications; the single poke should make the badge draw the text 1.
        await(() -> "1".equals(badge(notifications)));
        notifications.select();
        // Checked without waiting, so selecting the tab must clear the badge at once.
        assertNull(badge(notifications));
    }

    @Test
    public void searchInviteAndPrivacyOpenTheirScreens() throws Exception {
        MainActivity main = launch();
        // clickMenuItem runs the activity's options-item handling for the item without a real
        // menu.
        Shadows.shadowOf(main).clickMenuItem(R.id.action_search);
        assertEquals(SearchActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Shadows.shadowOf(main).clickMenuItem(R.id.action_invite_friends);
        // The invite goes through a chooser, so the actual share intent is its EXTRA_INTENT, which
        // carries the invite message as EXTRA_TEXT.
        Intent chooser = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(main.getString(R.string.invite_friends_message),
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        drawer(main).getMenu().performIdentifierAction(R.id.nav_privacy, 0);
        // startNext builds WebActivity from the intent the drawer item queued, so its title and
        // URL come from that intent.
        Activity web = screens.startNext(main);
        assertEquals(WebActivity.class, web.getClass());
        assertEquals("Privacy", web.getTitle());
        // The URL is read from the WebView's shadow, which records what loadUrl was given.
        assertEquals("http://mobile-app.example/privacy",
                Shadows.shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void aNewerVersionInTheConfigIsOfferedAndItsDownloadGoesToTheDownloadManager() throws Exception {
        server().setConfig("currentVersion", NEWER);
        MainActivity main = launch();
        // The dialog is looked up by its fragment tag on each check until it appears.
        await(() -> updateDialog(main) != null);
        updateDialog(main).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the click's posted work run before the download manager is read.
        ShadowLooper.idleMainLooper();

        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = Shadows.shadowOf(downloads);
        // Exactly one request must be queued, and its URI is the APK path on the server's own base
        // URL.
        assertEquals(1, shadow.getRequestCount());
        DownloadManager.Request request = shadow.getRequest(0);
        assertEquals(server().baseUrl() + "/files/Interloco.apk", Shadows.shadowOf(request).getUri().toString());
    }

    @Test
    public void anIgnoredVersionIsNotOfferedAgainUnlessItIsBelowTheMinimum() throws Exception {
        server().setConfig("currentVersion", NEWER);
        MainActivity main = launch();
        await(() -> updateDialog(main) != null);
        // The negative button ignores this version: the dialog must close, and the next launch
        // must not offer the same version again.
        updateDialog(main).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(updateDialog(main));
        screens.closeAll();

        MainActivity again = launch();
        // The ignored version still equals currentVersion here, so relaunching must show no
        // dialog.
        assertNull(updateDialog(again));
        screens.closeAll();

        // Raising minVersion to the ignored version makes the update required, which overrides the
        // earlier ignore.
        server().setConfig("minVersion", NEWER);
        MainActivity hard = launch();
        await(() -> updateDialog(hard) != null);
        // the required update: refusing it closes the app
        updateDialog(hard).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(hard.isFinishing());
    }

    /** Opens the launcher, which goes on to the main screen for the signed-in user. */
    private MainActivity launch() throws Exception {
        // The dispatcher is started with no intent and stays open in screens; startNext then
        // builds the main screen it queued.
        return (MainActivity) screens.startNext(screens.start(MainLoginDispatchActivity.class, null));
    }

    private static TabLayout tabs(MainActivity main) {
        return (TabLayout) main.findViewById(R.id.tabs);
    }

    private static NavigationView drawer(MainActivity main) {
        return (NavigationView) main.findViewById(R.id.navigation);
    }

    private static Fragment page(MainActivity main, int position) {
        return ((ArrayPagerAdapter<?>) ((ViewPager) main.findViewById(R.id.pager)).getAdapter())
                .getExistingFragment(position);
    }

    private static String firstTitle(View feed) {
        TextView title = (TextView) feed.findViewById(R.id.title);
        // Null when the feed has no title view yet, for example before its first load, which is
        // what the waits above test for.
        return title == null ? null : title.getText().toString();
    }

    /** The count the tab's badge draws, or null when it draws none. */
    private static String badge(TabLayout.Tab tab) {
        Drawable icon = tab.getIcon();
        // A fresh bitmap on each call, so the shadow canvas's text history holds only this one
        // drawing.
        Canvas canvas = new Canvas(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888));
        icon.setBounds(0, 0, 48, 48);
        icon.draw(canvas);
        ShadowCanvas drawn = Shadows.shadowOf(canvas);
        // In legacy graphics mode the shadow canvas records drawText calls: the first recorded
        // text is the count, and none recorded means no badge is drawn.
        return drawn.getTextHistoryCount() == 0 ? null : drawn.getDrawnTextEvent(0).text;
    }

    private static AlertDialog updateDialog(MainActivity main) {
        // Null before the update dialog fragment is shown, or once it has been dismissed and
        // removed.
        DialogFragment f = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("AppUpdateDialog");
        return f == null ? null : (AlertDialog) f.getDialog();
    }
}
