package co.pritanex.interloco.utils.otto;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

/**
 * An Otto bus that can be posted to from any thread. Subscribers always run on the main thread.
 */
public class AndroidBus extends Bus {

    private final Handler mMainThread = new Handler(Looper.getMainLooper());

    public AndroidBus() {
        super();
    }

    /**
     * Posts right away when called on the main thread, else on the main thread's next turn.
     */
    public void postOnMain(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            post(event);
        } else {
            mMainThread.post(() -> post(event));
        }
    }

    /**
     * Always posts on the main thread's next turn, after the current work (e.g. a finishing
     * activity) is done.
     */
    public void postDelayed(final Object event) {
        mMainThread.post(() -> post(event));
    }
}
