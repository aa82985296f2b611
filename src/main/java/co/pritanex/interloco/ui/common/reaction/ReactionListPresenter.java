/*
 * Loads the users who gave one reaction type to a moment. It then adds one anonymous entry
 * covering the reactions whose users were not returned. The base presenter gathers load results
 * into mModels, and onCompleted fills the gap between the expected total and the rows loaded.
 */
package co.pritanex.interloco.ui.common.reaction;

import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.network.api.model.ReactionType;
import co.pritanex.interloco.data.store.MomentStore;
import co.pritanex.interloco.stats.StatsTracker;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.mvp.presenter.RxQueryListPresenter;
import co.pritanex.interloco.ui.mvp.view.QueryListMvpView;

import java.util.List;

import rx.Observable;

public class ReactionListPresenter extends RxQueryListPresenter<Avatar, QueryListMvpView<Avatar>> {

    private MomentStore momentStore;
    private String momentId;
    private int totalReactions;
    private ReactionType reactionType;

    public ReactionListPresenter(RxSubscriptions rxSubscriptions, MomentStore momentStore,
                                 String momentId, int totalReactions, ReactionType reactionType) {
        super(rxSubscriptions);
        this.momentStore = momentStore;
        this.momentId = momentId;
        this.totalReactions = totalReactions;
        this.reactionType = reactionType;
        // The stats screen name depends on the type: NICE reports as "Nice" and every other type
        // as "What".
        this.mTracker = StatsTracker.forScreen(reactionType == ReactionType.NICE ? "Nice" : "What");
    }

    @Override public void onLoadMore() {
        // no-op
    }

    @Override protected String getStatName() {
        return "";
    }

    @Override protected Observable<List<Avatar>> load(int skip) {
        // Asks for up to 1000 users starting at skip. Since onLoadMore does nothing, this class
        // requests no further pages.
        return momentStore.getUsersForReactions(momentId, reactionType, skip, 1000);
    }

    @Override protected void onCompleted(int lastPage) {
        super.onCompleted(lastPage);

        // For example, a total of 5 with 3 users loaded appends one avatar labelled "2 Anonymous
        // user". While the view is detached, the list is left as it is.
        if (isViewAttached() && mModels.size() < totalReactions) {
            int numberOfAnonymousReactions = totalReactions - mModels.size();
            Avatar anonymous = Avatar.createAnonymousAvatar(numberOfAnonymousReactions + " Anonymous user");
            mModels.add(anonymous);
            getView().renderList(mModels);
        }
    }
}
