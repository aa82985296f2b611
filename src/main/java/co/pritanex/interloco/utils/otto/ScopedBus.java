package co.pritanex.interloco.utils.otto;

import co.pritanex.interloco.utils.Singletons;

import java.util.HashSet;
import java.util.Set;

/**
 * The app bus seen from one screen: objects registered here receive events only while the screen
 * is resumed. The owner calls resumed() and paused() from its lifecycle.
 */
public class ScopedBus {

    private final Set<Object> mObjects = new HashSet<>();
    private boolean mActive;

    public void register(Object object) {
        mObjects.add(object);
        if (mActive) {
            Singletons.getBus().register(object);
        }
    }

    public void unregister(Object object) {
        if (mObjects.remove(object) && mActive) {
            Singletons.getBus().unregister(object);
        }
    }

    public void post(Object event) {
        Singletons.getBus().post(event);
    }

    public void resumed() {
        if (mActive) {
            return;
        }
        mActive = true;
        for (Object object : mObjects) {
            Singletons.getBus().register(object);
        }
    }

    public void paused() {
        if (!mActive) {
            return;
        }
        mActive = false;
        for (Object object : mObjects) {
            Singletons.getBus().unregister(object);
        }
    }
}
