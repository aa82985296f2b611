/*
 * Names used in @Path and @Query annotations; a path name must equal its URL placeholder.
 */
package co.pritanex.interloco.network.api;

public interface EndpointConstants {
    String SKIP = "skip";
    String LIMIT = "limit";
    String ASK_ID = "askId";
    String TERM_ID = "termId";
    String USER_ID = "userId";
    String CONTENT_LANG = "contentLang";
    String NAME = "name";
    String EXCLUDE = "exclude";
}
