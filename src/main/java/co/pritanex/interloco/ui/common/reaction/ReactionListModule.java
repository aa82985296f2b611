/*
 * Carries one reaction list's moment id, total count and type into the dependency graph.
 * providesPresenter combines them with the injected RxSubscriptions and MomentStore to build a
 * ReactionListPresenter.
 */
package co.pritanex.interloco.ui.common.reaction;

import co.pritanex.interloco.data.network.api.model.ReactionType;
import co.pritanex.interloco.data.store.MomentStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;

import dagger.Module;
import dagger.Provides;

/**
 * complete = false lets RxSubscriptions and MomentStore come from another module in the graph.
 */
@Module(complete = false, injects = {ReactionListFragment.class, ReactionListPresenter.class})
public class ReactionListModule {

    private String momentId;
    private int totalReactions;
    private ReactionType reactionType;

    public ReactionListModule(String momentId, int totalReactions, ReactionType reactionType) {
        this.momentId = momentId;
        this.totalReactions = totalReactions;
        this.reactionType = reactionType;
    }

    @Provides ReactionListPresenter providesPresenter(RxSubscriptions rxSubscriptions,
                                                      MomentStore momentService) {
        return new ReactionListPresenter(rxSubscriptions, momentService, momentId, totalReactions, reactionType);
    }
}
