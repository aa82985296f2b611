/*
 * Dagger 1 manifest for FaveModule listing the view and presenter it can inject, with no static
 * injections or includes; being incomplete, it takes UserStore and other bindings from the graph
 * it extends.
 */
package co.pritanex.interloco.ui.fave;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@link FaveModule}.
 */
public final class FaveModule$$ModuleAdapter extends ModuleAdapter<FaveModule> {
  private static final String[] INJECTS = { "members/co.pritanex.interloco.ui.fave.FaveAvatarView", "members/co.pritanex.interloco.ui.fave.FaveAvatarPresenter", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public FaveModule$$ModuleAdapter() {
    super(FaveModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false /*complete*/, false /*library*/);
  }

  @Override public FaveModule newModule() {
    return new FaveModule();   
  }
}
