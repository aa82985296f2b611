/*
 * Dagger manifest for TermViewerModule with no provided bindings: it only names
 * TermViewerPagerActivity as an injection target.
 */
package co.pritanex.interloco.ui.term;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for {@code co.pritanex.interloco.ui.term.TermViewerModule}.
 */
public final class TermViewerModule$$ModuleAdapter extends ModuleAdapter<TermViewerModule> {
  private static final String[] INJECTS = { "members/co.pritanex.interloco.ui.term.TermViewerPagerActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public TermViewerModule$$ModuleAdapter() {
  super(TermViewerModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false, false);
  }

  /**
   * The module has a no-argument constructor, so the graph can create it itself.
   */
  @Override public TermViewerModule newModule() {
    return new TermViewerModule();
  }
}
