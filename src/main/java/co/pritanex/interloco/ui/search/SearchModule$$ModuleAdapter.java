/*
 * Registers SearchModule's bindings with Dagger's runtime graph. It declares which classes the
 * module may inject and contributes one binding that answers SearchMvpView requests by calling the
 * module's providesView.
 */
package co.pritanex.interloco.ui.search;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manager of modules and plugin entry points
 */
public final class SearchModule$$ModuleAdapter extends ModuleAdapter<SearchModule> {
  /**
   * Member-injection keys for the presenter and the fragment, mirroring the module's injects list.
   */
  private static final String[] INJECTS = { "members/co.pritanex.interloco.ui.search.SearchPresenter", "members/co.pritanex.interloco.ui.search.SearchFragment" };
  private static final Class<?>[] STATIC_INJECTIONS = {
  };
  private static final Class<?>[] INCLUDES = {
  };

  public SearchModule$$ModuleAdapter() {
    // The false flags say the module overrides nothing, is not complete (matching complete =
    // false) and is not a library.
    super(SearchModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override public void getBindings(BindingsGroup map, SearchModule module) {
    map.contributeProvidesBinding("co.pritanex.interloco.ui.search.SearchMvpView", new ProvidesViewProvidesAdapter(module));
  }

  /**
   * A {@code Binding<SearchMvpView>} with {@code @Provides @Singleton}
   * methods for the {@link SearchModule} object.
   */
  public static final class ProvidesViewProvidesAdapter extends ProvidesBinding<SearchMvpView> implements Provider<SearchMvpView> {
    private final SearchModule module;

    public ProvidesViewProvidesAdapter(SearchModule module) {
      // The true flag marks the binding as a singleton, so the graph reuses the first view it
      // obtains.
      super("co.pritanex.interloco.ui.search.SearchMvpView", true, "co.pritanex.interloco.ui.search.SearchModule", "providesView");
      this.module = module;
      setLibrary(false);
    }

    @Override public SearchMvpView get() {
      return module.providesView();
    }
  }
}
