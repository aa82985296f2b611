/*
 * Puts a debouncing click listener on the whole DinoImageCyclerView so taps call
 * onClickCycleTheDino; reset has nothing to clear because no child views are bound.
 */
package co.pritanex.interloco.ui.widgets;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

@SuppressWarnings("ALL")
public class DinoImageCyclerView$$ViewInjector<T extends DinoImageCyclerView> implements ButterKnife.Injector<T> { 

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickCycleTheDino();
        }
      });
  }

  @Override public void reset(T target) {
  }
}
