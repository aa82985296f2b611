package co.pritanex.interloco.ui.common.rx;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;

import co.pritanex.interloco.R;

import java.lang.ref.WeakReference;

/**
 * Shows a short Snackbar for each emitted item and for an error.
 */
public class SnackbarMessageDisplayObserver<T> extends HollowObserver<T> {

    private WeakReference<View> view;
    private int onNextMessageId;
    private int onErrorMessageId;

    /**
     * @param context the {@link Activity} from which the {@link Snackbar} should
     *                be displayed.
     * @param onNextMessageId message to show when onNext is emitted.
     *
     * The default id for the onErrorMessageId is {@link R.string#problem_try_again}.
     */
    public SnackbarMessageDisplayObserver(Context context, int onNextMessageId) {
        this(context, onNextMessageId, R.string.problem_try_again);
    }

    /**
     * @param context the {@link Activity} from which the {@link Snackbar} should
     *                be displayed.
     * @param onNextMessageId message to show when onNext is emitted.
     * @param onErrorMessageId message to show when onError is called.
     */
    public SnackbarMessageDisplayObserver(Context context, int onNextMessageId, int onErrorMessageId) {
        // The context must be an Activity, or this cast throws ClassCastException. The content
        // view is looked up once here, so the Snackbar is tied to the window that existed at
        // construction.
        View view = ((Activity) context).getWindow().getDecorView()
                .findViewById(android.R.id.content);
        // Held weakly so a late emission does not keep a finished Activity alive.
        this.view = new WeakReference<>(view);
        this.onNextMessageId = onNextMessageId;
        this.onErrorMessageId = onErrorMessageId;
    }

    @Override
    public void onNext(T t) {
        showSnackbar(onNextMessageId);
    }

    @Override
    public void onError(Throwable throwable) {
        showSnackbar(onErrorMessageId);
    }

    /**
     * Does nothing if the content view has already been collected.
     */
    private void showSnackbar(int messageId) {
        if(view.get() != null) {
            Snackbar.make(view.get(), messageId, Snackbar.LENGTH_SHORT).show();
        }
    }
}
