/*
 * Recycler adapter for interaction items that picks one of three holder classes by interaction
 * type. The layout resource id doubles as the view type: getItemViewType returns it, getLayoutId
 * hands it back for inflation, and onCreateViewHolderInternal switches on it to choose the holder.
 * The three switches must therefore stay in step. Stable ids let the list keep track of rows
 * across data changes.
 */
package co.pritanex.interloco.ui.interaction;

import android.content.Context;
import android.view.View;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.model.Interaction;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.common.adapter.recycler.BaseRecyclerAdapter;
import co.pritanex.interloco.ui.common.adapter.recycler.ItemViewHolder;

public class InteractionsAdapter extends BaseRecyclerAdapter<Item> {

    private InteractionItemListener mListener;

    public InteractionsAdapter(Context context, InteractionItemListener listener){
        super(context);
        mListener = listener;
        // Stable ids make getItemId below the identity the RecyclerView uses across updates.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the hash of the interaction id, so getId() must not be null, and two
        // distinct ids with equal hash codes get the same item id.
        return getItem(position).interaction().getId().hashCode();
    }

    @Override
    public int getItemViewType(int position){
        int layoutId;
        Interaction interaction = getItem(position).interaction();
        // For example, a NOMINATED interaction returns R.layout.item_interaction_nomination, which
        // later selects InteractionNominationItemViewHolder.
        switch(interaction.getInteractionType()){
            case POKE:
                layoutId = R.layout.item_interaction_poked;
                break;
            case NOMINATED:
                layoutId = R.layout.item_interaction_nomination;
                break;
            // Every type other than POKE and NOMINATED shares the generic layout.
            default:
                layoutId = R.layout.item_interaction;
                break;
        }
        return layoutId;
    }

    @Override
    protected int getLayoutId(int viewType) {
        // The view type is already a layout id, so it is returned as is.
        return viewType;
    }

    @Override
    protected ItemViewHolder<Item> onCreateViewHolderInternal(View view, int viewType) {
        BaseInteractionItemHolder viewHolder;
        switch(viewType){
            case R.layout.item_interaction_poked:
                viewHolder = new InteractionPokeItemViewHolder(view, mListener);
                break;
            case R.layout.item_interaction_nomination:
                viewHolder = new InteractionNominationItemViewHolder(view, mListener);
                break;
            // Any layout id not matched above gets the plain InteractionItemViewHolder, mirroring
            // the default in getItemViewType.
            default:
                viewHolder = new InteractionItemViewHolder(view, mListener);
                break;
        }
        return viewHolder;
    }

}
