/*
 * View operations for a nomination composer: drawing the card for a term and nominator, listing
 * messages, and setting the chosen message.
 */
package co.pritanex.interloco.ui.nomination.composer;

import co.pritanex.interloco.data.model.AvatarModel;
import co.pritanex.interloco.data.model.TermModel;
import co.pritanex.interloco.ui.mvp.view.MvpView;

import java.util.List;

public interface NominationComposerMvpView extends MvpView {
    void renderCard(TermModel term, AvatarModel nominator);
    void renderMessages(List<String> messages);
    void setUserMessge(String message);
}
