/*
 * Holds a view count and timing values for a watch report; the one-argument constructor leaves
 * abandonTime and waitTime at 0.
 */
package co.pritanex.interloco.data.network.api.body;

public class MomentWatchPostBody {
	public int views;
	public long abandonTime;
	public long waitTime;

	public MomentWatchPostBody(int views) {
		this.views = views;
	}

	public MomentWatchPostBody(int views, long abandonTime, long waitTime) {
		this.views = views;
		this.abandonTime = abandonTime;
		this.waitTime = waitTime;
	}
}
