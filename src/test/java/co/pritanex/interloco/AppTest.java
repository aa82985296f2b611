package co.pritanex.interloco;

import android.Manifest;
import android.app.Activity;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import bolts.Task;

import com.parse.ParseInstallation;
import com.parse.ParseTestReset;
import com.parse.ParseUser;

import java.io.IOException;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/**
 * Base of the app's tests: the real application under Robolectric, Parse set up anew each test,
 * and the backend stand-in on the port the app's settings name.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static StubServer server;

    static {
        // Android's runtime sets the platform user agent; the app's TokenRequestInterceptor reads it.
        if (System.getProperty("http.agent") == null) {
            System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 7.1.2; Robolectric)");
        }
        // A device that is not on UTC: the server's times must mean the same moment there.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
    }

    /** Starts the backend stand-in once for all tests; its state is shared, so use fresh names. */
    protected static synchronized StubServer server() throws IOException {
        if (server == null) {
            server = StubServer.start(Integer.getInteger("stub.port", 8089));
        }
        return server;
    }

    /** Up before each test's application starts, which saves a fresh install's anonymous user there. */
    @BeforeClass
    public static void startServerBeforeTheApp() throws IOException {
        server();
    }

    /**
     * The start's save of the anonymous user, its storing as the current user and then its install
     * record's save are over, as they are long before a person taps anything (a logout between
     * them would be undone). The install record's save is queued while the user is stored; the
     * SDK's save of both can also give it up, which leaves the record unsaved.
     */
    @Before
    public void awaitTheStartsAnonymousUser() throws InterruptedException {
        ParseUser user = ParseUser.getCurrentUser();
        await(() -> user.getObjectId() != null);
        Task<Void> userSaved = ParseTestReset.queued(user);
        await(userSaved::isCompleted);
        Task<Void> installationSaved = ParseTestReset.queued(ParseInstallation.getCurrentInstallation());
        await(installationSaved::isCompleted);
    }

    /** Runs the main looper until the app's background work makes the condition true. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // the app's clock moves with the wait, so animations (a list's change animation keeps
            // the old row on screen until it ends) and delays run as they would
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs what a test left queued (ButterKnife re-enables clicks there) and pauses the activities
     * it left on screen, so they leave the app's process-wide bus.
     */
    @After
    public void pauseActivities() {
        ShadowLooper.idleMainLooper();
        for (Activity shown : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(shown);
        }
    }

    /** Android grants the manifest's normal permissions on install; Robolectric grants none. */
    @Before
    public void grantInstallPermissions() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK);
    }

    @After
    public void resetParse() {
        // Ends the frame: what the test's last clicks posted runs (ButterKnife lets the next click
        // through only then, and keeps that in a static that outlives the test).
        ShadowLooper.idleMainLooper();
        ParseTestReset.reset();
    }
}
