/*
 * View contract for a queryable avatar list that can warn that no user was selected.
 */
package co.pritanex.interloco.ui.nomination.composer;

import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.ui.mvp.view.QueryListMvpView;

public interface NominationUserSelectionMvpView extends QueryListMvpView<Avatar> {
    void showNeedToSelectAUser();
}
