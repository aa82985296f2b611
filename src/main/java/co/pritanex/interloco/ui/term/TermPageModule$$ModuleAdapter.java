/*
 * Dagger manifest for TermPageModule. It lists TermPageFragment and TermPagePresenter as injection
 * targets. In getBindings it registers two providers keyed by type name, whose get calls forward
 * to providesView and providesItem on the module instance passed in. It has no newModule override,
 * and TermPageModule has no no-argument constructor; instances come from
 * TermPageFragment.getModules.
 */
package co.pritanex.interloco.ui.term;

import co.pritanex.interloco.network.api.response.Item;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@code co.pritanex.interloco.ui.term.TermPageModule}.
 */
public final class TermPageModule$$ModuleAdapter extends ModuleAdapter<TermPageModule> {
  private static final String[] INJECTS = { "members/co.pritanex.interloco.ui.term.TermPageFragment", "members/co.pritanex.interloco.ui.term.TermPagePresenter", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public TermPageModule$$ModuleAdapter() {
  super(TermPageModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false, false);
  }

  /**
   * Both keys match the ones TermPagePresenter's adapter requests, so the presenter's view and
   * item come from this module.
   */
  @Override public void getBindings(BindingsGroup map, TermPageModule module) {
    map.contributeProvidesBinding("co.pritanex.interloco.ui.term.TermPageMvpView", new ProvidesViewProvidesAdapter(module));
    map.contributeProvidesBinding("co.pritanex.interloco.network.api.response.Item", new ProvidesItemProvidesAdapter(module));
  }

  /**
   * A {@code Binding<TermPageMvpView>} for {@code providesView}.
   */
  public static final class ProvidesViewProvidesAdapter extends ProvidesBinding<TermPageMvpView> implements Provider<TermPageMvpView> {
    private final TermPageModule module;

    public ProvidesViewProvidesAdapter(TermPageModule module) {
      // The true here, and false for Item, follows @Singleton on providesView: the view binding is
      // singleton-scoped and the item binding is not.
      super("co.pritanex.interloco.ui.term.TermPageMvpView", true, "co.pritanex.interloco.ui.term.TermPageModule", "providesView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public TermPageMvpView get() {
      // Returns the same fragment the module was built with.
      return module.providesView();
    }
  }

  /**
   * A {@code Binding<Item>} for {@code providesItem}.
   */
  public static final class ProvidesItemProvidesAdapter extends ProvidesBinding<Item> implements Provider<Item> {
    private final TermPageModule module;

    public ProvidesItemProvidesAdapter(TermPageModule module) {
      super("co.pritanex.interloco.network.api.response.Item", false, "co.pritanex.interloco.ui.term.TermPageModule", "providesItem");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Item get() {
      return module.providesItem();
    }
  }

}
