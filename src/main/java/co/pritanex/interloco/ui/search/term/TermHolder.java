/*
 * Holds the views of one term row. The constructor wires the click handler once, and update swaps
 * in the item, title and background colour, so a click always reports the item the row currently
 * shows.
 */
package co.pritanex.interloco.ui.search.term;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import co.pritanex.interloco.R;
import co.pritanex.interloco.network.api.response.Item;
import co.pritanex.interloco.ui.widgets.TermView;

public class TermHolder {

    private TextView text;
    private View container;
    Item mItem;

    public TermHolder(View convertView, final TermView.OnTermClickListener clickListener) {
        this.text = (TextView) convertView.findViewById(R.id.term);
        this.container = convertView;
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // mItem stays null until the first update, so a click before binding passes
                    // null to the listener.
                    clickListener.onClick(view, mItem);
                }
            }
        });
    }

    public void update(Item item) {
        this.mItem = item;
        this.text.setText(mItem.getTerm().title);
        // mutate gives this row its own drawable state, so setColor does not recolour other rows
        // that share the background resource; the cast requires that background to be a
        // GradientDrawable.
        GradientDrawable background = (GradientDrawable) container.getBackground().mutate();
        background.setColor(mItem.getTerm().getColor());
    }
}
