/*
 * Binds a collection cell's name, icon and newly-updated indicator into the holder, and routes
 * taps on both the name and the icon to the holder's onClick. Each listener is a
 * DebouncingOnClickListener, which drops a second tap that arrives right behind the first, so a
 * double tap does not post the event twice. unbind clears the three fields but leaves the
 * listeners attached to the views.
 */
package co.pritanex.interloco.ui.feed.explore;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.widgets.AutoLoadImageView;

public class ExploreFeedCollectionItemViewHolder$$ViewBinder<T extends ExploreFeedCollectionItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.name, "field 'nameView' and method 'onClick'");
    target.nameView = (TextView) finder.castView(view, R.id.name, "field 'nameView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.icon, "field 'iconView' and method 'onClick'");
    target.iconView = (AutoLoadImageView) finder.castView(view, R.id.icon, "field 'iconView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.newlyUpdatedIndicator, "field 'newlyUpdatedIndicator'");
    // No cast is needed because the field is typed as a plain View.
    target.newlyUpdatedIndicator = view;
  }

  @Override public void unbind(T target) {
    target.nameView = null;
    target.iconView = null;
    target.newlyUpdatedIndicator = null;
  }
}
