package co.pritanex.interloco.ui.fave.list;

import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.ui.mvp.view.QueryListMvpView;

/**
 * Adds nothing; the whole list view contract comes from QueryListMvpView over Avatar.
 */
public interface FaveListMvpView extends QueryListMvpView<Avatar> {
    // No explicit methods here, just use base.
}
