/*
 * Wires a share row's icon, name and checkbox views into the view holder's fields and routes
 * checkbox clicks to onCheckboxClicked. Each view is required, so a row layout missing one fails
 * at bind time, and unbind nulls all three fields.
 */
package co.pritanex.interloco.ui.nomination.composer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.pritanex.interloco.R;

public class NominationChannelSelectionFragment$ShareItemViewHolder$$ViewBinder<T extends NominationChannelSelectionFragment.ShareItemViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.icon, "field 'mIcon'");
        target.mIcon = finder.castView(view, R.id.icon, "field 'mIcon'");
        view = finder.findRequiredView(source, R.id.name, "field 'mNameText'");
        target.mNameText = finder.castView(view, R.id.name, "field 'mNameText'");
        view = finder.findRequiredView(source, R.id.checkbox, "field 'mCheckBox' and method 'onCheckboxClicked'");
        target.mCheckBox = finder.castView(view, R.id.checkbox, "field 'mCheckBox'");
        // The listener is on the checkbox itself, which toggles its own checked state before the
        // click is delivered, so onCheckboxClicked reads the new state; the debouncing listener
        // ignores rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckboxClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mIcon = null;
        target.mNameText = null;
        target.mCheckBox = null;
    }

}
