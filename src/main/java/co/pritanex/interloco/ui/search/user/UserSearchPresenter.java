/*
 * Supplies users to the shared search presenter. The overridden search hook sends each query and
 * skip offset to the injected UserStore with the inherited DEFAULT_LIMIT as the page size. It
 * returns an Observable of Avatar pages. getStatName supplies the label for these results.
 */
package co.pritanex.interloco.ui.search.user;

import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.store.UserStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.search.AbstractSearchPresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class UserSearchPresenter extends AbstractSearchPresenter<Avatar, UserSearchMvpView> {

    private UserStore userStore;

    @Inject
    public UserSearchPresenter(RxSubscriptions rxSubscriptions, UserStore userStore) {
        super(rxSubscriptions);
        this.userStore = userStore;
    }


    @Override
    protected Observable<List<Avatar>> search(String query, int skip) {
        return userStore.search(query, skip, DEFAULT_LIMIT);
    }

    @Override
    protected String getStatName() {
        return "Results_User";
    }
}
