package co.pritanex.interloco.ui.common;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Subscribes observables on one scheduler, observes them on another and keeps the subscriptions,
 * so their owner can cancel them all at once.
 */
public class RxSubscriptions {

    public final Scheduler subscribeOnScheduler;
    public final Scheduler observeOnScheduler;

    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public RxSubscriptions(Scheduler subscribeOn, Scheduler observeOn) {
        this.subscribeOnScheduler = subscribeOn;
        this.observeOnScheduler = observeOn;
    }

    /**
     * An error has no handler here, so it is only logged.
     */
    public <T> void add(Observable<T> observable, Action1<? super T> onNext) {
        mSubscriptions.add(schedule(observable)
                .subscribe(onNext, throwable -> Timber.e(throwable, "Unhandled error")));
    }

    public <T> void add(Observable<T> observable, Observer<? super T> observer) {
        mSubscriptions.add(schedule(observable).subscribe(observer));
    }

    /**
     * Cancels every subscription added so far. Later adds still work, so the owner can subscribe
     * again, e.g. when its view is created anew.
     */
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    private <T> Observable<T> schedule(Observable<T> observable) {
        return observable.subscribeOn(subscribeOnScheduler).observeOn(observeOnScheduler);
    }
}
