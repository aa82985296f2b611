package co.pritanex.interloco.utils;

import bolts.Continuation;
import bolts.Task;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;

public class Observables {

    private Observables() {}

    /**
     * Creates a deferred observable from a callable, to be invoked on a separate thread via
     * scheduler. Automatically filters results that map to nulls in the callable.
     */
    public static <R> Observable<R> fromCallableFilteringNulls(final Callable<? extends R> c) {
        return Observable.create(new InvokeAsync<>(c, true));
    }

    /**
     * Creates a deferred observable from a callable, to be invoked on a separate thread via
     * scheduler.
     */
    public static <R> Observable<R> fromCallable(final Callable<? extends R> c) {
        return Observable.create(new InvokeAsync<>(c, false));
    }

    /**
     * Returns an observable that emits the result of a given task.
     * A typical use case is in promise type operations, eg. from a parse task.
     */
    public static <R> Observable<R> fromTask(final Task<R> task) {
        return Observable.create(new Observable.OnSubscribe<R>() {
            @Override
            public void call(final Subscriber<? super R> subscriber) {
                // Any task that is not faulted, including a cancelled one, takes the onNext path
                // with whatever getResult() returns.
                task.continueWith(new Continuation<R, Object>() {
                    @Override
                    public Object then(Task<R> task) throws Exception {
                        // If the subscriber unsubscribed before the task finished, the result or
                        // error is dropped silently.
                        if (!subscriber.isUnsubscribed()) {
                            if (task.isFaulted()) {
                                subscriber.onError(task.getError());
                            }
                            else {
                                subscriber.onNext(task.getResult());
                                subscriber.onCompleted();
                            }
                        }
                        return null;
                    }
                });
            }
        });
    }

    /**
     * The callable runs synchronously on whichever thread subscribes. Getting it off the caller's
     * thread depends on subscribeOn at the call site.
     */
    static final class InvokeAsync<R> implements Observable.OnSubscribe<R> {
        private final Callable<? extends R> callable;
        private final boolean shouldFilterNulls;

        InvokeAsync(Callable<? extends R> callable, boolean shouldFilterNulls) {
            this.callable = callable;
            this.shouldFilterNulls = shouldFilterNulls;
        }

        @Override
        public void call(Subscriber<? super R> subscriber) {
            try {
                R value = callable.call();
                // When filtering, a null result completes the stream without emitting any item.
                if(shouldFilterNulls) {
                    if(value != null) {
                        subscriber.onNext(value);
                    }
                } else {
                    subscriber.onNext(value);
                }
            }
            catch (Exception ex) {
                subscriber.onError(ex);
                // The return keeps onCompleted from running after onError, which would break the
                // terminal-event rule.
                return;
            }
            subscriber.onCompleted();
        }
    }
}
