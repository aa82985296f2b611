package co.pritanex.interloco;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.parse.ParseException;
import com.parse.ParseUser;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** Small helpers for tests that work through the app's screens. */
public final class Screens {

    private Screens() {}

    /** Signs up a fresh user on the stand-in, which leaves them logged in. */
    public static ParseUser signUp(String name) throws ParseException {
        ParseUser user = new ParseUser();
        user.setUsername(name + System.nanoTime());
        user.setPassword("secret123");
        user.signUp();
        return user;
    }

    /** Opens an activity over the ones on screen, which are paused first as Android does. */
    public static <A extends Activity> A open(Class<A> cls, Intent intent) {
        for (Activity shown : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(shown);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens the activity that the given one asked to start last. */
    public static Activity openNext(Activity from) throws ClassNotFoundException {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    public static String nextStarted(Activity from) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The first shown text view (not an edit field) under root whose text is exactly s, or null. */
    public static TextView text(View root, String s) {
        if (root instanceof TextView && !(root instanceof EditText) && root.isShown()
                && ((TextView) root).getText().toString().equals(s)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = text(g.getChildAt(i), s);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The list row (child of a RecyclerView) that holds the text, or null. */
    public static View row(View root, String s) {
        View v = text(root, s);
        while (v != null && !(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Whether the view with this id inside the row is shown. */
    public static boolean shows(View row, int id) {
        return row != null && row.findViewById(id).isShown();
    }

    /** Types into the first edit field under root, as the keyboard would. */
    public static void type(View root, String s) {
        edit(root).setText(s);
    }

    private static EditText edit(View root) {
        if (root instanceof EditText) return (EditText) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = edit(g.getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}
