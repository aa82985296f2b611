/*
 * Runs each of the three sign-up routes as an Observable<Profile> from Authenticator and handles
 * them all through one observer. Loading is shown on start and hidden on error or completion,
 * success is passed to the view, and Parse error codes become specific messages. The view can
 * detach while a request runs, so the callbacks act only when it is attached.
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

import timber.log.Timber;

public class RegisterPresenter extends RxPresenter<RegisterMvpView> {

    private Authenticator mAuthenticator;

    @Inject
    public RegisterPresenter(RxSubscriptions rxSubscriptions, Authenticator authenticator) {
        super(rxSubscriptions);
        mAuthenticator = authenticator;
    }

    public void onRegister(String username, String password, String email) {
        handleLogin(mAuthenticator.register(username, password, email));
    }

    public void onFacebookLogin(Activity activity) {
        handleLogin(mAuthenticator.loginThroughFacebook(activity));
    }

    public void onTwitterLogin(Result<TwitterSession> result) {
        handleLogin(mAuthenticator.loginThroughTwitter(result));
    }

    private void handleLogin(Observable<Profile> loginObservable) {
        // Called without an attach check, so a view must be attached whenever any of the three
        // entry points is called.
        getView().showLoading(true);
        subscribe(loginObservable, new HollowObserver<Profile>() {
            @Override
            public void onError(Throwable e) {
                if(isViewAttached()) {
                    // Invalid email, taken email and taken username each get their own message;
                    // other Parse codes are logged and shown generically, as are non-Parse errors.
                    if (e instanceof ParseException) {
                        final ParseException parseException = (ParseException) e;
                        final int errorCode = parseException.getCode();
                        if (errorCode == ParseException.INVALID_EMAIL_ADDRESS) {
                            getView().showError(R.string.prompt_email_invalid);
                        } else if (errorCode == ParseException.EMAIL_TAKEN) {
                            getView().showError(R.string.prompt_email_in_use);
                        } else if (errorCode == ParseException.USERNAME_TAKEN) {
                            getView().showError(R.string.prompt_username_in_use);
                        } else {
                            Timber.e(e, "Failed to help user sign up: %d %s", errorCode, e.getMessage());
                            getView().showError(R.string.problem_try_again);
                        }
                    } else {
                        getView().showError(R.string.problem_try_again);
                    }
                    // Only this error path and onCompleted hide the loading indicator.
                    getView().showLoading(false);
                }
            }

            @Override
            public void onNext(Profile profile) {
                if(isViewAttached()) {
                    // onAuthenticationSuccess finishes the activity; onCompleted then hides
                    // loading only if the view is still attached.
                    getView().onAuthenticationSuccess(profile);
                }
            }

            @Override
            public void onCompleted() {
                if(isViewAttached()) getView().showLoading(false);
            }
        });
    }
}
