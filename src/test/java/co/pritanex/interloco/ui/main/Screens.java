package co.pritanex.interloco.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The screens a test opened: a closed one is paused, stopped and destroyed, as Android does. */
final class Screens {

    private final Map<Activity, ActivityController<? extends Activity>> open = new LinkedHashMap<>();

    <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        open.put(controller.get(), controller);
        return controller.get();
    }

    /** Starts the screen that the given one asked for last. */
    Activity startNext(Activity from) throws ClassNotFoundException {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    void close(Activity screen) {
        ActivityController<? extends Activity> controller = open.remove(screen);
        if (controller != null) controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(); // what the closing posted, such as a dialog's dismissal
    }

    void closeAll() {
        for (Activity screen : open.keySet().toArray(new Activity[0])) close(screen);
    }

    /** Whether a view in the tree shows the text. */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
