/*
 * Runtime adapter Dagger 1 uses for LoginModule. It lists the two member-injection keys the module
 * serves, declares no static injections or includes, and creates module instances in newModule.
 */
package co.pritanex.interloco.ui.authentication;

import dagger.internal.ModuleAdapter;

public final class LoginModule$$ModuleAdapter extends ModuleAdapter<LoginModule> {
  private static final String[] INJECTS = { "members/co.pritanex.interloco.ui.authentication.LoginActivity", "members/co.pritanex.interloco.ui.authentication.LoginPresenter", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public LoginModule$$ModuleAdapter() {
    super(co.pritanex.interloco.ui.authentication.LoginModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override public LoginModule newModule() {
    return new LoginModule();
  }
}
