/*
 * Wires the empty-activity holder's three view fields to their views in the holder's layout and
 * sends clicks on define_fab to navigateToSuggestions. unbind clears those fields again.
 * findRequiredView fails at bind time if any of these ids is missing from source.
 */
package co.pritanex.interloco.ui.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.pritanex.interloco.R;

/**
 * A view binder for {@link co.pritanex.interloco.ui.profile.ProfileFragment.EmptyViewHolder}.
 */
public class ProfileFragment$EmptyViewHolder$$ViewBinder<T extends ProfileFragment.EmptyViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.empty_activity_container, "field 'mEmptyActivityContainer'");
        target.mEmptyActivityContainer = view;
        view = (View) finder.findRequiredView(source, R.id.empty_activity_text, "field 'mEmptyActivityTextView'");
        target.mEmptyActivityTextView = (TextView) finder.castView(view, R.id.empty_activity_text, "field 'mEmptyActivityTextView'");
        view = (View) finder.findRequiredView(source, R.id.define_card, "field 'mDefineCard'");
        target.mDefineCard = view;
        // define_fab has no field. It is looked up only to attach its click, and the debouncing
        // listener suppresses rapid repeat clicks.
        view = (View) finder.findRequiredView(source, R.id.define_fab, "method 'navigateToSuggestions'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.navigateToSuggestions();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the three fields are cleared. The click listener set in bind stays on define_fab.
        target.mEmptyActivityContainer = null;
        target.mEmptyActivityTextView = null;
        target.mDefineCard = null;
    }
}
