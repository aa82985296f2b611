/*
 * Registers YourTurnModule with the dependency graph. The constructor declares which classes the
 * module injects and that the module is incomplete. getBindings contributes one binding that
 * answers requests for Item by calling providesItem on the given module instance.
 */
package co.pritanex.interloco.ui.interaction.yourturn;

import co.pritanex.interloco.data.network.api.response.Item;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manager of modules and provides method bindings.
 */
public final class YourTurnModule$$ModuleAdapter extends ModuleAdapter<YourTurnModule> {
  private static final String[] INJECTS = { "members/co.pritanex.interloco.ui.interaction.yourturn.YourTurnFragment", "members/co.pritanex.interloco.ui.interaction.yourturn.YourTurnPresenter", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public YourTurnModule$$ModuleAdapter() {
    // The arguments, in order, are: module class, injectable keys, static injections, overrides
    // false, includes, complete false, library false.
    super(YourTurnModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override public void getBindings(BindingsGroup map, YourTurnModule module) {
    map.contributeProvidesBinding("co.pritanex.interloco.data.network.api.response.Item", new ProvidesItemProvidesAdapter(module));
  }

  /**
   * A provides method binding.
   */
  public static final class ProvidesItemProvidesAdapter extends ProvidesBinding<Item> implements Provider<Item>  {
    private final YourTurnModule module;

    public ProvidesItemProvidesAdapter(YourTurnModule module) {
      // This is not a singleton binding, yet each get still returns the same item, because
      // providesItem returns a stored field.
      super("co.pritanex.interloco.data.network.api.response.Item", false, "co.pritanex.interloco.ui.interaction.yourturn.YourTurnModule", "providesItem");
      this.module = module;
      setLibrary(false);
    }

    @Override public Item get() {
      return module.providesItem();
    }
  }
}
