/*
 * Body for MomentService.reportWatch, carrying a view count and two timing values.
 */
package co.pritanex.interloco.network.api.model;

public class MomentWatchBundle {

    public int views;
    public long abandonTime;
    public long waitTime;

    /**
     * With this constructor, abandonTime and waitTime keep their default of 0.
     */
    public MomentWatchBundle(int views) {
        this.views = views;
    }

    public MomentWatchBundle(int views, long abandonTime, long waitTime) {
        this.views = views;
        this.abandonTime = abandonTime;
        this.waitTime = waitTime;
    }
}
