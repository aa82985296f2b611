/*
 * Declares what an authentication view must handle: an error shown by string resource, a loading
 * toggle, and success with the resulting profile.
 */
package co.pritanex.interloco.ui.authentication;

import android.support.annotation.StringRes;

import co.pritanex.interloco.data.network.api.model.Profile;
import co.pritanex.interloco.ui.mvp.view.MvpView;

public interface BaseAuthMvpView extends MvpView {
    void showError(@StringRes int resId);
    void showLoading(boolean show);
    void onAuthenticationSuccess(Profile profile);
}
