/*
 * Loads the followers of one ask in pages from AskStore, using the inherited default page size.
 * create refreshes immediately after the base setup, and stat events are named "Followers".
 */
package co.pritanex.interloco.ui.feed.followers;

import co.pritanex.interloco.data.model.AskModel;
import co.pritanex.interloco.data.model.AvatarModel;
import co.pritanex.interloco.data.store.AskStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.mvp.presenter.RxQueryListPresenter;
import co.pritanex.interloco.ui.mvp.view.QueryListMvpView;

import rx.Observable;

import java.util.List;

public class FollowerListPresenter extends RxQueryListPresenter<QueryListMvpView<AvatarModel>, AvatarModel> {

    /**
     * Fixed at construction. Only its id is read, so a null ask fails on the first load.
     */
    private AskModel ask;
    private AskStore askStore;

    public FollowerListPresenter(QueryListMvpView<AvatarModel> view, RxSubscriptions rxSubscriptions, AskStore askStore, AskModel ask) {
        super(view, rxSubscriptions);
        this.askStore = askStore;
        this.ask = ask;
    }

    @Override
    public void create() {
        super.create();
        onRefresh();
    }

    @Override
    protected Observable<List<AvatarModel>> load(int page) {
        return askStore.followers(ask.id, page, DEFAULT_LIMIT);
    }

    @Override
    protected String getStatName() {
        return "Followers";
    }
}
