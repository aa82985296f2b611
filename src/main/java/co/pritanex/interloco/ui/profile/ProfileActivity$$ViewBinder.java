/*
 * Binds the toolbar from the activity layout into ProfileActivity.mToolbar and clears the field on
 * unbind.
 */
package co.pritanex.interloco.ui.profile;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import co.pritanex.interloco.R;

public class ProfileActivity$$ViewBinder<T extends ProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required lookup: a layout without R.id.toolbar makes binding fail, and the quoted field
    // description is used in the error.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
  }
}
