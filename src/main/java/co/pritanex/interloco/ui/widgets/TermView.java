/*
 * Rounded chip that shows one Item's term title on a background tinted with the term's color. On
 * creation it inflates its layout into itself, binds termTextView, and by default posts a
 * TermClickedEvent carrying the current item to the shared bus when clicked. update stores the
 * item and recolors a mutated copy of the background. setOnTermClickListener swaps the bus event
 * for a callback that receives the same item.
 */
package co.pritanex.interloco.ui.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.model.Term;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.common.events.TermClickedEvent;
import co.pritanex.interloco.utils.Singletons;

public class TermView extends FrameLayout {

    /**
     * Read when clicked, so a click reports whichever item was set last; before update it is null.
     */
    private Item mItem;

    @Bind(R.id.term)
    TextView termTextView;

    public TermView(Context context) {
        super(context);
        init();
    }

    public TermView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The layout must be inflated before ButterKnife.bind, which requires R.id.term.
        LayoutInflater.from(getContext()).inflate(R.layout.term_widget, this, true);
        ButterKnife.bind(this);
        // Later recoloring in update casts this background to GradientDrawable.
        setBackgroundResource(R.drawable.phrase_background);
        // Posts a TermClickedEvent with the current item each time the chip is clicked.
        setOnClickListener(view -> Singletons.getBus().post(new TermClickedEvent(mItem)));
    }

    public void update(Item item) {
        mItem = item;

        Term term = item.term();
        termTextView.setText(term.getTitle());
        // mutate gives this view its own drawable state, so recoloring one chip does not change
        // other views using the same background resource.
        GradientDrawable bg = (GradientDrawable) getBackground().mutate();
        bg.setColor(term.getParsedColor());
    }

    public interface OnTermClickListener {
        void onClick(View view, Item item);
    }

    /**
     * Replaces the default bus listener. Passing null removes click handling entirely, including
     * the bus event.
     */
    public void setOnTermClickListener(OnTermClickListener l) {
        if (l == null) {
            setOnClickListener(null);
        } else {
            setOnClickListener(view -> l.onClick(view, mItem));
        }
    }
}
