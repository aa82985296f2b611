/*
 * Describes ExploreFeedModule to Dagger at runtime: members injection is allowed for the fragment
 * and its presenter, and there are no static injections or included modules.
 */
package co.pritanex.interloco.ui.feed.explore;

import dagger.internal.ModuleAdapter;

public final class ExploreFeedModule$$ModuleAdapter extends ModuleAdapter<ExploreFeedModule> {
  private static final String[] INJECTS = {
    "members/co.pritanex.interloco.ui.feed.explore.ExploreFeedFragment",
    "members/co.pritanex.interloco.ui.feed.explore.ExploreFeedPresenter",
  };

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  private static final Class<?>[] INCLUDES = {
  };

  public ExploreFeedModule$$ModuleAdapter() {
    // The trailing flags are overrides, complete and library, all false.
    super(ExploreFeedModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public ExploreFeedModule newModule() {
    return new ExploreFeedModule();
  }
}
