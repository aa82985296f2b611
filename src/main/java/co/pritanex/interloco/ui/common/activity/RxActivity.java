/*
 * Activity that receives an RxSubscriptions through injection, registers observables with it and
 * calls its unsubscribe in onDestroy.
 */
package co.pritanex.interloco.ui.common.activity;

import co.pritanex.interloco.ui.common.RxSubscriptions;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;

public class RxActivity extends InjectableActivity {

    @Inject RxSubscriptions mRxSubscriptions;

    //
    // Lifecycle methods
    //

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, so unsubscribing happens before the superclass teardown.
        unsubscribe();

        super.onDestroy();
    }

    //
    // Rx methods
    //

    protected <T> void subscribe(Observable<T> observable, Action1<? super T> onNext) {
        mRxSubscriptions.add(observable, onNext);
    }

    protected <T> void subscribe(Observable<T> observable, Observer<? super T> observer) {
        mRxSubscriptions.add(observable, observer);
    }

    protected void unsubscribe() {
        mRxSubscriptions.unsubscribe();
    }
}
