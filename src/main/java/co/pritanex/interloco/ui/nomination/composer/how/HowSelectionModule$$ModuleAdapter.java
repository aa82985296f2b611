/*
 * Describes HowSelectionModule to the object graph by listing its two injectable classes.
 * newModule lets the graph build the module through its no-argument constructor.
 */
package co.pritanex.interloco.ui.nomination.composer.how;

import dagger.internal.ModuleAdapter;

public final class HowSelectionModule$$ModuleAdapter extends ModuleAdapter<HowSelectionModule> {
  private static final String[] INJECTS = { "members/co.pritanex.interloco.ui.nomination.composer.how.HowSelectionView", "members/co.pritanex.interloco.ui.nomination.composer.how.HowSelectionPresenter", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public HowSelectionModule$$ModuleAdapter() {
    // Uses the same flag meaning as the other module adapter: no overrides, not complete, not a
    // library.
    super(HowSelectionModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public HowSelectionModule newModule() {
    return new HowSelectionModule();
  }
}
