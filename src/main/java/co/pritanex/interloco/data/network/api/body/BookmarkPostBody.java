/*
 * Bookmark request body; pass is stored as the string "1" or "0", and the two-argument constructor
 * passes false, which gives "0".
 */
package co.pritanex.interloco.data.network.api.body;

public class BookmarkPostBody {
	public final String termId;
	public final String how;
	public final String pass;

	public BookmarkPostBody(String termId, String how) {
		this(termId, how, false);
	}

	public BookmarkPostBody(String termId, String how, boolean pass) {
		this.termId = termId;
		this.how = how;
		this.pass = pass ? "1" : "0";
	}
}
