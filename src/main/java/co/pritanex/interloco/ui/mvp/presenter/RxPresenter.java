/*
 * Base presenter that adds its Rx subscriptions to one RxSubscriptions holder and unsubscribes
 * them when the view detaches. Subclasses subscribe through the protected helpers. The schedulers
 * come from the same holder.
 */
package co.pritanex.interloco.ui.mvp.presenter;

import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.common.rx.HollowObserver;
import co.pritanex.interloco.ui.mvp.view.MvpView;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.functions.Action1;

/**
 * Base Presenter for Mosby-Rx MVP.
 */
public class RxPresenter<V extends MvpView> extends MvpBasePresenter<V> {

    private RxSubscriptions rxSubscriptions;

    public RxPresenter(RxSubscriptions subscriptions) {
        rxSubscriptions = subscriptions;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Pending subscriptions are dropped here, so their results no longer reach a view that has
        // gone.
        unsubscribe();
    }

    protected <T> void subscribe(Observable<T> observable, Action1<? super T> action1) {
        rxSubscriptions.add(observable, action1);
    }

    protected <T> void subscribe(Observable<T> observable, Observer<? super T> observer) {
        rxSubscriptions.add(observable, observer);
    }

    /**
     * The observable runs only for its side effects, and its results go to a HollowObserver. The
     * subscription is not added to rxSubscriptions, so unsubscribe and detachView do not cancel
     * it.
     */
    protected <T> void executeInBackground(Observable<T> observable) {
        observable
                .subscribeOn(getSubscribeOnScheduler())
                .observeOn(getSubscribeOnScheduler())
                .subscribe(new HollowObserver<>());
    }

    protected void unsubscribe() {
        rxSubscriptions.unsubscribe();
    }

    protected Scheduler getSubscribeOnScheduler() {
        return rxSubscriptions.subscribeOnScheduler;
    }

    protected Scheduler getObserveOnScheduler() {
        return rxSubscriptions.observeOnScheduler;
    }
}
