/*
 * Describes FollowCollectionModule to Dagger: the button and presenter it may inject, no static
 * injections or includes, and not complete. newModule lets the graph create the module itself,
 * which works because the module has a no-argument constructor and no state.
 */
package co.pritanex.interloco.ui.feed.collections.detail.follow;

import dagger.internal.ModuleAdapter;

public final class FollowCollectionModule$$ModuleAdapter extends ModuleAdapter<FollowCollectionModule> {
  private static final String[] INJECTS = { "members/co.pritanex.interloco.ui.feed.collections.detail.follow.FollowCollectionButton", "members/co.pritanex.interloco.ui.feed.collections.detail.follow.FollowCollectionPresenter", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public FollowCollectionModule$$ModuleAdapter() {
    super(co.pritanex.interloco.ui.feed.collections.detail.follow.FollowCollectionModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public FollowCollectionModule newModule() {
    return new FollowCollectionModule();
  }
}
