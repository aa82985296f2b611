/*
 * Base RecyclerView holder that binds its annotated fields with ButterKnife when it is created.
 * The final onBind stores the current item and position info before calling the subclass's
 * onBindInternal, so getItem and getPositionInfo match the row being shown.
 */
package co.pritanex.interloco.ui.common.adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class ItemViewHolder<T> extends RecyclerView.ViewHolder {

    private T mItem;
    private PositionInfo mPositionInfo;

    public ItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public View getView() {
        return this.itemView;
    }

    public T getItem() {
        return mItem;
    }

    /**
     * Changes the stored item without rebinding the views.
     */
    public void setItem(T t) {
        this.mItem = t;
    }

    public PositionInfo getPositionInfo() {
        return mPositionInfo;
    }

    public final void onBind(T t, PositionInfo positionInfo) {
        this.mItem = t;
        this.mPositionInfo = positionInfo;
        onBindInternal(t, positionInfo);
    }

    public Context getContext() {
        return getView().getContext();
    }

    protected abstract void onBindInternal(T t, PositionInfo positionInfo);
}
