/*
 * Registers TermPageFeedModule with Dagger. It lists the classes the module may inject, and
 * getBindings adds two provider bindings that call the module's methods: one for the
 * @Named("ITEM") Item and one for the plain String. These keys match the ones that
 * TermPageFeedPresenter's binding requests, so the presenter receives this module's item and
 * collection id.
 */
package co.pritanex.interloco.ui.feed.termpage;

import co.pritanex.interloco.data.network.api.response.Item;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link TermPageFeedModule}.
 */
public final class TermPageFeedModule$$ModuleAdapter extends ModuleAdapter<TermPageFeedModule> {
  /**
   * Only the fragment and the presenter may be injected through this module.
   */
  private static final String[] INJECTS = { "members/co.pritanex.interloco.ui.feed.termpage.TermPageFeedFragment", "members/co.pritanex.interloco.ui.feed.termpage.TermPageFeedPresenter", };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { };

  public TermPageFeedModule$$ModuleAdapter() {
    // complete is false, so bindings this module does not provide, such as the presenter's stores,
    // must come from other modules in the graph.
    super(TermPageFeedModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, /*complete*/ false, /*library*/ false);
  }

  /**
   * A {@code @Provides} method for {@link co.pritanex.interloco.ui.feed.termpage.TermPageFeedModule#providesItem()}.
   */
  public static final class ProvidesItemProvidesAdapter extends ProvidesBinding<Item> implements Provider<Item> {
    private final TermPageFeedModule module;

    public ProvidesItemProvidesAdapter(TermPageFeedModule module) {
      // The key includes the name qualifier, so this Item does not clash with an unqualified Item
      // binding.
      super("@javax.inject.Named(value=ITEM)/co.pritanex.interloco.data.network.api.response.Item", false, "co.pritanex.interloco.ui.feed.termpage.TermPageFeedModule", "providesItem");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Item get() {
      // Each call returns the single item held by the module.
      return module.providesItem();
    }
  }

  /**
   * A {@code @Provides} method for {@link co.pritanex.interloco.ui.feed.termpage.TermPageFeedModule#providesCollectionId()}.
   */
  public static final class ProvidesCollectionIdProvidesAdapter extends ProvidesBinding<String> implements Provider<String> {
    private final TermPageFeedModule module;

    public ProvidesCollectionIdProvidesAdapter(TermPageFeedModule module) {
      // The key is a bare java.lang.String with no qualifier, so any unqualified String injected
      // through this graph receives the collection id, which may be null.
      super("java.lang.String", false, "co.pritanex.interloco.ui.feed.termpage.TermPageFeedModule", "providesCollectionId");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public String get() {
      return module.providesCollectionId();
    }
  }

  @Override
  public void getBindings(BindingsGroup map, TermPageFeedModule module) {
    // Each key here must equal, character for character, the key a consumer requests, or linking
    // cannot match them.
    map.contributeProvidesBinding("@javax.inject.Named(value=ITEM)/co.pritanex.interloco.data.network.api.response.Item", new ProvidesItemProvidesAdapter(module));
    map.contributeProvidesBinding("java.lang.String", new ProvidesCollectionIdProvidesAdapter(module));
  }
}
