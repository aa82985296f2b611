package co.pritanex.interloco.ui.common.rx;

import android.text.Editable;
import android.text.TextWatcher;

import rx.Observable;
import rx.Subscriber;

/**
 * Text watcher that emits the whole text after each change to the subscriber of the observable
 * created from it.
 */
public class TextChangedOnSubscribe implements TextWatcher, Observable.OnSubscribe<String> {

    private Subscriber<? super String> mSubscriber;

    @Override
    public void call(Subscriber<? super String> subscriber) {
        mSubscriber = subscriber;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mSubscriber != null && !mSubscriber.isUnsubscribed()) {
            mSubscriber.onNext(s.toString());
        }
    }
}
