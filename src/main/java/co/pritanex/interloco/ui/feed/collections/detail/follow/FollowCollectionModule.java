/*
 * Empty, incomplete module that lets the graph inject the follow button and its presenter.
 */
package co.pritanex.interloco.ui.feed.collections.detail.follow;

import dagger.Module;

@Module(
        complete = false,
        injects = {
                FollowCollectionButton.class,
                FollowCollectionPresenter.class
        })
public class FollowCollectionModule {

}
