/*
 * View contract that receives the list of hows to display.
 */
package co.pritanex.interloco.ui.nomination.composer.how;

import co.pritanex.interloco.data.network.api.model.How;
import co.pritanex.interloco.ui.mvp.view.MvpView;

import java.util.List;

public interface HowSelectionMvpView extends MvpView {
    void renderHows(List<How> hows);
}
