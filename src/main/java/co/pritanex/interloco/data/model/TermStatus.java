/*
 * Plain holder for a term's bookmarked and flagged flags, printed by toString.
 */
package co.pritanex.interloco.data.model;

public class TermStatus {
    public boolean isBookmarked;
    public boolean isFlagged;

    @Override
    public String toString() {
        return "TermStatus{" +
                "isBookmarked=" + isBookmarked +
                ", isFlagged=" + isFlagged +
                '}';
    }
}
