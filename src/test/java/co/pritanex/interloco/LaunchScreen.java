package co.pritanex.interloco;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command: runs the backend stand-in (stubs/server) on its port and the app's launcher
 * activity under Robolectric, and prints the screen it shows.
 * Not a *Test class, so surefire skips it; run it with main() (JUnitCore inside).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchScreen {

    public static void main(String[] args) throws Exception {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        if (System.getProperty("http.agent") == null) { // set by Android's runtime; the app reads it
            System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 7.1.2; Robolectric)");
        }
        stubserver.StubServer server = stubserver.StubServer.start(Integer.getInteger("stub.port", 8089));
        Result r = new JUnitCore().run(LaunchScreen.class);
        server.stop();
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(ctx.getPackageName());
        ResolveInfo ri = ctx.getPackageManager().resolveActivity(intent, 0);
        System.out.println("application: " + ctx.getClass().getName());
        System.out.println("launcher activity: " + ri.activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(ri.activityInfo.name);
        intent.setClassName(ctx, ri.activityInfo.name);
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // follow the activities the app starts (the dispatcher hands on to the screen it shows)
        for (Intent next; (next = Shadows.shadowOf(a).getNextStartedActivity()) != null; ) {
            System.out.println("starts: " + next.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> nextCls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            a = Robolectric.buildActivity(nextCls, next).setup().get();
            ShadowLooper.idleMainLooper();
        }
        System.out.println("title: " + a.getTitle());
        dump(a.getWindow().getDecorView(), 0, a.getResources());
    }

    private static void dump(View v, int depth, Resources res) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try { sb.append(" #").append(res.getResourceEntryName(v.getId())); } catch (Resources.NotFoundException ignored) { }
        }
        if (v.getVisibility() != View.VISIBLE) sb.append(" (hidden)");
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        }
        if (v instanceof android.support.design.widget.NavigationView) {
            Menu m = ((android.support.design.widget.NavigationView) v).getMenu();
            sb.append(" menu=[");
            for (int i = 0; i < m.size(); i++) sb.append(i > 0 ? ", " : "").append(m.getItem(i).getTitle());
            sb.append(']');
        }
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, res);
        }
    }
}
