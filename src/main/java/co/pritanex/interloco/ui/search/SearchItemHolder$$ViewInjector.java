package co.pritanex.interloco.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.pritanex.interloco.R;

public class SearchItemHolder$$ViewInjector<T extends SearchItemHolder> implements ButterKnife.Injector<T> {
  /**
   * Every view is required, so a layout missing title, thumbnail or video_count fails here rather
   * than leaving a null field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.thumbnail, "field 'mThumbnail' and method 'navigateToTermViewer'");
    target.mThumbnail = finder.castView(view, R.id.thumbnail, "field 'mThumbnail'");
    // Setting this listener is what makes the @OnClick method run.
    // It forwards thumbnail clicks to navigateToTermViewer on the holder it was built for.
    // ButterKnife's debouncing base drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.navigateToTermViewer();
      }
    });
    view = finder.findRequiredView(source, R.id.video_count, "field 'mVideoCount'");
    target.mVideoCount = finder.castView(view, R.id.video_count, "field 'mVideoCount'");
  }

  /**
   * reset only nulls the fields; the click listener stays on the thumbnail view.
   */
  @Override public void reset(T target) {
    target.mTitle = null;
    target.mThumbnail = null;
    target.mVideoCount = null;
  }
}
