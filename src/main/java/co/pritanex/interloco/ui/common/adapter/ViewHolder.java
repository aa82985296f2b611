/*
 * Base holder for classic list rows. The constructor binds annotated views with ButterKnife, and
 * bindTo records the item and position before calling the subclass's bind, so getItem and
 * getPosition are current inside it.
 */
package co.pritanex.interloco.ui.common.adapter;

import android.view.View;

import butterknife.ButterKnife;

public abstract class ViewHolder<T> {

    private final View mContainer;
    private int position;
    private T t;

    public ViewHolder(View container) {
        ButterKnife.bind(this, container);
        mContainer = container;
    }

    protected abstract void bind(T t);

    public final void bindTo(T t, int position) {
        this.t = t;
        this.position = position;
        bind(t);
    }

    public View getContainer() {
        return mContainer;
    }

    public T getItem() {
        return t;
    }

    public int getPosition() {
        return position;
    }
}
