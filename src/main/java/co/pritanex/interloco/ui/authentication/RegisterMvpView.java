/*
 * View contract for registration; adds nothing to BaseAuthMvpView.
 */
package co.pritanex.interloco.ui.authentication;

public interface RegisterMvpView extends BaseAuthMvpView {
}
