/*
 * Poke list item: the plain interaction item plus a nominate button. Binding is left wholly to
 * InteractionItemViewHolder, and a tap reports the bound item and its position to the listener's
 * onPokeNominate.
 */
package co.pritanex.interloco.ui.interaction;

import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.common.adapter.recycler.PositionInfo;
import co.pritanex.interloco.ui.widgets.TintableButton;

public class InteractionPokeItemViewHolder  extends InteractionItemViewHolder {

    @Bind(R.id.nominate)        protected TintableButton mNominateButton;

    public InteractionPokeItemViewHolder(View itemView, InteractionItemListener listener) {
        super(itemView, listener);
    }

    @Override
    protected void onBindInternal(Item item, PositionInfo info){
        // Adds nothing; poke items render exactly like plain interaction items.
        super.onBindInternal(item,info);
    }

    @OnClick(R.id.nominate)
    public void onPokeNominate(){
        mListener.onPokeNominate(getItem(), getPositionInfo());
    }
}
