/*
 * Tests MainLoginDispatchActivity with nobody signed in. It must start LoginRegisterActivity,
 * whose two buttons lead to LoginActivity and RegisterActivity. When that screen comes back
 * cancelled, the dispatcher must finish without starting anything.
 */
package co.pritanex.interloco.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.authentication.LoginActivity;
import co.pritanex.interloco.ui.authentication.LoginRegisterActivity;
import co.pritanex.interloco.ui.authentication.RegisterActivity;

import co.pritanex.interloco.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

public class LaunchTest extends AppTest {

    @Test
    public void nobodySignedInLeadsToTheSignInScreenWithItsTwoButtons() {
        Activity dispatch = Robolectric.buildActivity(MainLoginDispatchActivity.class).setup().get();
        // The dispatcher's setup alone queues the sign-in intent; nothing is clicked first.
        Intent next = Shadows.shadowOf(dispatch).getNextStartedActivity();
        assertEquals(LoginRegisterActivity.class.getName(), next.getComponent().getClassName());

        Activity signIn = Robolectric.buildActivity(LoginRegisterActivity.class, next).setup().get();
        Button login = signIn.findViewById(R.id.login);
        Button register = signIn.findViewById(R.id.register);
        // isShown needs the view and every ancestor visible, so this also checks the layout around
        // the buttons.
        assertTrue(login.isShown() && register.isShown());

        login.performClick();
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
        ShadowLooper.idleMainLooper(); // ButterKnife lets one click through per frame
        register.performClick();
        assertEquals(RegisterActivity.class.getName(),
                Shadows.shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backingOutOfTheSignInScreenClosesTheAppInsteadOfReopeningIt() {
        Activity dispatch = Robolectric.buildActivity(MainLoginDispatchActivity.class).setup().get();
        Intent next = Shadows.shadowOf(dispatch).getNextStartedActivity();
        // Delivers RESULT_CANCELED with no data for the sign-in request, which is what backing out
        // of a screen started for a result returns.
        Shadows.shadowOf(dispatch).receiveResult(next, Activity.RESULT_CANCELED, null);
        assertTrue(dispatch.isFinishing());
        // Null means finishing was not followed by a fresh start of the sign-in screen.
        assertNull(Shadows.shadowOf(dispatch).getNextStartedActivity());
    }
}
