package co.pritanex.interloco.ui.common.rx;

import rx.Observer;

/**
 * An Observer that does nothing. Subclasses override only the callbacks they need.
 */
public class HollowObserver<T> implements Observer<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
    }
}
