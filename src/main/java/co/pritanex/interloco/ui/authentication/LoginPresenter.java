/*
 * Presenter that gets an Observable<Profile> from Authenticator for each login method and reports
 * the outcome to the attached view. All three entry points share handleLoginObservable. It shows
 * loading, subscribes through RxPresenter, and calls back to the view on a profile or error only
 * while a view is attached.
 */
package co.pritanex.interloco.ui.authentication;

import android.app.Activity;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.model.Profile;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.common.rx.HollowObserver;
import co.pritanex.interloco.ui.mvp.presenter.RxPresenter;

import com.parse.ParseException;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterSession;

import javax.inject.Inject;

import rx.Observable;

public class LoginPresenter extends RxPresenter<LoginMvpView> {
    private Authenticator mAuthenticator;

    @Inject
    public LoginPresenter(RxSubscriptions rxSubscriptions, Authenticator authenticator) {
        super(rxSubscriptions);
        mAuthenticator = authenticator;
    }

    public void onParseLogin(String username, String password) {
        handleLoginObservable(mAuthenticator.loginThroughParse(username, password));
    }

    public void onFacebookLogin(Activity activity) {
        handleLoginObservable(mAuthenticator.loginThroughFacebook(activity));
    }

    public void onTwitterLogin(Result<TwitterSession> result) {
        handleLoginObservable(mAuthenticator.loginThroughTwitter(result));
    }

    private void handleLoginObservable(Observable<Profile> loginObservable) {
        // No isViewAttached check here, so a view must be attached when a login starts;
        // LoginActivity calls in from its own handlers.
        getView().showLoading(true);
        // Only onError and onNext are overridden; each emitted profile triggers
        // onAuthenticationSuccess.
        subscribe(loginObservable, new HollowObserver<Profile>() {
            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    if (e instanceof ParseException) {
                        ParseException exception = (ParseException) e;
                        // OBJECT_NOT_FOUND from Parse gets login_invalid; every other Parse code
                        // and every non-Parse error gets problem_try_again.
                        if (exception.getCode() == ParseException.OBJECT_NOT_FOUND) {
                            getView().showError(R.string.login_invalid);
                        } else {
                             getView().showError(R.string.problem_try_again);
                        }
                    } else {
                        getView().showError(R.string.problem_try_again);
                    }
                    getView().showLoading(false);
                }
            }

            @Override
            public void onNext(Profile profile) {
                if (isViewAttached()) {
                    getView().onAuthenticationSuccess(profile);
                    // This runs after onAuthenticationSuccess has called finish; showLoading's
                    // null checks cover a view already unbound.
                    getView().showLoading(false);
                }
            }
        });
    }
}
