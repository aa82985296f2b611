/*
 * Callback for a tapped term row that hands over the row's control, so the receiver can report
 * add-term progress back to it.
 */
package co.pritanex.interloco.ui.search.term;

import co.pritanex.interloco.ui.common.adapter.recycler.PositionInfo;

/**
 * Interaction delegate for {@link AbstractTermSearchAdapter}.
 */
public interface TermSearchItemListener {
    void onTermClicked(TermSearchItemControl control, TermSearchItem item, PositionInfo positionInfo);
}
