/*
 * Binds a category row's name label and nested list into the holder's fields by id, and clears
 * them on unbind; findRequiredView throws with a message naming the field if the layout lacks that
 * id.
 */
package co.pritanex.interloco.ui.feed.explore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.pritanex.interloco.R;

public class ExploreFeedCategoryItemViewHolder$$ViewBinder<T extends ExploreFeedCategoryItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.name, "field 'nameView'");
    target.nameView = (TextView) finder.castView(view, R.id.name, "field 'nameView'");
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row's views.
    target.nameView = null;
    target.recyclerView = null;
  }
}
