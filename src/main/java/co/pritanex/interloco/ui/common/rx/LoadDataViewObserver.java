/*
 * Observer that mirrors a stream's progress onto a loading view held only weakly: each emitted
 * item or an error hides the loading indicator, and an error also shows a generic retry message
 * unless disabled at construction. Once the view has been garbage collected, both callbacks skip
 * the view, and errors are still logged.
 */
package co.pritanex.interloco.ui.common.rx;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.mvp.view.LoadDataMvpView;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public class LoadDataViewObserver<T> extends HollowObserver<T> {

    protected final WeakReference<LoadDataMvpView> loadDataViewRef;
    protected final boolean shouldDisplayErrorMessage;

    public LoadDataViewObserver(LoadDataMvpView loadDataMvpView) {
        this(loadDataMvpView, true);
    }

    public LoadDataViewObserver(LoadDataMvpView loadDataMvpView, boolean displayErrorMessage) {
        // A weak reference lets the view be garbage collected while the subscription is still
        // running.
        loadDataViewRef = new WeakReference<>(loadDataMvpView);
        shouldDisplayErrorMessage = displayErrorMessage;
    }

    @Override
    public void onError(Throwable throwable) {
        Timber.d(throwable, "Something unexpected happened");
        LoadDataMvpView loadDataMvpView = loadDataViewRef.get();
        if(loadDataMvpView != null) {
            loadDataMvpView.showLoading(false);
            if(shouldDisplayErrorMessage) {
                loadDataMvpView.showError(R.string.problem_try_again);
            }
        }
    }

    @Override
    public void onNext(T o) {
        LoadDataMvpView loadDataMvpView = loadDataViewRef.get();
        if(loadDataMvpView != null) loadDataMvpView.showLoading(false);
    }
}
