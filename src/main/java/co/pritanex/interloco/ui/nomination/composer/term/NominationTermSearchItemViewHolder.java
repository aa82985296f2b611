/*
 * Renders one term search row whose trailing slot shows either an add icon or a plural video-count
 * label. The progress bar takes that same slot while an add-a-term request runs. Binding colours
 * and titles the row from the item's term and then picks the slot content. A tap on the row goes
 * to the listener with this holder as the control. The listener then reports progress, success or
 * failure back through the TermSearchItemControl methods.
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

public class NominationTermSearchItemViewHolder extends ItemViewHolder<TermSearchItem> implements TermSearchItemControl {
    @Bind(R.id.term)
    TextView termView;

    @Bind(R.id.progress_bar)
    ProgressBar progressBar;

    @Bind(R.id.add_icon)
    ImageView addIconView;

    @Bind(R.id.moment_count)
    TextView momentCountView;

    public NominationTermSearchItemViewHolder(View container, final TermSearchItemListener termSearchItemListener) {
        super(container);

        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the item and position at click time, so the values come from the most
                // recent bind.
                termSearchItemListener.onTermClicked(NominationTermSearchItemViewHolder.this, getItem(),
                        getPositionInfo());
            }
        });

        // The add drawable is tinted white once per holder rather than on every bind.
        addIconView.setImageDrawable(DrawableUtils.setTint(getContext(), R.drawable.ic_add_black_40dp, Color.WHITE));
    }

    @Override
    protected void onBindInternal(TermSearchItem item, PositionInfo positionInfo) {
        Item domainItem = item.item();

        Term term = domainItem.term();
        getView().setBackgroundColor(term.getParsedColor());
        termView.setText(term.getTitle());

        // An add-a-term row gets the add icon and no count. Every other row shows its video count.
        if (item.showAsAddATerm()) {
            showAddIcon();
        } else {
            int videoCount;
            // A collection term's count takes priority over the item's own term. For example, a
            // collection term with 3 moments shows 3 even if the term itself has a different
            // count.
            if (domainItem.hasCollectionTerm()) {
                videoCount = domainItem.collectionTerm().getMomentCount();
            } else {
                videoCount = domainItem.term().getMomentCount();
            }
            // getQuantityString uses videoCount to choose the plural form and also formats it into
            // the text, so a count of 1 and a count of 5 can produce different strings.
            momentCountView.setText(getContext().getResources().getQuantityString(R.plurals.video_count, videoCount,
                    videoCount));

            showMomentCount();
        }
    }

    private void showAddIcon() {
        ViewUtils.setInvisible(progressBar, true);
        ViewUtils.setInvisible(momentCountView, true);
        ViewUtils.setInvisible(addIconView, false);
    }

    /**
     * Hides the progress bar and add icon so that only the count shows.
     */
    private void showMomentCount() {
        ViewUtils.setInvisible(progressBar, true);
        ViewUtils.setInvisible(addIconView, true);
        ViewUtils.setInvisible(momentCountView, false);
    }

    /**
     * Hides the add icon and the count whatever the value of show. With show false the slot stays
     * empty until success or failure is reported.
     */
    @Override
    public void showAddATermProgressBar(boolean show) {
        ViewUtils.setInvisible(addIconView, true);
        ViewUtils.setInvisible(momentCountView, true);
        ViewUtils.setInvisible(progressBar, !show);
    }

    /**
     * Rebinds with the item the caller passes, at the current position, which recomputes the count
     * and the slot content.
     */
    @Override
    public void successAddingTheTerm(TermSearchItem termSearchItem) {
        onBind(termSearchItem, getPositionInfo());
    }

    /**
     * Puts the add icon back and hides both the count and the progress bar.
     */
    @Override
    public void failedAddingTheTerm() {
        showAddIcon();
    }
}
