package co.pritanex.interloco.ui.feed;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import co.pritanex.interloco.R;
import co.pritanex.interloco.SayWhatApplication;
import co.pritanex.interloco.data.network.api.body.MomentPostBody;
import co.pritanex.interloco.data.network.api.model.Moment;
import co.pritanex.interloco.data.store.MomentStore;
import co.pritanex.interloco.ui.feed.home.HomeFeedFragment;
import co.pritanex.interloco.ui.main.MainActivity;

import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Fixtures for the tests of video cards: users, moments posted through the app's own store, and
 * the home tab of a freshly started MainActivity.
 */
public final class Cards {

    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    private Cards() {
    }

    /** Signs up (and so signs in) a new user whose name starts with the prefix. */
    public static ParseUser signUp(String prefix) throws ParseException {
        ParseUser.logOut();
        ParseUser user = new ParseUser();
        user.setUsername(prefix + System.nanoTime());
        user.setPassword("secret");
        user.signUp();
        return user;
    }

    /** Posts a moment of the current user for a seeded term, with the caption given. */
    public static Moment post(String caption) {
        return SayWhatApplication.get().getObjectGraph().get(MomentStore.class)
                .createMoment(MomentPostBody.builder().termId("t-hygge")
                        .videoUrl(videoUrl(caption)).thumbnailUrl("http://127.0.0.1:8089/files/none.jpg")
                        .transcription(caption).build())
                .toBlocking().single().moment();
    }

    public static String videoUrl(String caption) {
        return "http://127.0.0.1:8089/files/" + caption.replace(' ', '-') + ".mp4";
    }

    /** Starts MainActivity and selects its home tab, as the user does. */
    public static MainActivity startMain() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        STARTED.add(main);
        ((TabLayout) main.get().findViewById(R.id.tabs)).getTabAt(0).select();
        // The pager scrolls to the tab on drawing, which Robolectric does not do: run its frames.
        View pager = main.get().findViewById(R.id.pager);
        for (int frame = 0; frame < 60; frame++) {
            pager.computeScroll();
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        return main.get();
    }

    /**
     * Ends the activities started here. The app's event bus is static and outlives a test, so an
     * activity left running would still be registered on it in the next one.
     */
    public static void closeAll() {
        for (ActivityController<?> activity : STARTED) {
            activity.pause().stop().destroy();
        }
        STARTED.clear();
    }

    public static HomeFeedFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFeedFragment) {
                return (HomeFeedFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    /** The card on screen whose caption is the one given, or null. */
    public static View card(RecyclerView list, String caption) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView captionView = (TextView) list.getChildAt(i).findViewById(R.id.caption);
            if (captionView != null && caption.contentEquals(captionView.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    public static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
