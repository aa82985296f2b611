package co.pritanex.interloco;

import com.parse.ParseTestReset;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
    }

    /** Starts the backend stand-in once for all tests; its state is shared, so use fresh names. */
    protected static synchronized StubServer server() throws IOException {
        if (server == null) {
            server = StubServer.start(Integer.getInteger("stub.port", 8089));
        }
        return server;
    }

    /** Runs the main looper until the app's background work makes the condition true. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    @After
    public void resetParse() {
        // Runs what a test left posted, such as ButterKnife's static re-enabling of clicks, which
        // the next test would otherwise miss.
        ShadowLooper.idleMainLooper();
        ParseTestReset.reset();
    }
}
