/*
 * Shared names for URL path placeholders and query parameters, which must equal the matching names
 * in the services' URL templates.
 */
package co.pritanex.interloco.data.network.api;

public interface EndpointConstants {

    String USER_ID = "userId";
    String INTERACTION_ID = "interactionId";
    String TERM_ID = "termId";
    String COLLECTION_ID = "collectionId";

    String CONTENT_LANG = "contentLang";
    String UI_LANG = "uiLang";
    String EXCLUDE = "exclude";
    String LIMIT = "limit";
    String SKIP = "skip";
    String NAME = "name";
}
