/*
 * Wires LoginActivity's Facebook login button in ButterKnife injector form: inject finds the
 * required view, stores it in mLoginButton and routes its clicks to onLoginClicked with the view
 * cast to Button, while reset clears the field.
 */
package co.pritanex.interloco.ui.login;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import co.pritanex.interloco.R;

public class LoginActivity$$ViewInjector<T extends LoginActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_button, "field 'mLoginButton' and method 'onLoginClicked'");
    target.mLoginButton = finder.castView(view, R.id.login_button, "field 'mLoginButton'");
    // The debouncing base class filters rapid repeated clicks before doClick forwards the tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View v) {
        target.onLoginClicked(
            finder.<Button>castParam(v, "doClick", 0, "onLoginClicked", 0)
        );
      }
    });
  }

  @Override public void reset(T target) {
    target.mLoginButton = null;
  }
}
