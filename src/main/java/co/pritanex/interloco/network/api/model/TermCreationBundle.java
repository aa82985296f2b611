/*
 * Body for TermService.create. It holds the term's title and the content language string that
 * LangIds.idToContentLang derives from a numeric language id.
 */
package co.pritanex.interloco.network.api.model;

import co.pritanex.interloco.data.localmodel.LangIds;

public class TermCreationBundle {

    @SuppressWarnings("unused")
    public String title;
    @SuppressWarnings("unused")
    public String contentLang;

    public TermCreationBundle(String term, int languageId) {
        this.title = term;
        this.contentLang = LangIds.idToContentLang(languageId);
    }
}
