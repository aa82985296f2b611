/*
 * Dagger module scoped to one followers screen. It keeps the view and the ask given by the
 * fragment and offers them as one shared view and one FollowerListPresenter. It is declared
 * incomplete because RxSubscriptions and AskStore are bound elsewhere in the graph.
 */
package co.pritanex.interloco.ui.feed.followers;

import co.pritanex.interloco.data.model.AskModel;
import co.pritanex.interloco.data.model.AvatarModel;
import co.pritanex.interloco.data.store.AskStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.mvp.view.QueryListMvpView;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(
        complete = false,
        injects = {
                FollowerListPresenter.class,
                FollowerListFragment.class
        }
)
public class FollowerModule {

    private final QueryListMvpView<AvatarModel> view;
    // Not a binding of its own. It reaches the presenter only through providePresenter.
    private final AskModel ask;

    public FollowerModule(QueryListMvpView<AvatarModel> view, AskModel ask) {
        this.view = view;
        this.ask = ask;
    }

    @Provides @Singleton
    public QueryListMvpView<AvatarModel> provideView() {
        return view;
    }

    @Provides @Singleton
    public FollowerListPresenter providePresenter(QueryListMvpView<AvatarModel> view, RxSubscriptions rxSubscriptions, AskStore askStore) {
        return new FollowerListPresenter(view, rxSubscriptions, askStore, ask);
    }
}
