/*
 * Drives the comment screen end to end under Robolectric against the test's StubServer. Each test
 * signs users up, posts moments or comments, and opens CommentActivity, either from an intent the
 * app started or from its launch intent. It then checks both the rows on screen and what the
 * server stored. Every controller built here is recorded in opened so the @After method can tear
 * it down. The helpers rows and choose read only the comment rows that the ListView has laid out
 * as children.
 */
package co.pritanex.interloco.ui.moment.comment;

import static co.pritanex.interloco.ui.feed.Cards.card;
import static co.pritanex.interloco.ui.feed.Cards.closeAll;
import static co.pritanex.interloco.ui.feed.Cards.home;
import static co.pritanex.interloco.ui.feed.Cards.post;
import static co.pritanex.interloco.ui.feed.Cards.signUp;
import static co.pritanex.interloco.ui.feed.Cards.startMain;
import static co.pritanex.interloco.ui.feed.Cards.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import co.pritanex.interloco.AppTest;
import co.pritanex.interloco.R;
import co.pritanex.interloco.SayWhatApplication;
import co.pritanex.interloco.data.network.api.body.CommentCreationPostBody;
import co.pritanex.interloco.data.network.api.model.Comment;
import co.pritanex.interloco.data.network.api.model.Moment;
import co.pritanex.interloco.data.store.MomentStore;
import co.pritanex.interloco.ui.main.MainActivity;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/**
 * The very tall screen matters because rows and choose only see rows that exist as child views,
 * and a ListView holds children only for rows that fit on screen.
 */
@Config(qualifiers = "w360dp-h6000dp")
public class CommentTest extends AppTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Pauses, stops and destroys each screen still listed, then calls closeAll, so no activity
     * from this test stays open for the next.
     */
    @After
    public void closeActivities() {
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
        closeAll();
    }

    @Test
    public void aPostedCommentIsListedOnReopeningAndCountedOnTheCard() throws Exception {
        StubServer server = server();
        signUp("poster");
        Moment moment = post("talk " + System.nanoTime());
        Moment other = post("other " + System.nanoTime());
        signUp("commenter");
        MainActivity main = startMain();
        RecyclerView list = home(main).getRecyclerView();
        await(() -> list.getChildCount() > 2);
        list.getChildAt(0).findViewById(R.id.filter_new).performClick();
        await(() -> card(list, moment.getTranscription()) != null);
        // card looks the view up by the moment's transcription each time, so later checks read the
        // current list rather than holding a view that may have been rebound.
        assertEquals("0 comments", text(card(list, moment.getTranscription()), R.id.comment_count));

        card(list, moment.getTranscription()).findViewById(R.id.comment).performClick();
        // The comment button only starts an intent; open(main) takes that intent from the shadow
        // and builds the screen from it.
        ActivityController<CommentActivity> comments = open(main);
        ((EditText) comments.get().findViewById(R.id.comment_edit)).setText("  so true  ");
        comments.get().findViewById(R.id.send).performClick();
        // The text was typed with surrounding spaces, and what reaches the server is trimmed: "
        // so true  " is stored as "so true".
        await(() -> server.comments(moment.getId()).size() == 1);
        assertEquals("so true", server.comments(moment.getId()).get(0).get("text").getAsString());
        await(() -> rows(comments.get()).contains("so true"));
        // Closed by hand and removed from opened, so teardown does not destroy it a second time.
        comments.pause().stop().destroy();
        opened.remove(comments);

        // Runs pending main-thread work so the card shows the new count: "0 comments" has become
        // "1 comments".
        ShadowLooper.idleMainLooper();
        assertEquals("1 comments", text(card(list, moment.getTranscription()), R.id.comment_count));
        // The count label opens the comment screen too, and the reopened screen lists the stored
        // comment.
        card(list, moment.getTranscription()).findViewById(R.id.comment_count).performClick();
        ActivityController<CommentActivity> again = open(main);
        await(() -> rows(again.get()).contains("so true"));

        // a comment on another moment leaves the count on this card as it is
        CommentActivity elsewhere = open(other);
        ((EditText) elsewhere.findViewById(R.id.comment_edit)).setText("elsewhere");
        elsewhere.findViewById(R.id.send).performClick();
        await(() -> rows(elsewhere).contains("elsewhere"));
        ShadowLooper.idleMainLooper();
        assertEquals("1 comments", text(card(list, moment.getTranscription()), R.id.comment_count));
    }

    @Test
    public void aReplyFromTheContextMenuCarriesItsParentAndOneWithItsMentionErasedGoesOutPlain() throws Exception {
        StubServer server = server();
        signUp("poster");
        Moment moment = post("reply " + System.nanoTime());
        // save posts as whoever is signed in, so this comment belongs to poster; the next signUp
        // makes replier the current user.
        Comment parent = save(moment, "who agrees?");
        signUp("replier");
        CommentActivity comments = open(moment);
        await(() -> rows(comments).contains("who agrees?"));

        choose(comments, "who agrees?", R.string.reply);
        EditText edit = (EditText) comments.findViewById(R.id.comment_edit);
        assertEquals("@" + parent.getUsername() + " ", edit.getText().toString());
        edit.append("me");
        comments.findViewById(R.id.send).performClick();
        // The server lists comments newest first: with the parent and the reply stored, size is 2
        // and index 0 is the reply.
        await(() -> server.comments(moment.getId()).size() == 2);
        JsonObject reply = server.comments(moment.getId()).get(0);
        assertEquals("@" + parent.getUsername() + " me", reply.get("text").getAsString());
        assertEquals(parent.getId(), reply.get("replyTo").getAsString());

        View send = comments.findViewById(R.id.send);
        // Reply is chosen again, but the whole text is then replaced, which removes the @mention,
        // so this comment goes out with replyTo as JSON null. The last send checks that one more
        // plain comment still reaches the server.
        choose(comments, "who agrees?", R.string.reply);
        edit.setText("no mention");
        // Each send waits until the send view is shown, and each wait on size checks that the
        // server got exactly one more comment.
        await(send::isShown);
        send.performClick();
        await(() -> server.comments(moment.getId()).size() == 3);
        assertTrue(server.comments(moment.getId()).get(0).get("replyTo").isJsonNull());
        edit.setText("and more");
        await(send::isShown);
        send.performClick();
        await(() -> server.comments(moment.getId()).size() == 4);
    }

    @Test
    public void deletingOnesOwnCommentRemovesIt() throws Exception {
        StubServer server = server();
        signUp("poster");
        Moment moment = post("delete " + System.nanoTime());
        // No second signUp follows, so the comment belongs to the signed-in user and its menu
        // offers delete.
        save(moment, "oops");
        CommentActivity comments = open(moment);
        await(() -> rows(comments).contains("oops"));
        ((ListView) comments.findViewById(R.id.comment_list)).getChildAt(0).performLongClick(); // the header

        choose(comments, "oops", R.string.delete_comment);
        // Deleting marks the stored comment hidden rather than removing it, so the server list
        // still has it at index 0 while the screen drops the row.
        await(() -> server.comments(moment.getId()).get(0).get("hidden").getAsBoolean());
        await(() -> !rows(comments).contains("oops"));
    }

    @Test
    public void reportingAnothersCommentReachesTheServerAfterTheConfirmDialog() throws Exception {
        StubServer server = server();
        signUp("poster");
        Moment moment = post("report " + System.nanoTime());
        Comment rude = save(moment, "rude");
        signUp("reporter");
        CommentActivity comments = open(moment);
        await(() -> rows(comments).contains("rude"));

        // Choosing Report only shows a confirm dialog; the flag count stays 0 until that dialog's
        // positive button is clicked.
        choose(comments, "rude", R.string.report_comment);
        assertEquals(0, server.flagCount(rude.getId()));
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonDefaultPositive).performClick();
        await(() -> server.flagCount(rude.getId()) == 1);
    }

    /**
     * Saves through the app's MomentStore and blocks for the single result, so the comment exists,
     * owned by the current user, before the test goes on.
     */
    private static Comment save(Moment moment, String text) {
        return SayWhatApplication.get().getObjectGraph().get(MomentStore.class)
                .saveComment(moment.getId(), new CommentCreationPostBody(text)).toBlocking().single();
    }

    /** Opens the comment screen the way the app's Navigator does. */
    private CommentActivity open(Moment moment) {
        // setup carries the activity through create, start and resume, so it begins loading its
        // comments at once.
        ActivityController<CommentActivity> screen = Robolectric.buildActivity(CommentActivity.class,
                CommentActivity.getLaunchIntent(SayWhatApplication.get(), moment)).setup();
        opened.add(screen);
        return screen.get();
    }

    /** Opens the comment screen that the activity started last. */
    private ActivityController<CommentActivity> open(Activity from) {
        // getNextStartedActivity also removes the intent, so each click is matched by one open
        // call. The assertion fails if the last activity started was not the comment screen.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<CommentActivity> screen = Robolectric.buildActivity(CommentActivity.class, next).setup();
        opened.add(screen);
        return screen;
    }

    /**
     * Collects the text of each laid-out row that has a comment_text view; rows without one, such
     * as the header, are skipped.
     */
    private static List<String> rows(Activity comments) {
        ListView list = (ListView) comments.findViewById(R.id.comment_list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = (TextView) list.getChildAt(i).findViewById(R.id.comment_text);
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    /** Long-presses the row of a comment and picks an item of its context menu. */
    private static void choose(Activity comments, String row, int item) {
        ListView list = (ListView) comments.findViewById(R.id.comment_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = (TextView) list.getChildAt(i).findViewById(R.id.comment_text);
            // Every row whose text matches is long-pressed, so with duplicate texts the menu used
            // is the one from the latest dialog.
            if (text != null && row.contentEquals(text.getText())) {
                assertTrue(list.getChildAt(i).performLongClick());
            }
        }
        ShadowLooper.idleMainLooper();
        // The context menu is read as the list of the latest AlertDialog, and each adapter item's
        // toString is compared with the string resource.
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < menu.getCount(); i++) {
            if (comments.getString(item).equals(menu.getAdapter().getItem(i).toString())) {
                menu.performItemClick(menu.getChildAt(i), i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Reached only when no menu item matches, and names the missing label.
        throw new AssertionError("no menu item " + comments.getString(item));
    }
}
