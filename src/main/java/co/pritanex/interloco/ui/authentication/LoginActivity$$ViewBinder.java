/*
 * Binds LoginActivity's view fields and click handlers to views in the inflated layout, and clears
 * those fields again. bind looks up each id with findRequiredView, which fails with the given
 * description if the layout lacks that id. It casts where the field type needs it and attaches
 * debouncing click listeners that call the activity's handler methods. unbind only nulls the six
 * fields, so the listeners stay on their views.
 */
package co.pritanex.interloco.ui.authentication;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.pritanex.interloco.R;

import com.twitter.sdk.android.core.identity.TwitterLoginButton;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_edit_username, "field 'mUsernameEdit'");
    target.mUsernameEdit = finder.castView(view, R.id.login_edit_username, "field 'mUsernameEdit'");
    view = finder.findRequiredView(source, R.id.login_edit_password, "field 'mPasswordEdit'");
    target.mPasswordEdit = finder.castView(view, R.id.login_edit_password, "field 'mPasswordEdit'");
    view = finder.findRequiredView(source, R.id.twitter_login_button, "field 'mTwitterLoginButton'");
    target.mTwitterLoginButton = finder.castView(view, R.id.twitter_login_button, "field 'mTwitterLoginButton'");
    view = finder.findRequiredView(source, R.id.login_social_container, "field 'mSocialContainer'");
    // mSocialContainer and mEmailContainer are declared as plain View, so no cast is needed.
    target.mSocialContainer = view;
    view = finder.findRequiredView(source, R.id.login_email_container, "field 'mEmailContainer'");
    target.mEmailContainer = view;
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.ptr_layout, "field 'mSwipeRefreshLayout'");
    // The button views themselves are not stored; only their listeners keep a reference to target.
    view = finder.findRequiredView(source, R.id.email_login_button, "method 'onEmailLoginClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailLoginClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.login_signin, "method 'onLoginClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.facebook_login_button, "method 'onFacebookLoginClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookLoginClicked();
      }
    });
    // R.id.twitter_login is a different view from twitter_login_button; its handler forwards the
    // click to the SDK button.
    view = finder.findRequiredView(source, R.id.twitter_login, "method 'onFakeTwitterLoginClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFakeTwitterLoginClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Listeners set in bind are not removed here and keep referencing target.
    target.mUsernameEdit = null;
    target.mPasswordEdit = null;
    target.mTwitterLoginButton = null;
    target.mSocialContainer = null;
    target.mEmailContainer = null;
    target.mSwipeRefreshLayout = null;
  }
}
