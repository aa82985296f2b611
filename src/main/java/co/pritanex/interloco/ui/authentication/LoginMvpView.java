/*
 * Login view contract; adds nothing to BaseAuthMvpView.
 */
package co.pritanex.interloco.ui.authentication;

public interface LoginMvpView extends BaseAuthMvpView {
}
