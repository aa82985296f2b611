/*
 * Wires the registration screen's views and click handlers into a RegisterActivity using
 * ButterKnife's finder, and clears the view fields again on unbind. bind looks up each required
 * view by resource id, casts it to the field's declared type and stores it on the target, then
 * attaches click listeners that call the target's handler methods. The target's fields and
 * handlers must be reachable from this class, which is why RegisterActivity leaves them without a
 * private modifier.
 */
package co.pritanex.interloco.ui.authentication;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.pritanex.interloco.R;

import com.twitter.sdk.android.core.identity.TwitterLoginButton;

public class RegisterActivity$$ViewBinder<T extends co.pritanex.interloco.ui.authentication.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the description string when an id is missing from
   * the source hierarchy, so every id here must exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.register_edit_username, "field 'mUsernameEdit'");
    target.mUsernameEdit = (EditText) finder.castView(view, R.id.register_edit_username, "field 'mUsernameEdit'");
    view = (View) finder.findRequiredView(source, R.id.register_edit_password, "field 'mPasswordEdit'");
    target.mPasswordEdit = (EditText) finder.castView(view, R.id.register_edit_password, "field 'mPasswordEdit'");
    view = (View) finder.findRequiredView(source, R.id.register_edit_confirm_password, "field 'mConfirmPasswordEdit'");
    target.mConfirmPasswordEdit = (EditText) finder.castView(view, R.id.register_edit_confirm_password, "field 'mConfirmPasswordEdit'");
    view = (View) finder.findRequiredView(source, R.id.register_edit_email, "field 'mEmailEdit'");
    target.mEmailEdit = (EditText) finder.castView(view, R.id.register_edit_email, "field 'mEmailEdit'");
    view = (View) finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = (View) finder.findRequiredView(source, R.id.twitter_login_button, "field 'mTwitterLoginButton'");
    target.mTwitterLoginButton = (TwitterLoginButton) finder.castView(view, R.id.twitter_login_button, "field 'mTwitterLoginButton'");
    // The two containers are stored as plain View, so no cast step is needed.
    view = (View) finder.findRequiredView(source, R.id.social_container, "field 'mSocialContainer'");
    target.mSocialContainer = view;
    view = (View) finder.findRequiredView(source, R.id.register_email_container, "field 'mEmailContainer'");
    target.mEmailContainer = view;
    view = (View) finder.findRequiredView(source, R.id.ptr_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.ptr_layout, "field 'mSwipeRefreshLayout'");
    // Views from here on are not kept in fields; only their listeners are set, which is why unbind
    // has nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.email_login_button, "method 'onEmailLoginClicked'");
    // The debouncing listener drops further clicks that arrive in quick succession, so a rapid
    // double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailLoginClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.register_register, "method 'onRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.facebook_login_button, "method 'onFacebookLoginClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookLoginClicked();
      }
    });
    // twitter_login is a separate view from twitter_login_button; its click lands in
    // onFakeTwitterLoginClicked.
    view = (View) finder.findRequiredView(source, R.id.twitter_login, "method 'onFakeTwitterLoginClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFakeTwitterLoginClicked();
      }
    });
  }

  /**
   * Only the nine bound view fields are nulled; the click listeners set in bind stay on their
   * views and still hold the target.
   */
  @Override public void unbind(T target) {
    target.mUsernameEdit = null;
    target.mPasswordEdit = null;
    target.mConfirmPasswordEdit = null;
    target.mEmailEdit = null;
    target.mScrollView = null;
    target.mTwitterLoginButton = null;
    target.mSocialContainer = null;
    target.mEmailContainer = null;
    target.mSwipeRefreshLayout = null;
  }
}
