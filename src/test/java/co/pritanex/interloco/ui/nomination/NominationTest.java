/*
 * Exercises the nomination composer. Each test signs users up on the StubServer and opens
 * NominationComposerActivity through the same Navigator or profile intent the app uses. It then
 * taps rows and the nominate control, and checks the interactions the server recorded or the
 * intent that was started. nominatedBy is the shared check, matching a nominated interaction on
 * the nominee by its exact text. Sign-ups run in order, so the user signed up last is the one
 * nominating.
 */
package co.pritanex.interloco.ui.nomination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import co.pritanex.interloco.Accounts;
import co.pritanex.interloco.AppTest;
import co.pritanex.interloco.R;
import co.pritanex.interloco.Screens;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.Navigator;
import co.pritanex.interloco.ui.nomination.composer.NominationComposerActivity;
import co.pritanex.interloco.ui.profile.ProfileActivity;
import co.pritanex.interloco.utils.Singletons;

import com.google.gson.JsonObject;
import com.mypopsy.widget.FloatingSearchView;
import com.parse.ParseUser;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import stubserver.StubServer;

public class NominationTest extends AppTest {

    /** The composer for the term hygge, as a term's nominate action opens it. */
    private static Activity composerForHygge() {
        return composerFor("t-hygge", "hygge").get();
    }

    private static ActivityController<NominationComposerActivity> composerFor(String termId, String title) {
        // The term JSON is built by concatenation, so termId and title go in unescaped and must
        // not hold quotes or backslashes. For t-hygge and hygge it reads
        // {"term":{"id":"t-hygge","title":"hygge"}}.
        Item term = Singletons.getGson().fromJson("{\"term\":{\"id\":\"" + termId + "\",\"title\":\"" + title + "\"}}", Item.class);
        Navigator.navigateToNominateComposer(RuntimeEnvironment.getApplication(), term);
        // The navigation starts from the application context, so the intent is taken, and removed,
        // from the application's shadow.
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(NominationComposerActivity.class, intent).setup();
    }

    private static boolean nominatedBy(StubServer server, ParseUser to, ParseUser by, String term) {
        // Returns true at the first interaction on the nominee whose type is nominated and whose
        // text is exactly the nominator's username, then " nominated you to define ", then the
        // term. Returns false if none matches, including when the list is empty.
        for (JsonObject i : server.interactions(to.getObjectId())) {
            if (i.get("type").getAsString().equals("nominated") && i.get("text").getAsString().equals(
                    by.getUsername() + " nominated you to define " + term)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void nominatingTwoFollowedUsersCreatesANominationForEach() throws Exception {
        StubServer server = server();
        ParseUser ann = Screens.signUp("ann");
        ParseUser bob = Screens.signUp("bob");
        // cy is signed up last and is the nominator; the two posts make cy follow ann and bob, so
        // both are offered in the composer.
        ParseUser cy = Screens.signUp("cy");
        Accounts.post("/user/fave/" + ann.getObjectId(), "{}");
        Accounts.post("/user/fave/" + bob.getObjectId(), "{}");

        Activity composer = composerForHygge();
        View root = composer.getWindow().getDecorView();
        await(() -> Screens.text(root, ann.getUsername()) != null && Screens.text(root, bob.getUsername()) != null);
        ((View) Screens.text(root, ann.getUsername()).getParent()).performClick();
        ((View) Screens.text(root, bob.getUsername()).getParent()).performClick();
        // Each username's parent view is the selectable row; both are tapped before nominate, so
        // one send covers both people.
        root.findViewById(R.id.nominate).performClick();

        // Waits for one nomination per chosen user, each naming cy as the nominator.
        await(() -> nominatedBy(server, ann, cy, "hygge") && nominatedBy(server, bob, cy, "hygge"));
        // Finishing is asserted only after the main looper has been advanced 1300 ms of simulated
        // time, as in the other tests here.
        ShadowLooper.idleMainLooper(1300, TimeUnit.MILLISECONDS);
        assertTrue(composer.isFinishing());
    }

    @Test
    public void aNomineeChosenAfterTheComposerIsRecreatedIsNominated() throws Exception {
        StubServer server = server();
        ParseUser ann = Screens.signUp("ann");
        ParseUser bob = Screens.signUp("bob");
        Accounts.post("/user/fave/" + ann.getObjectId(), "{}");

        ActivityController<NominationComposerActivity> composer = composerFor("t-hygge", "hygge");
        // Recreating replaces the activity instance, so the root is read from composer.get()
        // afterwards, and the tap and nominate below act on the new instance.
        composer.recreate(); // as on turning the device
        View root = composer.get().getWindow().getDecorView();
        await(() -> Screens.text(root, ann.getUsername()) != null);
        ((View) Screens.text(root, ann.getUsername()).getParent()).performClick();
        root.findViewById(R.id.nominate).performClick();

        await(() -> nominatedBy(server, ann, bob, "hygge"));
    }

    /**
     * Alice and Carol come from the server's data. Carol is missing for hygge but listed for fomo,
     * so the suggestions depend on the term, not only on the user.
     */
    @Test
    @Config(qualifiers = "w360dp-h6000dp") // every suggested person's row is laid out
    public void eachTermsNomineeChoiceSuggestsThePeopleWhoHaveNotDefinedThatTerm() throws Exception {
        server();
        Screens.signUp("ed");
        // Two composers are built in turn, and each reads its own term from its intent.
        View hygge = composerFor("t-hygge", "hygge").get().getWindow().getDecorView();
        await(() -> Screens.text(hygge, "Alice") != null);
        assertNull(Screens.text(hygge, "Carol")); // she defined hygge

        View fomo = composerFor("t-fomo", "fomo").get().getWindow().getDecorView();
        await(() -> Screens.text(fomo, "Carol") != null);
    }

    @Test
    public void nothingIsSentWithNobodyChosenAndAChosenAppGetsTheShareUrl() throws Exception {
        server();
        Screens.signUp("di");
        // Registers an installed package with one activity that accepts ACTION_SEND of text/plain
        // in the default category, so the package manager reports it as a share target.
        PackageInfo chat = new PackageInfo();
        chat.packageName = "com.example.chat";
        chat.applicationInfo = new ApplicationInfo();
        chat.applicationInfo.packageName = chat.packageName;
        chat.applicationInfo.nonLocalizedLabel = "Chat Messenger";
        ShadowPackageManager pm = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(chat);
        ActivityInfo share = pm.addActivityIfNotPresent(new ComponentName(chat.packageName, "com.example.chat.Share"));
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("text/plain");
        pm.addIntentFilterForActivity(new ComponentName(chat.packageName, share.name), send);

        Activity composer = composerForHygge();
        View root = composer.getWindow().getDecorView();
        // With nobody chosen, nominate only shows need_to_select_a_user, and the composer stays
        // open.
        root.findViewById(R.id.nominate).performClick();
        ShadowLooper.idleMainLooper(1300, TimeUnit.MILLISECONDS);
        assertTrue(Screens.text(root, composer.getString(R.string.need_to_select_a_user)) != null);
        assertFalse(composer.isFinishing());

        ((TabLayout) root.findViewById(R.id.tabs)).getTabAt(1).select();
        // The second tab lists share targets; the registered app appears there under its label.
        await(() -> Screens.text(root, "Chat Messenger") != null);
        Screens.row(root, "Chat Messenger").performClick();
        root.findViewById(R.id.nominate).performClick();
        // Waits for either sign of sending. The started intent must then be ACTION_SEND to the
        // registered activity, with text that begins with a share link carrying the term id
        // t-hygge.
        await(() -> composer.isFinishing() || Shadows.shadowOf(composer).peekNextStartedActivity() != null);
        Intent sent = Shadows.shadowOf(composer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(share.name, sent.getComponent().getClassName());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("http://sharelink.example/t/t-hygge?s="));
    }

    @Test
    public void aPersonNominatedFromTheirProfileGetsTheTermFoundOrAddedForThem() throws Exception {
        StubServer server = server();
        ParseUser ann = Screens.signUp("ann");
        ParseUser bob = Screens.signUp("bob");
        // bob is the current user and views ann's profile; its nominate control starts the
        // composer with ann as the nominee.
        Activity profile = Robolectric.buildActivity(ProfileActivity.class,
                ProfileActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), ann.getObjectId())).setup().get();
        await(() -> Screens.text(profile.getWindow().getDecorView(), ann.getUsername()) != null);
        profile.findViewById(R.id.nominateOrInviteFriends).performClick();
        Intent intent = Shadows.shadowOf(profile).getNextStartedActivity();

        Activity composer = Robolectric.buildActivity(NominationComposerActivity.class, intent).setup().get();
        View root = composer.getWindow().getDecorView();
        RecyclerView terms = (RecyclerView) root.findViewById(R.id.query_list_view);
        // More than one child means terms suggested for ann have been drawn before the search text
        // is set.
        await(() -> terms.getChildCount() > 1); // the terms suggested for ann
        // nanoTime makes the term new on each run, so the first tap has to add it rather than find
        // it.
        String word = "cosiness" + System.nanoTime();
        ((FloatingSearchView) root.findViewById(R.id.searchView)).setText(word);
        await(() -> Screens.text(terms, word) != null);
        Screens.row(terms, word).performClick(); // adds the term
        // The nomination icon becomes visible once the term is added, and only the second tap
        // nominates.
        await(() -> Screens.row(terms, word).findViewById(R.id.nominationIcon).getVisibility() == View.VISIBLE);
        Screens.row(terms, word).performClick(); // nominates ann for it

        await(() -> nominatedBy(server, ann, bob, word));
        ShadowLooper.idleMainLooper(1300, TimeUnit.MILLISECONDS);
        assertTrue(composer.isFinishing());
    }
}
