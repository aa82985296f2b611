/*
 * Home feed filters; their order matches the tab order that HomeFeedFragment indexes by ordinal.
 */
package co.pritanex.interloco.ui.feed.home;

public enum FeedType {

    FEATURED,
    HOT,
    NEW

}
