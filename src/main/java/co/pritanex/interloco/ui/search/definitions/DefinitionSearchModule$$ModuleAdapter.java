/*
 * Registers DefinitionSearchModule with Dagger's runtime without reflection. It declares which
 * types the module may inject and contributes one provides-binding for QueryListMvpView.
 * getBindings receives a module instance, and every later request for the view is answered by
 * calling providesView on that same instance.
 */
package co.pritanex.interloco.ui.search.definitions;

import co.pritanex.interloco.ui.mvp.view.QueryListMvpView;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class DefinitionSearchModule$$ModuleAdapter extends ModuleAdapter<DefinitionSearchModule> {
  /**
   * The members/ prefix marks members-injection keys; this list mirrors the injects entries on the
   * module annotation.
   */
  private static final String[] INJECTS = { "members/co.pritanex.interloco.ui.search.definitions.DefinitionSearchPresenter", "members/co.pritanex.interloco.ui.search.definitions.DefinitionSearchFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public DefinitionSearchModule$$ModuleAdapter() {
    // The booleans are overrides, complete and library, in that order; complete is false, matching
    // the annotation, so bindings this module lacks may come from other modules.
    super(DefinitionSearchModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public void getBindings(BindingsGroup map, DefinitionSearchModule module) {
    map.contributeProvidesBinding("co.pritanex.interloco.ui.mvp.view.QueryListMvpView", new ProvidesViewProvidesAdapter(module));
  }

  public static final class ProvidesViewProvidesAdapter extends ProvidesBinding<QueryListMvpView>
      implements Provider<QueryListMvpView> {
    private final DefinitionSearchModule module;

    public ProvidesViewProvidesAdapter(DefinitionSearchModule module) {
      // The true argument marks the binding as singleton, following @Singleton on providesView;
      // the last two strings name the module and method behind the binding.
      super("co.pritanex.interloco.ui.mvp.view.QueryListMvpView", true, "co.pritanex.interloco.ui.search.definitions.DefinitionSearchModule", "providesView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public QueryListMvpView get() {
      return module.providesView();
    }
  }
}
