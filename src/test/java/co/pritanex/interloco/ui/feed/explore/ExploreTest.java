/*
 * Signs up a user and opens MainActivity on its Explore content before each test. The tests then
 * click through collections, terms, shared links and the leaderboard. Server state is set up or
 * read back with plain HTTP calls that carry the user's session token, apart from the app.
 * Activities are opened with Screens.open, which pauses the resumed ones first. Each check waits
 * with await until the asynchronous loads have landed on screen.
 */
package co.pritanex.interloco.ui.feed.explore;

import static co.pritanex.interloco.Screens.nextStarted;
import static co.pritanex.interloco.Screens.open;
import static co.pritanex.interloco.Screens.openNext;
import static co.pritanex.interloco.Screens.row;
import static co.pritanex.interloco.Screens.shows;
import static co.pritanex.interloco.Screens.signUp;
import static co.pritanex.interloco.Screens.text;
import static co.pritanex.interloco.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import co.pritanex.interloco.AppTest;
import co.pritanex.interloco.R;
import co.pritanex.interloco.SayWhatApplication;
import co.pritanex.interloco.data.network.api.body.ShareCreationPostBody;
import co.pritanex.interloco.data.store.MomentStore;
import co.pritanex.interloco.ui.feed.collections.detail.CollectionDetailActivity;
import co.pritanex.interloco.ui.feed.leaderboard.LeaderboardFeedActivity;
import co.pritanex.interloco.ui.feed.termpage.TermPageFeedActivity;
import co.pritanex.interloco.ui.main.MainActivity;
import co.pritanex.interloco.ui.record.VideoRecorderActivity;
import co.pritanex.interloco.utils.UserUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

public class ExploreTest extends AppTest {

    private MainActivity main;

    @Before
    public void signInAndOpenExplore() throws Exception {
        server();
        signUp("explorer");
        main = openExplore();
    }

    /**
     * Passing a null intent starts MainActivity as a launcher would; the "Senses" row appearing
     * shows that the categories have loaded.
     */
    private static MainActivity openExplore() throws InterruptedException {
        MainActivity main = open(MainActivity.class, null);
        await(() -> text(main.getWindow().getDecorView(), "Senses") != null);
        return main;
    }

    private Activity openCollection(String name) throws Exception {
        // Clicks the collection's title row; openNext then builds the activity that the click
        // started.
        text(main.getWindow().getDecorView(), name).performClick();
        Activity collection = openNext(main);
        assertEquals(CollectionDetailActivity.class, collection.getClass());
        return collection;
    }

    @Test
    public void exploreListsTheServersCategoriesAndMarksAnUpdatedCollectionAsNew() throws Exception {
        View screen = main.getWindow().getDecorView();
        assertNotNull(text(screen, "Moods"));
        assertNotNull(text(screen, "Words"));
        assertNotNull(text(screen, "Loanwords"));
        // the system category is no row of its own: its first collection is the header's button
        assertNull(text(screen, "system"));
        // This header button stands in the place of the system category's row.
        assertTrue(main.findViewById(R.id.ourCommunity).isShown());
        // Before any change on the server, the Senses row has no new marker.
        assertFalse(shows(row(screen, "Senses"), R.id.newlyUpdatedIndicator));

        // someone adds a term to Senses; the next visit marks it, and only it, as new
        call("POST", "collection/c-senses/term/t-hygge");
        // A second MainActivity is opened over the first, which loads the categories again and
        // compares them with the previous visit.
        View again = openExplore().getWindow().getDecorView();
        // Waited for because the marker appears only after the categories load.
        await(() -> shows(row(again, "Senses"), R.id.newlyUpdatedIndicator));
        assertFalse(shows(row(again, "Loanwords"), R.id.newlyUpdatedIndicator));
    }

    @Test
    public void followingACollectionIsKept() throws Exception {
        Activity collection = openCollection("Loanwords");
        assertEquals("Borrowed from other languages",
                ((TextView) collection.findViewById(R.id.description)).getText().toString());
        // The share item starts a chooser whose EXTRA_INTENT holds the send intent carrying the
        // link text.
        Shadows.shadowOf(collection).clickMenuItem(R.id.action_share);
        Intent chooser = Shadows.shadowOf(collection).getNextStartedActivity();
        assertEquals("http://mobile-app.example/collection/c-loanwords",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        collection.findViewById(R.id.action_follow).performClick();
        // The follow request is asynchronous, so the server's list of followed collections is
        // polled until it holds the id.
        await(() -> followedOnServer("c-loanwords"));

        // back on the screen later
        Activity back = open(CollectionDetailActivity.class, collection.getIntent());
        // The new activity reads the follow state from the server, so the switch turns on only
        // after that load.
        await(() -> ((CompoundButton) back.findViewById(R.id.follow)).isChecked());

        back.findViewById(R.id.action_follow).performClick();
        // The switch clears at once on the click, before the server has confirmed the unfollow.
        assertFalse(((CompoundButton) back.findViewById(R.id.follow)).isChecked());
        await(() -> !followedOnServer("c-loanwords"));
    }

    private static boolean followedOnServer(String collectionId) {
        // The id is matched with its quotes, so it matches the whole JSON string value rather than
        // part of a longer id.
        return call("GET", "user/collection").contains('"' + collectionId + '"');
    }

    /** A request to the stand-in as the signed-in user, outside the app. */
    private static String call(String method, String path) {
        try {
            // Paths are resolved under the server's "/3/" prefix, e.g. "user/collection" becomes
            // baseUrl + "/3/user/collection".
            HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + "/3/" + path).openConnection();
            c.setRequestMethod(method);
            // The header carries the session token of the user signed in within the app, so the
            // server sees the same user.
            c.setRequestProperty("application-token", UserUtils.sessionToken());
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // HttpURLConnection throws IOException for an error status too; wrapping it in
            // AssertionError fails the test and lets the lambdas passed to await call this method
            // without a checked exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void aTermAddedInACollectionsTermsTabAppearsThere() throws Exception {
        Activity collection = openCollection("Internet slang");
        // The root view of the window lets type reach the first edit field anywhere on the screen.
        View terms = collection.findViewById(R.id.searchView).getRootView();
        // The time suffix makes the term new on every run, so it is offered for adding rather than
        // found.
        String word = "yeet" + System.nanoTime();
        type(terms, word);
        // An add icon marks a term that is not in the collection yet.
        await(() -> shows(row(terms, word), R.id.add_icon));
        row(terms, word).performClick();
        // After adding, the row shows the term's moment count instead of the add icon.
        await(() -> shows(row(terms, word), R.id.moment_count));

        // an existing term that is not in the collection yet is offered for adding too
        type(terms, "petrichor");
        await(() -> shows(row(terms, "petrichor"), R.id.add_icon));
        row(terms, "petrichor").performClick();
        await(() -> shows(row(terms, "petrichor"), R.id.moment_count));

        // An empty search shows the collection's own terms, which must now include both additions.
        type(terms, "");
        await(() -> row(terms, word) != null && row(terms, "petrichor") != null);
        // Lets pending list updates settle before the row is clicked.
        ShadowLooper.idleMainLooper();
        row(terms, "petrichor").performClick();
        assertEquals(TermPageFeedActivity.class.getName(), nextStarted(collection));
    }

    @Test
    public void aSharedLinkOpensItsTermPage() throws Exception {
        // The share is created through the app's own store and the server's link is taken from the
        // first result.
        String url = SayWhatApplication.get().getObjectGraph().get(MomentStore.class)
                .share("m-ghosting-bob", new ShareCreationPostBody()).toBlocking().first().getUrl();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Resolving through the package manager checks that the manifest's intent filter sends
        // this link to the term page.
        assertEquals(TermPageFeedActivity.class.getName(),
                main.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        TermPageFeedActivity page = open(TermPageFeedActivity.class, link);
        // The page has loaded once the term and the moment's creator are both shown.
        await(() -> text(page.getWindow().getDecorView(), "ghosting") != null
                && text(page.getWindow().getDecorView(), "Bob") != null);
        page.findViewById(R.id.create_video).performClick();
        assertEquals(VideoRecorderActivity.class.getName(), nextStarted(page));

        TermPageFeedActivity bad = open(TermPageFeedActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://sharelink.example/v/x?s=nosuchshare")));
        // An unknown share id makes the page start MainActivity, found by polling the started
        // intents.
        await(() -> MainActivity.class.getName().equals(nextStarted(bad)));
    }

    @Test
    public void theLeaderboardRanksVideosAndItsDefineButtonOpensTheCreateTab() throws Exception {
        main.findViewById(R.id.leaderboard).performClick();
        Activity board = openNext(main);
        assertEquals(LeaderboardFeedActivity.class, board.getClass());
        // The rank label "1st" appears once the leaderboard has loaded.
        await(() -> text(board.getWindow().getDecorView(), "1st") != null);

        board.findViewById(R.id.define_fab).performClick();
        Intent create = Shadows.shadowOf(board).getNextStartedActivity();
        // The intent from the define button is opened as a new MainActivity.
        MainActivity tabs = open(MainActivity.class, create);
        // Index 1 is the second tab of the pager, the one the define button asks for.
        assertEquals(1, ((ViewPager) tabs.findViewById(R.id.pager)).getCurrentItem());
    }
}
