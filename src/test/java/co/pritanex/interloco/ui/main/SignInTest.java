/*
 * Drives sign-up, log-in, log-out, and Facebook and Twitter sign-in through the launcher's chain:
 * MainLoginDispatchActivity opens LoginRegisterActivity, which opens the login or register screen.
 * Robolectric does not hand results back by itself. So landOnMain closes each finished screen and
 * passes its result code to the one below, until the dispatcher starts MainActivity. The
 * dispatcher and chooser fields are set by open and must be in place before landOnMain runs.
 */
package co.pritanex.interloco.ui.main;

import static co.pritanex.interloco.ui.main.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.EditText;

import co.pritanex.interloco.AppTest;
import co.pritanex.interloco.R;
import co.pritanex.interloco.data.store.UserStore;
import co.pritanex.interloco.ui.authentication.LoginRegisterActivity;

import com.parse.ParseUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Signing up, in and out from the launcher against the backend stand-in. Each screen hands its
 * result back to the one that opened it.
 */
public class SignInTest extends AppTest {

    private final Screens screens = new Screens();
    /**
     * Set by open and read by landOnMain, which passes results back to both.
     */
    private Activity dispatcher;
    private Activity chooser;

    @Before
    public void startServer() throws Exception {
        server();
    }

    @After
    public void closeScreens() {
        screens.closeAll();
    }

    @Test
    public void signUpLogOutAndLogInAgainLandOnMainWithThatUsersSessionAndData() throws Exception {
        // nanoTime modulo 100000000 gives up to eight digits, so each run registers a name the
        // server has not seen.
        String name = "ann" + System.nanoTime() % 100000000;
        Activity register = open(R.id.register);
        fill(register, R.id.register_edit_username, name);
        fill(register, R.id.register_edit_email, name + "@mail.example");
        fill(register, R.id.register_edit_password, "secret1");
        fill(register, R.id.register_edit_confirm_password, "secret1");
        register.findViewById(R.id.register_register).performClick();
        MainActivity main = landOnMain(register);
        // The server's id for the name must equal the current Parse user's, so the signup both
        // created that account and signed it in.
        String id = server().userId(name);
        assertEquals(id, ParseUser.getCurrentUser().getObjectId());
        UserStore users = main.mUserStore;
        // Blocks until the bookmark is saved before logging out; it is the data checked again
        // after the next login.
        users.bookmarkTerm("t-hygge", "funny").toBlocking().single();

        ((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(R.id.nav_login, 0);
        // Logging out finishes main, and main's started screen in turn opens the sign-in chooser.
        assertTrue(main.isFinishing());
        assertEquals(LoginRegisterActivity.class, screens.startNext(screens.startNext(main)).getClass());
        // Logging out must clear the local bookmark, so this reads false.
        assertFalse(users.hasBookmarkedTerm("t-hygge").toBlocking().single());
        // Closes the logout chain so open can start a fresh launcher.
        screens.closeAll();

        Activity login = open(R.id.login);
        fill(login, R.id.login_edit_username, name);
        fill(login, R.id.login_edit_password, "secret1");
        login.findViewById(R.id.login_signin).performClick();
        landOnMain(login);
        assertEquals(id, ParseUser.getCurrentUser().getObjectId());
        // The bookmark was cleared locally above, so seeing it again after login means it came
        // back with the account.
        await(() -> users.hasBookmarkedTerm("t-hygge").toBlocking().single());
    }

    @Test
    public void aWrongPasswordShowsTheInvalidLoginMessage() throws Exception {
        Activity login = open(R.id.login);
        fill(login, R.id.login_edit_username, "alice");
        fill(login, R.id.login_edit_password, "not-alices");
        login.findViewById(R.id.login_signin).performClick();
        await(() -> shows(login.getWindow().getDecorView(), login.getString(R.string.login_invalid)));
        // A failed login leaves the screen open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void signUpRefusesAnEmptyFieldABadEmailDifferingPasswordsAndATakenName() throws Exception {
        Activity register = open(R.id.register);
        View signUp = register.findViewById(R.id.register_register);
        // With every field empty the first complaint is about the username; each later click fixes
        // one field so the next rule is reached.
        signUp.performClick();
        assertTrue(dialogShows(register.getString(R.string.validate_not_empty, register.getString(R.string.username))));

        fill(register, R.id.register_edit_username, "alice");
        fill(register, R.id.register_edit_email, "alice.again@mail");
        fill(register, R.id.register_edit_password, "secret1");
        fill(register, R.id.register_edit_confirm_password, "secret2");
        signUp.performClick();
        // The passwords still differ here, so the email is refused before the password match is
        // checked.
        assertTrue(dialogShows(register.getString(R.string.prompt_email_invalid)));

        fill(register, R.id.register_edit_email, "alice.again@mail.example");
        signUp.performClick();
        // With a valid email, the differing passwords are caught next.
        assertTrue(dialogShows(register.getString(R.string.pwd_typed_twice)));

        fill(register, R.id.register_edit_confirm_password, "secret1");
        signUp.performClick();
        // With every field valid the form is sent, and the taken name is reported on the screen
        // itself rather than in a dialog, so it is awaited.
        await(() -> shows(register.getWindow().getDecorView(), register.getString(R.string.prompt_username_in_use)));
        assertFalse(register.isFinishing());
    }

    @Test
    public void facebookSignInOnAFreshInstallReachesMainWithTheGraphEmailAndABuiltName() throws Exception {
        Activity login = open(R.id.login);
        // No fields are filled; the login screen must finish through the Facebook flow alone.
        login.findViewById(R.id.facebook_login_button).performClick();
        MainActivity main = landOnMain(login);
        assertEquals("facebook", ParseUser.getCurrentUser().getString("loginOrigin"));
        assertEquals("facebook.tester@mail.example", ParseUser.getCurrentUser().getEmail());
        // The drawer must show the name built for the Facebook account.
        await(() -> shows(main.findViewById(R.id.navigation), "Facebook T."));
    }

    @Test
    public void twitterSignInReachesMain() throws Exception {
        Activity login = open(R.id.login);
        login.findViewById(R.id.twitter_login).performClick();
        landOnMain(login);
        assertEquals("twitter_tester", ParseUser.getCurrentUser().getString("displayName"));
    }

    /** Starts the launcher, which opens the sign-in chooser, and there the given button's screen. */
    private Activity open(int button) throws Exception {
        // Kept in fields because landOnMain sends results back to these two.
        dispatcher = screens.start(MainLoginDispatchActivity.class, null);
        chooser = screens.startNext(dispatcher);
        assertEquals(LoginRegisterActivity.class, chooser.getClass());
        chooser.findViewById(button).performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife lets one click through per frame
        return screens.startNext(chooser);
    }

    /** Waits for the sign-in screen to finish and hands the results back down to the launcher. */
    private MainActivity landOnMain(Activity screen) throws Exception {
        // The finished screen stays in memory, so the wait is on its finish call.
        await(screen::isFinishing);
        screens.close(screen);
        // Gives the chooser the screen's result code under the screen's own intent, as Android
        // does on return; the chooser must then finish too.
        Shadows.shadowOf(chooser).receiveResult(screen.getIntent(), Shadows.shadowOf(screen).getResultCode(), null);
        assertTrue(chooser.isFinishing());
        screens.close(chooser);
        // The dispatcher gets the chooser's result the same way and responds by queuing
        // MainActivity, which startNext builds.
        Shadows.shadowOf(dispatcher).receiveResult(chooser.getIntent(), Shadows.shadowOf(chooser).getResultCode(), null);
        Activity main = screens.startNext(dispatcher);
        // The dispatcher is closed only after it has started main, and main must stay open.
        screens.close(dispatcher);
        assertFalse(main.isFinishing());
        return (MainActivity) main;
    }

    private static void fill(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Whether the last dialog shows the text; the frame's clicks are let through first. */
    private static boolean dialogShows(String text) {
        // Read after the idle, because getLatestDialog could otherwise return the previous step's
        // dialog or none at all.
        ShadowLooper.idleMainLooper();
        return shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }
}
