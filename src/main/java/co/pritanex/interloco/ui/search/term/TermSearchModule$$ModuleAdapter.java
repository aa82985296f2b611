/*
 * Describes TermSearchModule to Dagger. It can inject the members of the presenter and the
 * fragment, has no static injections or includes, does not override, and is neither complete nor a
 * library. newModule creates a fresh instance.
 */
package co.pritanex.interloco.ui.search.term;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for {@link TermSearchModule}.
 */
public final class TermSearchModule$$ModuleAdapter extends ModuleAdapter<TermSearchModule> {
  private static final String[] INJECTS = new String[] {
      "members/co.pritanex.interloco.ui.search.term.TermSearchPresenter",
      "members/co.pritanex.interloco.ui.search.term.TermSearchFragment",
  };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public TermSearchModule$$ModuleAdapter() {
    super(TermSearchModule.class, INJECTS, STATIC_INJECTIONS, false /* overrides */, INCLUDES, false /* complete */, false /* library */);
  }

  @Override
  public TermSearchModule newModule() {
    return new TermSearchModule();
  }
}
