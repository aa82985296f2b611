/*
 * Describes CollectionFeedModule to the dependency graph: the keys it may inject, no static
 * injections or includes, and module instances made on request. The constructor flags are
 * overrides false, complete false and library true.
 */
package co.pritanex.interloco.ui.feed.collections;

import dagger.internal.ModuleAdapter;

public final class CollectionFeedModule$$ModuleAdapter extends ModuleAdapter<CollectionFeedModule> {
  private static final String[] INJECTS = { "members/co.pritanex.interloco.ui.feed.collections.CollectionFeedFragment", "members/co.pritanex.interloco.ui.feed.collections.CollectionFeedPresenter", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {};

  public CollectionFeedModule$$ModuleAdapter() {
    super(CollectionFeedModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public CollectionFeedModule newModule() {
    return new CollectionFeedModule();
  }
}
