/*
 * Binds the optional R.id.fab view into mFab after the parent injector has bound its own fields,
 * and clears it on reset.
 */
package co.pritanex.interloco.ui.feed;

import android.view.View;

import butterknife.ButterKnife;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.common.fragments.QueryListFragment$$ViewInjector;

public class AbstractFeedQueryFragment$$ViewInjector<T extends co.pritanex.interloco.ui.feed.AbstractFeedQueryFragment> extends QueryListFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
      // With an optional lookup the layout may omit R.id.fab, and mFab is then left null.
      view = finder.findOptionalView(source, R.id.fab, null);
      target.mFab = finder.castView(view, R.id.fab, "field 'mFab'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mFab = null;
  }
}
