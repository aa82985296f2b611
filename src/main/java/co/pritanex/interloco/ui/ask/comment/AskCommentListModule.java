/*
 * Dagger module that carries the per-screen view and ask into the AskCommentListPresenter it
 * provides. The remaining presenter dependencies are resolved from other modules in the graph.
 */
package co.pritanex.interloco.ui.ask.comment;

import co.pritanex.interloco.data.model.AskModel;
import co.pritanex.interloco.data.store.AskStore;
import co.pritanex.interloco.network.api.CommentService;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.common.comment.CommentListMvpView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * complete = false lets it require RxSubscriptions, CommentService and AskStore without providing
 * them.
 */
@Module(complete = false,
        injects = {
                AskCommentListFragment.class,
                AskCommentListPresenter.class
        })
public class AskCommentListModule {
    private CommentListMvpView view;
    private AskModel ask;

    public AskCommentListModule(CommentListMvpView view, AskModel ask) {
        this.view = view;
        this.ask = ask;
    }

    // @Singleton makes the graph reuse one presenter, so the view and ask captured at construction
    // stay fixed for it.
    @Provides @Singleton public AskCommentListPresenter providePresenter(
                  RxSubscriptions subscriptions,
                  CommentService commentService,
                  AskStore askStore) {
        return new AskCommentListPresenter(view, subscriptions, commentService, askStore, ask);
    }
}
