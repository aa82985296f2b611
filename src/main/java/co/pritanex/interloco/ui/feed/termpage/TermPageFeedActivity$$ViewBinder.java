/*
 * Finds the activity's five views by id with Butter Knife, stores them in its fields, and routes
 * the two buttons' clicks to onCreateVideo and onNominate; unbind clears the fields again.
 */
package co.pritanex.interloco.ui.feed.termpage;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.widgets.TintableButton;

public class TermPageFeedActivity$$ViewBinder<T extends TermPageFeedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field, and the method where there is one, so a missing view
    // reports which binding needed it.
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.actions_container, "field 'mActionsContainer'");
    // No cast is needed because mActionsContainer is typed as a plain View.
    target.mActionsContainer = view;
    view = finder.findRequiredView(source, R.id.create_video, "field 'mCreateVideo' and method 'onCreateVideo'");
    target.mCreateVideo = finder.castView(view, R.id.create_video, "field 'mCreateVideo'");
    // The debouncing listener ignores clicks that come straight after an accepted one, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onCreateVideo();
      }
    });
    view = finder.findRequiredView(source, R.id.nominate, "field 'mNominate' and method 'onNominate'");
    target.mNominate = finder.castView(view, R.id.nominate, "field 'mNominate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onNominate();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the views once the binder is unbound.
    target.mProgressBar = null;
    target.mToolbar = null;
    target.mActionsContainer = null;
    target.mCreateVideo = null;
    target.mNominate = null;
  }
}
