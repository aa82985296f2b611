/*
 * Registers the module's two provider methods with the dependency graph, keyed by the fully
 * qualified names of Item and Avatar, so that injecting RecordAchievementFragment or
 * RecordAchievementPresenter can resolve those types. Each nested adapter holds the module
 * instance and forwards get to the matching method, so every lookup returns the object the module
 * was built with.
 */
package co.pritanex.interloco.ui.record.achievement;

import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.network.api.response.Item;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link RecordAchievementModule}.
 */
public final class RecordAchievementModule$$ModuleAdapter extends ModuleAdapter<RecordAchievementModule> {
  /**
   * These are the members keys of the two classes this module may inject, matching the injects
   * list on the module annotation.
   */
  private static final String[] INJECTS = { "members/co.pritanex.interloco.ui.record.achievement.RecordAchievementFragment", "members/co.pritanex.interloco.ui.record.achievement.RecordAchievementPresenter", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public RecordAchievementModule$$ModuleAdapter() {
    // The false flags are overrides, complete and library, in that order; complete is false
    // because RxSubscriptions, ProfileStore and MagicService, which the presenter needs, are not
    // provided here.
    super(RecordAchievementModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public void getBindings(BindingsGroup map, RecordAchievementModule module) {
    map.contributeProvidesBinding("co.pritanex.interloco.data.network.api.response.Item", new ProvidesItemProvidesAdapter(module));
    map.contributeProvidesBinding("co.pritanex.interloco.data.network.api.model.Avatar", new ProvidesNominatorProvidesAdapter(module));
  }

  /**
   * A binding factory for methods annotated with {@code @Provides}.
   */
  public static final class ProvidesItemProvidesAdapter extends ProvidesBinding<Item>
      implements Provider<Item> {
    private final RecordAchievementModule module;

    public ProvidesItemProvidesAdapter(RecordAchievementModule module) {
      // The arguments are the key, the non-singleton flag, the owning module and the method name;
      // although the binding is not a singleton, it still yields one object, because the module
      // returns its stored field.
      super("co.pritanex.interloco.data.network.api.response.Item", false, "co.pritanex.interloco.ui.record.achievement.RecordAchievementModule", "providesItem");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Item get() {
      return module.providesItem();
    }
  }
  /**
   * A binding factory for methods annotated with {@code @Provides}.
   */
  public static final class ProvidesNominatorProvidesAdapter extends ProvidesBinding<Avatar>
      implements Provider<Avatar> {
    private final RecordAchievementModule module;

    public ProvidesNominatorProvidesAdapter(RecordAchievementModule module) {
      super("co.pritanex.interloco.data.network.api.model.Avatar", false, "co.pritanex.interloco.ui.record.achievement.RecordAchievementModule", "providesNominator");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Avatar get() {
      return module.providesNominator();
    }
  }
}
