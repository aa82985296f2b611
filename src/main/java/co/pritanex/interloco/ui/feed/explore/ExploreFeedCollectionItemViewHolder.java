/*
 * Cell holder for one collection in a category strip: it shows the name, with a needs-contribution
 * suffix for featured collections, the icon, and an indicator when the collection is newly
 * updated. A tap posts a click event on the shared bus and then clears the newly-updated state on
 * this cell.
 */
package co.pritanex.interloco.ui.feed.explore;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.model.Collection;
import co.pritanex.interloco.ui.common.adapter.recycler.ItemViewHolder;
import co.pritanex.interloco.ui.common.adapter.recycler.PositionInfo;
import co.pritanex.interloco.ui.widgets.AutoLoadImageView;
import co.pritanex.interloco.utils.Singletons;
import co.pritanex.interloco.utils.ViewUtils;

public class ExploreFeedCollectionItemViewHolder extends ItemViewHolder<ExploreCollection> {

    @Bind(R.id.icon) AutoLoadImageView iconView;
    @Bind(R.id.name) TextView nameView;
    @Bind(R.id.newlyUpdatedIndicator) View newlyUpdatedIndicator;

    public ExploreFeedCollectionItemViewHolder(View view) {
        super(view);
    }

    @OnClick({
            R.id.name,
            R.id.icon
    }) void onClick() {
        // Posts the item before the flag is cleared below, so subscribers see newlyUpdated as it
        // was at the moment of the tap.
        Singletons.getBus()
                .post(new ExploreFeedCollectionItemClickedEvent(getItem(),
                                                                getPositionInfo()));
        ViewUtils.setVisible(newlyUpdatedIndicator, false);
        // Replaces the held item with an otherwise equal copy whose flag is false, matching the
        // indicator that was just hidden.
        setItem(getItem().toBuilder().newlyUpdated(false).build());
    }

    @Override protected void onBindInternal(ExploreCollection exploreCollection,
                                            PositionInfo positionInfo) {
        Collection collection = exploreCollection.collection();
        String collectionName = collection.name();
        // Example: a featured collection named "Greetings" is shown as "Greetings " followed by
        // the needsContribution string.
        if (collection.featured()) {
            collectionName = collectionName + " " +
                    getContext().getResources().getString(R.string.needsContribution);
        }
        nameView.setText(collectionName);
        iconView.loadImage(collection.iconUrl(), R.drawable.ic_launcher_saywhat);
        ViewUtils.setVisible(newlyUpdatedIndicator, exploreCollection.newlyUpdated());
    }
}
