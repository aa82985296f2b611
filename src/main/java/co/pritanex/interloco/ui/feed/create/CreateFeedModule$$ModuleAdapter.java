/*
 * Describes CreateFeedModule to Dagger at runtime: the members-injection keys it allows, that it
 * has no static injections or includes, and how to create an instance.
 */
package co.pritanex.interloco.ui.feed.create;

import dagger.internal.ModuleAdapter;

public final class CreateFeedModule$$ModuleAdapter extends ModuleAdapter<CreateFeedModule> {
  private static final String[] INJECTS = {
    "members/co.pritanex.interloco.ui.feed.create.CreateFeedFragment",
    "members/co.pritanex.interloco.ui.search.term.TermSearchPresenter",
  };

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  private static final Class<?>[] INCLUDES = {
  };

  public CreateFeedModule$$ModuleAdapter() {
    // The flags after STATIC_INJECTIONS are overrides, complete and library, all false; complete =
    // false matches the module's own annotation.
    super(CreateFeedModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public CreateFeedModule newModule() {
    return new CreateFeedModule();
  }
}
