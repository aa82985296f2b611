/*
 * Binds LoginRegisterActivity's video view and wires debounced click listeners from the login and
 * register buttons to its handlers. findRequiredView fails with the given description if an id is
 * missing from the layout. unbind only clears mVideoView.
 */
package co.pritanex.interloco.ui.authentication;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.mediaplayer.MomentVideoPlayerView;

public class LoginRegisterActivity$$ViewBinder<T extends LoginRegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_view, "field 'mVideoView'");
    target.mVideoView = finder.castView(view, R.id.video_view, "field 'mVideoView'");
    // The button views are not stored; only the listeners hold target.
    view = finder.findRequiredView(source, R.id.login, "method 'onLoginClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.register, "method 'onRegisterClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mVideoView = null;
  }
}
