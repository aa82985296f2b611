/*
 * Renders one term row and acts as the control through which the click listener reports add-term
 * progress. Binding colours the row from the term, sets its title, and shows either the add icon
 * or the moment count in the trailing slot. showAddATermProgressBar, successAddingTheTerm and
 * failedAddingTheTerm switch that slot after a click. A success rebinds the new item at the
 * current position.
 */
package co.pritanex.interloco.ui.search.term;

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
import co.pritanex.interloco.utils.DrawableUtils;
import co.pritanex.interloco.utils.ViewUtils;

/**
 * {@link ItemViewHolder} for {@link TermSearchItem}'s.
 */
public class TermSearchItemViewHolder extends ItemViewHolder<TermSearchItem> implements TermSearchItemControl {

    @Bind(R.id.term)
    TextView termView;

    @Bind(R.id.progress_bar)
    ProgressBar progressBar;

    @Bind(R.id.add_icon)
    ImageView addIconView;

    @Bind(R.id.moment_count)
    TextView momentCountView;

    public TermSearchItemViewHolder(View container, TermSearchItemListener termSearchItemListener) {
        super(container);
        // Item and position are read when the click happens, so a recycled holder reports what it
        // currently shows.
        container.setOnClickListener(__ -> termSearchItemListener.onTermClicked(this, getItem(), getPositionInfo()));
        // The icon is the same on every row, so it is tinted once per holder and not on each bind.
        addIconView.setImageDrawable(DrawableUtils.setTint(getContext(), R.drawable.ic_add_black_40dp, Color.WHITE));
    }

    @Override
    protected void onBindInternal(TermSearchItem termSearchItem, PositionInfo positionInfo) {
        Item item = termSearchItem.item();
        Term term = item.term();

        getView().setBackgroundColor(term.getParsedColor());

        termView.setText(term.getTitle());

        if (termSearchItem.showAsAddATerm()) {
            showAddIcon();
        } else {
            final int videoCount;
            // The collection term's count is used when the item has one; otherwise the plain
            // term's count is used.
            if (item.hasCollectionTerm()) {
                videoCount = item.collectionTerm().getMomentCount();
            } else {
                videoCount = item.term().getMomentCount();
            }

            // The count is passed twice, once to pick the plural form and once to fill the format,
            // so a count of 1 selects the singular string.
            momentCountView.setText(getContext().getResources().getQuantityString(R.plurals.video_count, videoCount, videoCount));
            showMomentCount();
        }
    }

    private void showAddIcon() {
        ViewUtils.setInvisible(progressBar, true);
        ViewUtils.setInvisible(momentCountView, true);
        ViewUtils.setInvisible(addIconView, false);
    }

    private void showMomentCount() {
        ViewUtils.setInvisible(progressBar, true);
        ViewUtils.setInvisible(addIconView, true);
        ViewUtils.setInvisible(momentCountView, false);
    }

    @Override
    public void showAddATermProgressBar(boolean show) {
        // Both other widgets are hidden either way, so passing false leaves the trailing slot
        // empty.
        ViewUtils.setInvisible(addIconView, true);
        ViewUtils.setInvisible(momentCountView, true);
        ViewUtils.setInvisible(progressBar, !show);
    }

    @Override
    public void successAddingTheTerm(TermSearchItem termSearchItem) {
        onBind(termSearchItem, getPositionInfo());
    }

    @Override
    public void failedAddingTheTerm() {
        showAddIcon();
    }
}
