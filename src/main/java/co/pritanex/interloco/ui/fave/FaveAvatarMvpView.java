/*
 * View contract through which the fave presenter sets the fave icon and its visibility.
 */
package co.pritanex.interloco.ui.fave;

import co.pritanex.interloco.ui.mvp.view.MvpView;

public interface FaveAvatarMvpView extends MvpView {

    void markAsFaved(boolean faved);

    void shouldShowFaveOption(boolean show);
}
