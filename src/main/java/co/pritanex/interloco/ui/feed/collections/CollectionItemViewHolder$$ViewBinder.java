/*
 * Attaches the three views of a collection row to CollectionItemViewHolder. bind finds each view
 * by id in source and fails if any is missing, casting the two text views to their field types.
 * unbind nulls the same three fields. There is no parent binder and no click listener.
 */
package co.pritanex.interloco.ui.feed.collections;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.pritanex.interloco.R;

public class CollectionItemViewHolder$$ViewBinder<T extends CollectionItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.collectionName, "field 'mCollectionNameTextView'");
    target.mCollectionNameTextView = finder.castView(view, R.id.collectionName, "field 'mCollectionNameTextView'");
    view = finder.findRequiredView(source, R.id.collectionSideColor, "field 'mCollectionSideColor'");
    // Kept as a plain View, so no cast is needed.
    target.mCollectionSideColor = view;
    view = finder.findRequiredView(source, R.id.collectionDetail, "field 'mCollectionDetailTextView'");
    target.mCollectionDetailTextView = finder.castView(view, R.id.collectionDetail, "field 'mCollectionDetailTextView'");
  }

  @Override public void unbind(T target) {

    target.mCollectionNameTextView = null;
    target.mCollectionSideColor = null;
    target.mCollectionDetailTextView = null;
  }
}
