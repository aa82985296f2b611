/*
 * Connects HowSelectionView's three fields to child views found by id. It also routes the previous
 * and next clicks to the view's onPrevious and onNext methods. unbind clears the fields again.
 */
package co.pritanex.interloco.ui.nomination.composer.how;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.pritanex.interloco.R;

public class HowSelectionView$$ViewBinder<T extends co.pritanex.interloco.ui.nomination.composer.how.HowSelectionView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field and method in its message, when the id is not
    // present in the source.
    view = finder.findRequiredView(source, R.id.previous, "field 'previousView' and method 'onPrevious'");
    target.previousView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrevious();
      }
    });
    view = finder.findRequiredView(source, R.id.next, "field 'nextView' and method 'onNext'");
    target.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    view = finder.findRequiredView(source, R.id.howText, "field 'howView'");
    // castView converts the found view to the field's TextView type.
    target.howView = finder.castView(view, R.id.howText, "field 'howView'");
  }

  @Override
  public void unbind(T target) {
    target.previousView = null;
    target.nextView = null;
    target.howView = null;
  }
}
