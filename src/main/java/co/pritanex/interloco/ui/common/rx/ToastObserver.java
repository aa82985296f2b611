package co.pritanex.interloco.ui.common.rx;

import android.content.Context;
import android.widget.Toast;

import co.pritanex.interloco.R;

/**
 * An observer that takes a message string resource id and displays a toast. This is done
 * onNext or onError.
 */
public class ToastObserver<T> extends HollowObserver<T> {

    private Context context;
    private int onNextMessageId;
    private int onErrorMessageId;

    /**
     * The error toast defaults to the generic problem message.
     */
    public ToastObserver(Context context, int onNextMessageId) {
        this(context, onNextMessageId, R.string.problem_try_again);
    }

    public ToastObserver(Context context, int onNextMessageId, int onErrorMessageId) {
        this.context = context;
        this.onNextMessageId = onNextMessageId;
        this.onErrorMessageId = onErrorMessageId;
    }

    @Override
    public void onNext(T t) {
        // A toast is shown for every emitted item, so a stream with several items shows several
        // toasts.
        Toast.makeText(context, onNextMessageId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable throwable) {
        Toast.makeText(context, onErrorMessageId, Toast.LENGTH_SHORT).show();
    }
}
