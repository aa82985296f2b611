/*
 * Dagger adapter for RegisterModule, giving the runtime the module's injection keys and a factory
 * for module instances.
 */
package co.pritanex.interloco.ui.authentication;

import dagger.internal.ModuleAdapter;

public final class RegisterModule$$ModuleAdapter extends ModuleAdapter<RegisterModule> {
  /**
   * Keys carry the members/ prefix, matching the two classes listed in RegisterModule's injects.
   */
  private static final String[] INJECTS = new String[] {
      "members/co.pritanex.interloco.ui.authentication.RegisterActivity",
      "members/co.pritanex.interloco.ui.authentication.RegisterPresenter",
  };

  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };

  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public RegisterModule$$ModuleAdapter() {
    super(RegisterModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public RegisterModule newModule() {
    return new RegisterModule();
  }
}
