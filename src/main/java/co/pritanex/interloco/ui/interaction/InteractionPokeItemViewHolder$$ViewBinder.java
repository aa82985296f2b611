/*
 * Adds one button to the InteractionItemViewHolder binder. bind lets the parent set its fields,
 * then stores the required nominate view as a TintableButton and sends debounced taps to
 * onPokeNominate. unbind clears that field after the parent has cleared its own.
 */
package co.pritanex.interloco.ui.interaction;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.widgets.TintableButton;

public class InteractionPokeItemViewHolder$$ViewBinder<T extends InteractionPokeItemViewHolder> extends InteractionItemViewHolder$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.nominate, "field 'mNominateButton' and method 'onPokeNominate'");
        target.mNominateButton = (TintableButton) finder.castView(view, R.id.nominate, "field 'mNominateButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onPokeNominate();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The listener stays on the view; only the field is cleared.
        super.unbind(target);
        target.mNominateButton = null;
    }
}
