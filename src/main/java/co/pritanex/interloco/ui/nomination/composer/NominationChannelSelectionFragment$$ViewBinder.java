/*
 * Binds the fragment's recycler_view into mRecyclerView and fails if the inflated layout lacks
 * that view. Unbinding nulls the field so the fragment drops its reference to the destroyed view.
 */
package co.pritanex.interloco.ui.nomination.composer;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import co.pritanex.interloco.R;

public class NominationChannelSelectionFragment$$ViewBinder<T extends NominationChannelSelectionFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
    }

}
