/*
 * Carries a language id, set once in the constructor and only read after that.
 */
package co.pritanex.interloco.ui.common.events;

public class LanguageChangedEvent {
    private int mLanguageId;

    public LanguageChangedEvent(int languageId) {
        this.mLanguageId = languageId;
    }

    public int getLanguageId() {
        return mLanguageId;
    }
}
