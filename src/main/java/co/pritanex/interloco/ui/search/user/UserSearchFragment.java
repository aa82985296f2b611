/*
 * Gives the generic paged search fragment what it needs for the users tab: its presenter, an extra
 * object-graph module and a row adapter for Avatar items.
 */
package co.pritanex.interloco.ui.search.user;

import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.ui.common.adapter.UserAdapter;
import co.pritanex.interloco.ui.common.adapter.recycler.BaseRecyclerAdapter;
import co.pritanex.interloco.ui.search.AbstractSearchFragment;

import java.util.Collections;
import java.util.List;

/**
 * Users tab of the search screen. A tap on a row opens that user's profile.
 */
public class UserSearchFragment extends AbstractSearchFragment<Avatar, UserSearchMvpView, UserSearchPresenter>
        implements UserSearchMvpView {

    @Override
    public UserSearchPresenter createPresenter() {
        return get(UserSearchPresenter.class);
    }

    @Override
    protected List getModules() {
        // A one-element immutable list, so only UserSearchModule is added.
        return Collections.singletonList(new UserSearchModule());
    }

    @Override
    protected BaseRecyclerAdapter<Avatar> createAdapter() {
        // The adapter's item type Avatar matches the fragment's model type.
        return new UserAdapter(getContext());
    }
}
