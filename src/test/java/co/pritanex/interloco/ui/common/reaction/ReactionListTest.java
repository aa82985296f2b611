/*
 * Builds, through the app's own store, a moment with three NICE reactions: one from a named user,
 * one from Parse's automatic anonymous user, and one from a second named user. It finds the
 * moment's card on the New feed and checks the like count. It then opens the likers list from that
 * count and checks the order of its rows and where a row leads.
 */
package co.pritanex.interloco.ui.common.reaction;

import static co.pritanex.interloco.ui.feed.Cards.card;
import static co.pritanex.interloco.ui.feed.Cards.closeAll;
import static co.pritanex.interloco.ui.feed.Cards.home;
import static co.pritanex.interloco.ui.feed.Cards.post;
import static co.pritanex.interloco.ui.feed.Cards.signUp;
import static co.pritanex.interloco.ui.feed.Cards.startMain;
import static co.pritanex.interloco.ui.feed.Cards.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import co.pritanex.interloco.AppTest;
import co.pritanex.interloco.R;
import co.pritanex.interloco.SayWhatApplication;
import co.pritanex.interloco.data.network.api.body.MomentReactionPostBody;
import co.pritanex.interloco.data.network.api.model.Moment;
import co.pritanex.interloco.data.network.api.model.ReactionType;
import co.pritanex.interloco.data.store.MomentStore;
import co.pritanex.interloco.ui.main.MainActivity;
import co.pritanex.interloco.ui.profile.ProfileActivity;

import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The very tall screen lets RecyclerViews lay out every row at once, so rows can be found among
 * the list's children without scrolling.
 */
@Config(qualifiers = "w360dp-h6000dp")
public class ReactionListTest extends AppTest {

    /**
     * Kept in a field because Cards.closeAll only ends activities that Cards.startMain started;
     * the reaction list is built here.
     */
    private ActivityController<ReactionListActivity> likes;

    @After
    public void closeActivities() {
        // Null when the test failed before the list was opened.
        if (likes != null) likes.pause().stop().destroy();
        closeAll();
    }

    @Test
    public void theLikesCountListsTheUsersWhoVotedAndTheAnonymousOnesAsOneLine() throws Exception {
        server();
        signUp("poster");
        Moment moment = post("liked " + System.nanoTime());
        ParseUser first = signUp("fan");
        nice(moment);
        ParseUser.logOut();
        // Saving gives the anonymous user an object id and session on the server, so the next
        // reaction is sent as that user.
        ParseUser.getCurrentUser().save(); // the app's automatic anonymous user
        nice(moment);
        ParseUser second = signUp("fan");
        nice(moment);

        MainActivity main = startMain();
        RecyclerView list = home(main).getRecyclerView();
        // More than two children means the header row plus at least two cards are laid out.
        await(() -> list.getChildCount() > 2);
        // The first child is the header that holds the filter buttons; New puts the moment just
        // posted near the top.
        list.getChildAt(0).findViewById(R.id.filter_new).performClick();
        await(() -> card(list, moment.getTranscription()) != null);
        View card = card(list, moment.getTranscription());
        // All three reactions are counted, the anonymous one included.
        assertEquals("3 likes", text(card, R.id.like_count));
        card.findViewById(R.id.like_count).performClick();

        // Clicking the count starts ReactionListActivity; Robolectric only records the intent, so
        // the activity is built from it here.
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        likes = Robolectric.buildActivity(ReactionListActivity.class, next).setup();
        RecyclerView users = (RecyclerView) likes.get().findViewById(R.id.query_list_view);
        List<String> rows = new ArrayList<>();
        await(() -> {
            // Rows are rebuilt on every poll so the list never holds names from an earlier layout;
            // children without a username view are skipped.
            rows.clear();
            for (int i = 0; i < users.getChildCount(); i++) {
                TextView name = (TextView) users.getChildAt(i).findViewById(R.id.username);
                if (name != null) rows.add(name.getText().toString());
            }
            return rows.size() == 3;
        });
        // The most recent named voter comes first, and anonymous votes are grouped into one
        // summary row at the end.
        assertEquals(Arrays.asList(second.getUsername(), first.getUsername(), "1 Anonymous user"), rows);

        // Row 1 belongs to the first fan, so its click should open that user's profile.
        users.getChildAt(1).performClick();
        Intent profile = Shadows.shadowOf(likes.get()).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(first.getObjectId(), profile.getStringExtra("USER_ID"));
    }

    /**
     * Uses the MomentStore from the app's object graph and blocks on the single result, so each
     * vote is on the server before the next sign-up changes the current user.
     */
    private static void nice(Moment moment) {
        SayWhatApplication.get().getObjectGraph().get(MomentStore.class)
                .react(moment.getId(), new MomentReactionPostBody(ReactionType.NICE)).toBlocking().single();
    }
}
