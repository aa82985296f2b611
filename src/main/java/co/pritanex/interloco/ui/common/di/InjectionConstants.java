/*
 * Groups the constant string names shared across the app. Interface fields are implicitly public,
 * static and final. Any code that matches on these values breaks if a value is renamed, so each
 * value must stay distinct and stable.
 */
package co.pritanex.interloco.ui.common.di;

public interface InjectionConstants {
    public static final String OKHTTP_VIDEO = "OkHttpVideo";
    public static final String FEED_TYPE = "FEED_TYPE";
    public static final String USER_ID = "USER_ID";
    public static final String ITEM = "ITEM";
    public static final String PROFILE = "PROFILE";
    public static final String BOOLEAN = "BOOLEAN";
    public static final String FOLLOWED_COLLECTION_CACHE = "followedCollectionCache";
    public static final String FAVE_CACHE = "favescache";
    public static final String BOOKMARK_CACHE = "bookmarkCache";
}
