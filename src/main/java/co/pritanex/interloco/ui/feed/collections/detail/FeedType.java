/*
 * The two kinds of feed: featured and latest.
 */
package co.pritanex.interloco.ui.feed.collections.detail;

public enum  FeedType {
    FEATURED,
    LATEST
}
