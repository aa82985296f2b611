/*
 * Renders one term row in the nomination term list and drives its trailing indicator while an
 * add-a-term request runs. Binding sets the row's background colour and title from the item's
 * term, then shows either the add icon or the nomination icon. The progress bar, add icon and
 * nomination icon share one slot, and each show method hides the other two. A tap anywhere on the
 * row goes to the listener with this holder as the control. The listener can later call
 * showAddATermProgressBar, successAddingTheTerm or failedAddingTheTerm to switch the slot.
 */
package co.pritanex.interloco.ui.nomination.composer.term;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.model.Term;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.common.adapter.recycler.ItemViewHolder;
import co.pritanex.interloco.ui.common.adapter.recycler.PositionInfo;
import co.pritanex.interloco.ui.search.term.TermSearchItem;
import co.pritanex.interloco.ui.search.term.TermSearchItemControl;
import co.pritanex.interloco.ui.search.term.TermSearchItemListener;
import co.pritanex.interloco.utils.DrawableUtils;
import co.pritanex.interloco.utils.ViewUtils;

public class NominationTermItemViewHolder extends ItemViewHolder<TermSearchItem> implements TermSearchItemControl {
    /**
     * The fields are package-visible so the view binder in this package can assign them.
     */
    @Bind(R.id.term)
    TextView termView;

    @Bind(R.id.progress_bar)
    ProgressBar progressBar;

    @Bind(R.id.add_icon)
    ImageView addIconView;

    @Bind(R.id.nominationIcon)
    ImageView nominationIconView;

    public NominationTermItemViewHolder(View container, final TermSearchItemListener termSearchItemListener) {
        super(container);

        // The item and position are read when the click happens, not at construction, so a
        // recycled holder reports whatever it was last bound to.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                termSearchItemListener.onTermClicked(NominationTermItemViewHolder.this, getItem(),
                        getPositionInfo());
            }
        });

        // The add drawable is tinted white once per holder here, while onBindInternal runs again
        // on every bind.
        addIconView.setImageDrawable(DrawableUtils.setTint(getContext(), R.drawable.ic_add_black_40dp, Color.WHITE));
    }

    @Override
    protected void onBindInternal(TermSearchItem item, PositionInfo positionInfo) {
        Item domainItem = item.item();

        Term term = domainItem.term();
        getView().setBackgroundColor(term.getParsedColor());
        termView.setText(term.getTitle());

        // Add-a-term rows show the add icon, and existing terms show the nomination icon; the
        // progress bar is hidden in both cases.
        if (item.showAsAddATerm()) {
            showAddIcon();
        } else {
            showNominationIcon();
        }
    }

    private void showAddIcon() {
        ViewUtils.setInvisible(progressBar, true);
        ViewUtils.setInvisible(nominationIconView, true);
        ViewUtils.setInvisible(addIconView, false);
    }

    private void showNominationIcon() {
        ViewUtils.setInvisible(progressBar, true);
        ViewUtils.setInvisible(addIconView, true);
        ViewUtils.setInvisible(nominationIconView, false);
    }

    /**
     * Hides both icons whatever the value of show. With show false the slot is left empty until
     * successAddingTheTerm or failedAddingTheTerm puts an icon back.
     */
    @Override
    public void showAddATermProgressBar(boolean show) {
        ViewUtils.setInvisible(addIconView, true);
        ViewUtils.setInvisible(nominationIconView, true);
        ViewUtils.setInvisible(progressBar, !show);
    }

    /**
     * Rebinds through onBind with the item the caller passes, while keeping the holder's current
     * position info.
     */
    @Override
    public void successAddingTheTerm(TermSearchItem termSearchItem) {
        onBind(termSearchItem, getPositionInfo());
    }

    /**
     * Puts the add icon back and hides the progress bar.
     */
    @Override
    public void failedAddingTheTerm() {
        showAddIcon();
    }
}
