/*
 * Integer codes naming the featured and latest feed types.
 */
package co.pritanex.interloco.ui.feed;

public interface FeedType {

    int FEATURED = 5;

    int LATEST = 6;
}
