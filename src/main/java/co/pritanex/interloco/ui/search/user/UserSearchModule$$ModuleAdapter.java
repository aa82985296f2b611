/*
 * Dagger adapter for UserSearchModule. The INJECTS keys use the "members/" prefix, which marks
 * types whose fields are injected. The module declares no static injections and no includes, and
 * newModule returns a fresh instance each time it is called.
 */
package co.pritanex.interloco.ui.search.user;

import dagger.internal.ModuleAdapter;

public final class UserSearchModule$$ModuleAdapter extends ModuleAdapter<UserSearchModule> {
  private static final String[] INJECTS = { "members/co.pritanex.interloco.ui.search.user.UserSearchPresenter", "members/co.pritanex.interloco.ui.search.user.UserSearchFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public UserSearchModule$$ModuleAdapter() {
    // The three false flags are overrides, complete and library. complete is false here, matching
    // the module annotation.
    super(co.pritanex.interloco.ui.search.user.UserSearchModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public UserSearchModule newModule() {
    return new UserSearchModule();
  }
}
