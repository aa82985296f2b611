/*
 * Calls the follow presenter makes on its view: set the toggle's state and show the follow
 * message.
 */
package co.pritanex.interloco.ui.feed.collections.detail.follow;

import co.pritanex.interloco.ui.mvp.view.MvpView;

public interface FollowCollectionMvpView extends MvpView {

    void markAsFollowed(boolean followed);

    void showFollowCollectionMessage();

}
