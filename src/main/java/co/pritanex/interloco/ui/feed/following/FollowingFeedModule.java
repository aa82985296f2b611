/*
 * Dagger module for one following-feed screen. It holds the fragment's view and the user id and
 * supplies them as a shared FeedMvpView and a FollowingFeedPresenter bound to that id. It is
 * incomplete because RxSubscriptions and FeedStore come from elsewhere in the graph.
 */
package co.pritanex.interloco.ui.feed.following;

import co.pritanex.interloco.data.store.FeedStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.feed.FeedMvpView;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(
        complete = false,
        injects = {
                FollowingFeedFragment.class,
                FollowingFeedPresenter.class,
        }
)
public class FollowingFeedModule {

    private FeedMvpView view;
    // Not a binding itself. It is passed only to the presenter built here.
    private String userId;

    public FollowingFeedModule(FeedMvpView view, String userId) {
        this.view = view;
        this.userId = userId;
    }

    @Provides @Singleton
    public FeedMvpView provideView() {
        return view;
    }

    @Provides @Singleton
    public FollowingFeedPresenter providePresenter(FeedMvpView view,
                                                   RxSubscriptions rxSubscriptions,
                                                   FeedStore feedStore) {
        // The view argument is the one provideView returns, so the fragment and the presenter
        // share it.
        return new FollowingFeedPresenter(view, rxSubscriptions, feedStore, userId);
    }
}
