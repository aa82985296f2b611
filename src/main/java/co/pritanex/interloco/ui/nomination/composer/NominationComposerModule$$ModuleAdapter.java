/*
 * Describes NominationComposerModule to Dagger: it declares members injection for
 * NominationComposerActivity, has no static injections or includes, is neither overriding nor
 * complete, and builds the module through its no-argument constructor.
 */
package co.pritanex.interloco.ui.nomination.composer;

import dagger.internal.ModuleAdapter;

/**
 * A manager of modules and plugged providers. See {@link ModuleAdapter}.
 */
public final class NominationComposerModule$$ModuleAdapter extends ModuleAdapter<NominationComposerModule> {
  private static final String[] INJECTS = { "members/co.pritanex.interloco.ui.nomination.composer.NominationComposerActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public NominationComposerModule$$ModuleAdapter() {
    super(NominationComposerModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, false);
  }

  @Override public NominationComposerModule newModule() {
    return new NominationComposerModule();
  }
}
