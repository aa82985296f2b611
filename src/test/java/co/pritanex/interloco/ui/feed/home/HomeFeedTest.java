/*
 * Covers the home feed cards end to end on a screen tall enough to hold a whole page. Fixtures
 * from Cards sign users up, post moments through the app's store and start MainActivity on its
 * home tab. closeAll ends those activities after each test. Each test clicks a card or its header,
 * then checks what the card shows, which activity it starts, or the state that the stub server
 * reports through its own accessors or feed URLs. newestCard and shows hold the waiting logic the
 * tests share.
 */
package co.pritanex.interloco.ui.feed.home;

import static co.pritanex.interloco.Screens.nextStarted;
import static co.pritanex.interloco.Screens.row;
import static co.pritanex.interloco.ui.feed.Cards.card;
import static co.pritanex.interloco.ui.feed.Cards.closeAll;
import static co.pritanex.interloco.ui.feed.Cards.home;
import static co.pritanex.interloco.ui.feed.Cards.post;
import static co.pritanex.interloco.ui.feed.Cards.signUp;
import static co.pritanex.interloco.ui.feed.Cards.startMain;
import static co.pritanex.interloco.ui.feed.Cards.text;
import static co.pritanex.interloco.ui.feed.Cards.videoUrl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import co.pritanex.interloco.AppTest;
import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.model.Moment;
import co.pritanex.interloco.ui.feed.collections.detail.CollectionDetailActivity;
import co.pritanex.interloco.ui.feed.termpage.TermPageFeedActivity;
import co.pritanex.interloco.ui.main.MainActivity;
import co.pritanex.interloco.ui.profile.ProfileActivity;
import co.pritanex.interloco.ui.profile.ProfileFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubserver.StubServer;

/** A screen tall enough to lay out a whole page of cards. */
@Config(qualifiers = "w360dp-h6000dp")
public class HomeFeedTest extends AppTest {

    @After
    public void closeActivities() {
        // Ends the MainActivities started by the test so they drop off the app's static event bus
        // before the next test.
        closeAll();
    }

    @Test
    public void bestHotAndNewEachShowTheServersOrderAndTheChoiceIsKeptForTheNextStart() throws Exception {
        server();
        signUp("reader");
        MainActivity main = startMain();
        RecyclerView list = home(main).getRecyclerView();
        await(() -> list.getChildCount() > 2);

        // The feed first shown is the featured one; its cards are checked against the server's
        // featured feed.
        List<String> best = shows(list, "featured");
        List<String> hot = null;
        // The first pass clicks Hot and records that feed; the second clicks New, whose feed is
        // read after the loop.
        for (int tab : new int[]{R.id.filter_hot, R.id.filter_new}) {
            // Lets the previous load finish before the header is clicked, as its child views may
            // be replaced by it.
            ShadowLooper.idleMainLooper();
            list.getChildAt(0).findViewById(tab).performClick();
            if (hot == null) hot = shows(list, "hottest");
        }
        List<String> latest = shows(list, "latest");
        // Different orders show that each filter loads its own feed rather than showing the same
        // cards again.
        assertNotEquals(best, hot);
        assertNotEquals(hot, latest);

        // Ends the first MainActivity so the next start only has the kept choice to go on.
        closeAll();
        RecyclerView again = home(startMain()).getRecyclerView();
        await(() -> again.getChildCount() > 2);
        // The New filter is still selected after a fresh start, so the choice was saved outside
        // the activity.
        assertTrue(again.getChildAt(0).findViewById(R.id.filter_new).isSelected());
        shows(again, "latest");
    }

    @Test
    public void aNiceVoteChangesTheCountOnTheCardAndOnTheServerAndASecondPressUndoesIt() throws Exception {
        StubServer server = server();
        signUp("poster");
        Moment moment = post("vote " + System.nanoTime());
        signUp("voter");
        View card = newestCard(moment);
        View nice = card.findViewById(R.id.like);
        // The moment is new, so it starts without likes.
        assertEquals("0 likes", text(card, R.id.like_count));

        nice.performClick();
        // The count and the selected state change at once, before the server answers.
        assertEquals("1 likes", text(card, R.id.like_count));
        assertTrue(nice.isSelected());
        // The server's niceCount is polled because the vote request is sent asynchronously.
        await(() -> server.moment(moment.getId()).get("niceCount").getAsInt() == 1);

        // Lets the first vote's work finish before the second press, which should undo it.
        ShadowLooper.idleMainLooper();
        nice.performClick();
        assertEquals("0 likes", text(card, R.id.like_count));
        assertFalse(nice.isSelected());
        await(() -> server.moment(moment.getId()).get("niceCount").getAsInt() == 0);
    }

    @Test
    public void theFlagMenuItemOfACardReachesTheServer() throws Exception {
        StubServer server = server();
        signUp("poster");
        Moment moment = post("flag me " + System.nanoTime());
        signUp("flagger");
        newestCard(moment).findViewById(R.id.more).performClick();
        // Runs the main thread's pending tasks so the dialog opened by the more button is shown.
        ShadowLooper.idleMainLooper();

        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The dialog's first item must be the app's flag label before it is clicked.
        assertEquals(menu.getContext().getString(R.string.flag), menu.getAdapter().getItem(0).toString());
        // Clicking position 0 chooses the flag item; the server's flag count for the moment should
        // then reach 1.
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        await(() -> server.flagCount(moment.getId()) == 1);
    }

    @Test
    public void theFlagMenuItemOfACardOnTheProfileTabReachesTheServer() throws Exception {
        StubServer server = server();
        signUp("poster");
        Moment moment = post("flag mine " + System.nanoTime());
        MainActivity main = startMain();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(4).select();
        // Searches the fragment manager for ProfileFragment, which is created when tab 4 is
        // selected; if several match, the last one is kept.
        ProfileFragment profile = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProfileFragment) profile = (ProfileFragment) f;
        }
        RecyclerView list = profile.getRecyclerView();
        // The poster views their own profile, so their new moment should appear in its list.
        await(() -> card(list, moment.getTranscription()) != null);
        card(list, moment.getTranscription()).findViewById(R.id.more).performClick();
        ShadowLooper.idleMainLooper();

        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        await(() -> server.flagCount(moment.getId()) == 1);
    }

    @Test
    public void aCardOpensItsCreatorTermAndCollectionAndSharesTheServersLink() throws Exception {
        server();
        signUp("reader");
        MainActivity main = startMain();
        RecyclerView list = home(main).getRecyclerView();
        // row finds the card that holds the text "serendipity", seeded on the server, and returns
        // the whole card.
        await(() -> row(list, "serendipity") != null);
        View card = row(list, "serendipity");

        card.findViewById(R.id.username).performClick();
        // nextStarted removes the intent it reads, so each later check sees only the start that
        // followed the click before it.
        assertEquals(ProfileActivity.class.getName(), nextStarted(main));
        // Lets the main thread settle between clicks so one click's work does not spill into the
        // next check.
        ShadowLooper.idleMainLooper();
        card.findViewById(R.id.term_container).performClick();
        assertEquals(TermPageFeedActivity.class.getName(), nextStarted(main));
        TextView collections = (TextView) card.findViewById(R.id.collections);
        ((Spannable) collections.getText()).getSpans(0, collections.length(), ClickableSpan.class)[0].onClick(collections);
        // The first clickable span in the collections text opens that collection; the span's
        // onClick is called directly.
        assertEquals(CollectionDetailActivity.class.getName(), nextStarted(main));

        ShadowLooper.idleMainLooper();
        card.findViewById(R.id.share).performClick();
        // The share link is fetched before the chooser starts; peek waits for it without removing
        // the intent, which the next line then takes.
        await(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Intent chooser = Shadows.shadowOf(main).getNextStartedActivity();
        // Only the prefix is checked, as the query value after "s=" is set by the server for each
        // share.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("http://sharelink.example/v/m-serendipity-bob?s="));
    }

    @Test
    public void theVisibleCardPlaysItsVideoCountsItsLoopsAndReportsTheWatches() throws Exception {
        StubServer server = server();
        signUp("poster");
        String caption = "loop " + System.nanoTime();
        // Registers the video URL with ShadowMediaPlayer as a 1000 ms clip with no preparation
        // delay, so that player can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(videoUrl(caption)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        Moment moment = post(caption);
        signUp("watcher");
        View card = newestCard(moment);

        // Each second of main-looper time plays the 1000 ms clip through once, so three iterations
        // give three loops.
        for (int loop = 1; loop <= 3; loop++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        // The card counts every loop played, here 1 + 1 + 1 = 3.
        assertEquals("3 loops", text(card, R.id.view_count));
        // Reports go out after 1, then 2 more loops.
        await(() -> server.moment(moment.getId()).get("viewCount").getAsInt() == 3);
        // the card drawn again from the list's item shows the loops played
        RecyclerView list = (RecyclerView) card.getParent();
        // Rebinding every item makes the card draw again from the list's item data rather than
        // from the view's current text.
        list.getAdapter().notifyDataSetChanged();
        // Runs the rebinding and layout that notifyDataSetChanged posted.
        ShadowLooper.idleMainLooper();
        // The card is looked up again because rebinding may have placed the moment in a different
        // child view.
        assertEquals("3 loops", text(card(list, moment.getTranscription()), R.id.view_count));
    }

    /** Opens the home tab on New, where the moment just posted is the first card. */
    private View newestCard(Moment moment) throws Exception {
        RecyclerView list = home(startMain()).getRecyclerView();
        await(() -> list.getChildCount() > 2);
        list.getChildAt(0).findViewById(R.id.filter_new).performClick();
        // Waits until the moment's card is child 1, directly under the header in child 0, which on
        // New means it is the newest card.
        await(() -> card(list, moment.getTranscription()) == list.getChildAt(1));
        return list.getChildAt(1);
    }

    /** Waits until the cards on screen are the first of the server's feed, and returns them. */
    private List<String> shows(RecyclerView list, String feed) throws Exception {
        List<String> server = new ArrayList<>();
        JsonArray items;
        // Reads the first 25 items of the named feed straight from the stub server, outside the
        // app.
        try (InputStreamReader in = new InputStreamReader(
                new URL("http://127.0.0.1:8089/3/feed3/" + feed + "?contentLang=en&skip=0&limit=25").openStream())) {
            items = JsonParser.parseReader(in).getAsJsonArray();
        }
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            // Each item is labelled "term title by creator", the same form the cards are read into
            // below.
            server.add(item.getAsJsonObject("term").get("title").getAsString() + " by "
                    + item.getAsJsonObject("moment").getAsJsonObject("creator").get("username").getAsString());
        }
        List<String> shown = new ArrayList<>();
        try {
            await(() -> {
                shown.clear();
                for (int i = 0; i < list.getChildCount(); i++) {
                    TextView title = (TextView) list.getChildAt(i).findViewById(R.id.title);
                    // Children without a title view are skipped; the header row has none.
                    if (title != null) shown.add(title.getText() + " by " + text(list.getChildAt(i), R.id.username));
                }
                // The cards on screen must be at least two and equal the server's list up to their
                // own count, e.g. shown [A, B] against server [A, B, C] matches subList(0, 2).
                return shown.size() >= 2 && shown.equals(server.subList(0, Math.min(server.size(), shown.size())));
            });
        } catch (AssertionError e) {
            // If the wait fails with an AssertionError, it is replaced by one that names the feed
            // and prints both lists.
            throw new AssertionError(feed + ": shows " + shown + ", the server has " + server);
        }
        return shown;
    }
}
