package co.pritanex.interloco.ui.search.term;

/**
 * API for the item view-holder.
 */
public interface TermSearchItemControl {
    /**
     * These calls let a click listener update the row while a term is being added.
     */
    void showAddATermProgressBar(boolean show);

    void successAddingTheTerm(TermSearchItem termSearchItem);

    void failedAddingTheTerm();
}
