package co.pritanex.interloco.ui.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards thumbnail clicks to navigateToTermViewer on the holder it was built for. ButterKnife's
 * debouncing base drops rapid repeat taps.
 */
class SearchItemHolder$$ViewInjector$1 extends DebouncingOnClickListener {
  final SearchItemHolder$$ViewInjector this$0;
  final SearchItemHolder val$target;

  SearchItemHolder$$ViewInjector$1(SearchItemHolder$$ViewInjector injector, SearchItemHolder target) {
    this$0 = injector;
    val$target = target;
  }

  @Override public void doClick(View p0) {
    val$target.navigateToTermViewer();
  }
}
