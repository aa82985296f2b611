/*
 * Loads the users who nominated one user for one term from TermStore, one page at a time, and
 * feeds them to a query-list view. The ids and store come in through the constructor, and the
 * first load starts as soon as create runs.
 */
package co.pritanex.interloco.ui.nomination.nominators;

import co.pritanex.interloco.data.model.AvatarModel;
import co.pritanex.interloco.data.store.TermStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.mvp.presenter.RxQueryListPresenter;
import co.pritanex.interloco.ui.mvp.view.QueryListMvpView;

import rx.Observable;

import java.util.List;

public class NominatorListPresenter extends RxQueryListPresenter<QueryListMvpView<AvatarModel>, AvatarModel> {

    private String mTermId;
    private String mNominatedUserId;
    private TermStore mTermStore;

    public NominatorListPresenter(QueryListMvpView<AvatarModel> view,
            RxSubscriptions rxSubscriptions, String termId, String nominatedUserId, TermStore termStore) {
        super(view, rxSubscriptions);
        // Turns off the no-more-data flag in the base presenter for this list.
        this.setShouldShowNoMoreData(false);
        mTermId = termId;
        mNominatedUserId = nominatedUserId;
        mTermStore = termStore;
    }

    @Override
    public void create() {
        super.create();
        // Starts the first load right away, so the list fills without any user action.
        this.onRefresh();
    }

    @Override
    protected Observable<List<AvatarModel>> load(int page) {
        // Asks for up to 100 nominators per page; the page number comes straight from the base
        // presenter.
        return mTermStore.getNominators(mTermId, mNominatedUserId, page, 100);
    }

    @Override
    protected String getStatName() {
        return "Nominators";
    }
}
