/*
 * Describes HomeFeedModule to Dagger at runtime. It lists HomeFeedFragment and HomeFeedPresenter
 * as member-injection entry points, declares no static injections or includes, and newModule
 * returns a fresh instance.
 */
package co.pritanex.interloco.ui.feed.home;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for
 * {@link HomeFeedModule}.
 */
public final class HomeFeedModule$$ModuleAdapter extends ModuleAdapter<HomeFeedModule> {
  private static final String[] INJECTS = { "members/co.pritanex.interloco.ui.feed.home.HomeFeedFragment", "members/co.pritanex.interloco.ui.feed.home.HomeFeedPresenter",  };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public HomeFeedModule$$ModuleAdapter() {
    super(HomeFeedModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public HomeFeedModule newModule() {
    return new HomeFeedModule();
  }
}
