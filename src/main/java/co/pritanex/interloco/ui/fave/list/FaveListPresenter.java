/*
 * Loads one page of users for the list. When the flag is true it asks the user store for faves of
 * the user, otherwise for faved, each time starting at the given offset with the default page
 * size. The user id and flag are fixed at construction through the named bindings.
 */
package co.pritanex.interloco.ui.fave.list;

import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.store.UserStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.mvp.presenter.RxQueryListPresenter;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class FaveListPresenter extends
        RxQueryListPresenter<Avatar, FaveListMvpView> {
    private final UserStore mUserStore;
    private final String mUserId;
    private final boolean mFaves;

    @Inject public FaveListPresenter(
            RxSubscriptions rxSubscriptions,
            UserStore userStore,
            @Named("USER_ID") String userId,
            @Named("BOOLEAN") boolean faves) {
        super(rxSubscriptions);
        mUserStore = userStore;
        mUserId = userId;
        mFaves = faves;
    }

    @Override protected Observable<List<Avatar>> load(int skip) {
        return mFaves
                ? mUserStore.faves(mUserId, skip, DEFAULT_LIMIT)
                : mUserStore.faved(mUserId, skip, DEFAULT_LIMIT);
    }

    @Override protected String getStatName() {
        // Both modes report under this same name.
        return "Faves";
    }
}
