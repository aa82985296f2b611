/*
 * Drives the app's search screens end to end under Robolectric, each test run as a newly signed-up
 * "searcher" user. The term tests reach the Create tab through createTab, type into its search box
 * and wait for rows to appear or vanish. They judge each row by whether it shows the add icon (no
 * exact match yet) or a moment count (an existing term). The user test opens SearchActivity from
 * the main menu and queries its second page; each test ends by checking which activity a row click
 * starts.
 */
package co.pritanex.interloco.ui.search;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;

import co.pritanex.interloco.AppTest;
import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.feed.termpage.TermPageFeedActivity;
import co.pritanex.interloco.ui.main.MainActivity;
import co.pritanex.interloco.ui.profile.ProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

public class SearchTest extends AppTest {

    @Before
    public void signIn() throws Exception {
        server();
        signUp("searcher");
    }

    /** The Create tab of the main screen, which opens on the wanted terms. */
    private static View createTab(MainActivity main) throws InterruptedException {
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
        // The search box's root view holds the whole tab, so rows and texts are looked up from
        // there.
        View tab = main.findViewById(R.id.searchView).getRootView();
        // "wanderlust" being listed marks the wanted terms as loaded, before anything is typed.
        await(() -> text(tab, "wanderlust") != null);
        return tab;
    }

    @Test
    public void aSearchListsMatchingTermsAndOffersAddTermOnlyWhenNoneMatchesExactly() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        View tab = createTab(main);

        type(tab, "hyg");
        await(() -> row(tab, "hyg") != null); // the wanted terms shown before may hold hygge too
        // "hyg" matches no term exactly, so its own row offers adding it, while the partial match
        // hygge does not.
        assertTrue(shows(row(tab, "hyg"), R.id.add_icon));
        assertFalse(shows(row(tab, "hygge"), R.id.add_icon));
        assertNull(text(tab, "wanderlust"));

        type(tab, "HYGGE");
        // The "hyg" row going away marks the results for the new query as shown.
        await(() -> row(tab, "hyg") == null);
        // Matching ignores case: "HYGGE" gets no row of its own, only the existing hygge row with
        // its count.
        assertNull(row(tab, "HYGGE"));
        assertTrue(shows(row(tab, "hygge"), R.id.moment_count));

        // Runs the main thread's queued work first, so the click acts on the list as last posted.
        ShadowLooper.idleMainLooper();
        row(tab, "hygge").performClick();
        assertEquals(TermPageFeedActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void addingATermMakesItFindable() throws Exception {
        View tab = createTab(open(MainActivity.class, null));
        // The nanoTime suffix makes the word new on each run, so its row starts with the add icon.
        String word = "floof" + System.nanoTime();
        type(tab, word);
        await(() -> shows(row(tab, word), R.id.add_icon));
        row(tab, word).performClick();
        // Once added, the row shows a moment count instead of the add icon.
        await(() -> shows(row(tab, word), R.id.moment_count));

        type(tab, "");
        await(() -> text(tab, "wanderlust") != null);
        // The first eight characters are "floof" plus three digits, which match the word only in
        // part, so its row must come from the stored term.
        type(tab, word.substring(0, 8));
        await(() -> row(tab, word) != null && text(tab, "wanderlust") == null);
        assertFalse(shows(row(tab, word), R.id.add_icon));
    }

    @Test
    public void aUserSearchFindsAUserByPartOfTheName() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        Shadows.shadowOf(main).clickMenuItem(R.id.action_search);
        SearchActivity search = (SearchActivity) openNext(main);
        // Child 1 of the pager is the users page, whose list receives the results.
        RecyclerView users = (RecyclerView) ((ViewGroup) search.findViewById(R.id.pager))
                .getChildAt(1).findViewById(R.id.query_list_view);
        // nothing typed yet: the tab's first load lists no one, and shows no error either
        for (int i = 0; i < 25; i++) {
            // The check below is for absence, so there is no condition to await; this idles about
            // half a second instead.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNull(text(users, "Alice"));
        assertNull(text(search.getWindow().getDecorView(), search.getString(R.string.problem_try_again)));

        SearchView box = (SearchView) MenuItemCompat.getActionView(Shadows.shadowOf(search).getOptionsMenu().getItem(0));
        // Submitting "aro" should find Carol by the middle of her name and leave Alice out.
        box.setQuery("aro", true);
        await(() -> text(users, "Carol") != null);
        assertNull(text(users, "Alice"));

        row(users, "Carol").performClick();
        assertEquals(ProfileActivity.class.getName(), nextStarted(search));
    }
}
