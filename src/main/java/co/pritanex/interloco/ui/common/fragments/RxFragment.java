/*
 * Fragment that registers RxJava observables with an injected RxSubscriptions and cancels all of
 * them when its view is destroyed.
 */
package co.pritanex.interloco.ui.common.fragments;

import co.pritanex.interloco.ui.common.RxSubscriptions;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;

public class RxFragment extends InjectableFragment {

    @Inject
    RxSubscriptions mRxSubscriptions;

    @Override
    public void onDestroyView() {
        // Unsubscribing before the parent's teardown keeps subscriptions from outliving the
        // fragment's view.
        unsubscribe();
        super.onDestroyView();
    }

    protected <T> void subscribe(Observable<T> requestObservable, Action1<? super T> nextAction) {
        mRxSubscriptions.add(requestObservable, nextAction);
    }

    protected <T> void subscribe(Observable<T> observable, Observer<? super T> observer) {
        mRxSubscriptions.add(observable, observer);
    }

    protected void unsubscribe() {
        mRxSubscriptions.unsubscribe();
    }

}
