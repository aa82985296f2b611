/*
 * Renders one collection row and opens that collection when the row is tapped. Binding reads the
 * item's collection and uses its parsed colour for both the name text and the side strip. It also
 * fills a detail line from the collection's term count and moment count.
 */
package co.pritanex.interloco.ui.feed.collections;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.model.Collection;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.Navigator;
import co.pritanex.interloco.ui.common.adapter.recycler.ItemViewHolder;
import co.pritanex.interloco.ui.common.adapter.recycler.PositionInfo;

public class CollectionItemViewHolder extends ItemViewHolder<Item> {

    @Bind(R.id.collectionName)
    TextView mCollectionNameTextView;
    @Bind(R.id.collectionSideColor)
    View mCollectionSideColor;
    @Bind(R.id.collectionDetail)
    TextView mCollectionDetailTextView;

    public CollectionItemViewHolder(View container) {
        super(container);

        // The listener is set once per holder but calls getItem() at tap time, so navigation uses
        // the item bound then, not one captured at construction.
        getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.navigateToCollection(getContext(), getItem());
            }
        });
    }

    @Override
    protected void onBindInternal(Item item, PositionInfo positionInfo) {
        Collection collection = item.collection();
        mCollectionNameTextView.setText(collection.name());
        int color = collection.getParsedColor();
        mCollectionNameTextView.setTextColor(color);
        mCollectionSideColor.setBackgroundColor(color);

        // Term count and then moment count fill the format arguments of
        // collection_details_message, in that order.
        String collectionDetailMessage = getContext().getResources().getString(
                R.string.collection_details_message,
                collection.termCount(),
                collection.momentCount());

        mCollectionDetailTextView.setText(collectionDetailMessage);
    }
}
