/*
 * View contract for a query-driven list of Avatar results; it adds nothing to the generic list
 * view.
 */
package co.pritanex.interloco.ui.search.user;

import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.ui.mvp.view.QueryListMvpView;

public interface UserSearchMvpView extends QueryListMvpView<Avatar> {
}
