/*
 * Runtime description of InteractionModule: the fragment and presenter are members-injection
 * targets, with no static injections and no includes.
 */
package co.pritanex.interloco.ui.interaction;

import dagger.internal.ModuleAdapter;

public final class InteractionModule$$ModuleAdapter extends ModuleAdapter<InteractionModule> {
  private static final String[] INJECTS = { "members/co.pritanex.interloco.ui.interaction.InteractionListFragment", "members/co.pritanex.interloco.ui.interaction.InteractionListPresenter", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public InteractionModule$$ModuleAdapter() {
    // The flags mean it overrides nothing, is incomplete and is a library module, as the
    // annotation states.
    super(InteractionModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public InteractionModule newModule() {
    return new InteractionModule();
  }
}
