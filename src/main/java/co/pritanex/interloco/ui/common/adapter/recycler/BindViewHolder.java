/*
 * Holds one view, either passed in or inflated from a layout against a container without attaching
 * it, and binds the subclass's annotated fields to it with ButterKnife. The other constructors all
 * delegate to the View one.
 */
package co.pritanex.interloco.ui.common.adapter.recycler;

import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public class BindViewHolder {

    public final View view;

    public BindViewHolder(ViewGroup container, @LayoutRes int layout) {
        this(LayoutInflater.from(container.getContext()), container, layout);
    }

    public BindViewHolder(LayoutInflater layoutInflater, ViewGroup container, @LayoutRes int layout) {
        this(layoutInflater.inflate(layout, container, false));
    }

    public BindViewHolder(View view) {
        this.view = view;
        ButterKnife.bind(this, view);
    }

}
