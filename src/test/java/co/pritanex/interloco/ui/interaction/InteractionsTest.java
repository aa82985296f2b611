/*
 * Robolectric tests of the interactions list, each run against the StubServer from server(). One
 * account acts on another through Accounts.post, then the other account is signed in and
 * InteractionsActivity is built to show the result. The tests cover passing a nomination and its
 * state on the server, asking the nominator for something else, the nominator's nominate-back
 * button, and a comment on a video opening YourTurnActivity. Screen text is matched by exact
 * string through await conditions, and where a row is clicked, the next started intent is checked
 * instead.
 */
package co.pritanex.interloco.ui.interaction;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import co.pritanex.interloco.Accounts;
import co.pritanex.interloco.AppTest;
import co.pritanex.interloco.R;
import co.pritanex.interloco.Screens;
import co.pritanex.interloco.ui.interaction.yourturn.YourTurnActivity;
import co.pritanex.interloco.ui.nomination.composer.NominationComposerActivity;

import com.parse.ParseUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import stubserver.StubServer;

public class InteractionsTest extends AppTest {

    /** The current user nominates the given user to define hygge, the funny way. */
    private static void nominate(ParseUser who) throws Exception {
        // Builds the JSON by hand: for an object id abc the body is
        // {"termId":"t-hygge","how":"funny","userId":"abc"}, posted to the t-hygge nominate path.
        Accounts.post("/term/t-hygge/nominate", "{\"termId\":\"t-hygge\",\"how\":\"funny\",\"userId\":\"" + who.getObjectId() + "\"}");
    }

    private static View notifications() {
        // setup runs the activity through create, start and resume, and the decor view is returned
        // so lookups search the whole window rather than one fragment.
        return Robolectric.buildActivity(InteractionsActivity.class).setup().get().getWindow().getDecorView();
    }

    @Test
    public void aNominationFromAnotherAccountIsListedAndPassingItIsKeptOnTheServer() throws Exception {
        StubServer server = server();
        ParseUser ann = Screens.signUp("ann");
        ParseUser bob = Screens.signUp("bob");
        // Sent after bob's signup, and the awaited message names bob as the nominator, so the test
        // relies on that signup leaving bob as the current user.
        nominate(ann);

        // Switching to ann before building the activity makes the list load her interactions
        // rather than bob's.
        Accounts.logIn(ann);
        View list = notifications();
        await(() -> Screens.text(list, bob.getUsername() + " nominated you to define hygge") != null);
        // findViewById returns the first pass button in the tree; with one nomination listed, that
        // is this nomination's button.
        list.findViewById(R.id.pass).performClick();
        await(() -> Screens.text(list, list.getResources().getString(R.string.interaction_passed)) != null);
        // Reads the server's record, not the screen: the first of ann's interactions must have
        // state passed, so the pass reached the backend.
        await(() -> "passed".equals(server.interactions(ann.getObjectId()).get(0).get("state").getAsString()));
    }

    @Test
    public void askingForSomethingElseListsAPokeForTheNominatorWhoCanNominateBack() throws Exception {
        server();
        ParseUser ann = Screens.signUp("ann");
        ParseUser bob = Screens.signUp("bob");
        nominate(ann);

        Accounts.logIn(ann);
        View list = notifications();
        // Awaited before clicking because findViewById gives null until the row is on screen.
        await(() -> list.findViewById(R.id.nominate_something_else) != null);
        list.findViewById(R.id.nominate_something_else).performClick();
        // told_user is a format string that takes the nominator's name, so the confirmation must
        // carry bob's username.
        await(() -> Screens.text(list, list.getResources().getString(R.string.told_user, bob.getUsername())) != null);

        Accounts.logIn(bob);
        // Kept as an Activity, not just its view, because the started intent is read from its
        // shadow below.
        Activity bobs = Robolectric.buildActivity(InteractionsActivity.class).setup().get();
        View bobList = bobs.getWindow().getDecorView();
        await(() -> Screens.text(bobList, ann.getUsername() + " asks you to nominate them for hygge") != null);
        bobList.findViewById(R.id.nominate).performClick();
        // Robolectric does not start the next activity; getNextStartedActivity returns the intent
        // the click queued, so only its target class is checked.
        Intent next = Shadows.shadowOf(bobs).getNextStartedActivity();
        assertEquals(NominationComposerActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aCommentOnOnesVideoIsListedAndOpensTheYourTurnScreenWithThatVideoAlone() throws Exception {
        server();
        ParseUser ann = Screens.signUp("ann");
        // Created while ann is current after her signup; the id is taken from the moment object in
        // the response because bob's comment path needs it.
        String momentId = Accounts.post("/moment/new", "{\"termId\":\"t-hygge\",\"videoUrl\":\"http://127.0.0.1/v.mp4\","
                + "\"thumbnailUrl\":\"http://127.0.0.1/v.jpg\"}").getAsJsonObject().getAsJsonObject("moment").get("id").getAsString();
        ParseUser bob = Screens.signUp("bob");
        Accounts.post("/moment/" + momentId + "/comment", "{\"text\":\"so cosy\"}");

        Accounts.logIn(ann);
        Activity anns = Robolectric.buildActivity(InteractionsActivity.class).setup().get();
        View list = anns.getWindow().getDecorView();
        // The row is found by its whole text, including the comment body, so both lookups depend
        // on this exact message format.
        String said = bob.getUsername() + " commented on your definition of hygge: so cosy";
        await(() -> Screens.text(list, said) != null);
        Screens.row(list, said).performClick();
        Intent next = Shadows.shadowOf(anns).getNextStartedActivity();
        assertEquals(YourTurnActivity.class.getName(), next.getComponent().getClassName());

        // The captured intent is passed on, so the screen gets whatever the clicked row put into
        // it.
        Activity yourTurn = Robolectric.buildActivity(YourTurnActivity.class, next).setup().get();
        RecyclerView feed = (RecyclerView) yourTurn.findViewById(R.id.query_list_view);
        await(() -> Screens.text(feed, "hygge") != null);
        // A null create lookup is the sign that the feed shows that one video alone.
        assertEquals(null, feed.findViewById(R.id.create));
    }
}
