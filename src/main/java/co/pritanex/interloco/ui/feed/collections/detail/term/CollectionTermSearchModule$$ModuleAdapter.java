/*
 * Registers CollectionTermSearchModule's single provided value, the Collection, under its
 * type-name key, and lists the fragment and the presenter as the members this module can inject;
 * it has no static injections and includes no other modules.
 */
package co.pritanex.interloco.ui.feed.collections.detail.term;

import co.pritanex.interloco.data.network.api.model.Collection;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Dagger-generated adapter for {@link CollectionTermSearchModule}.
 */
public final class CollectionTermSearchModule$$ModuleAdapter extends ModuleAdapter<CollectionTermSearchModule> {
  /* The required entry points from the object graph into the modules. */
  private static final String[] INJECTS = 
      {"members/co.pritanex.interloco.ui.feed.collections.detail.term.CollectionTermSearchFragment",
          "members/co.pritanex.interloco.ui.feed.collections.detail.term.CollectionTermSearchPresenter"};
  private static final Class<?>[] STATIC_INJECTIONS = {
  };
  private static final Class<?>[] INCLUDES = { };

  public CollectionTermSearchModule$$ModuleAdapter() {
    super(CollectionTermSearchModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  /* Registers the provides bindings of the module. */
  @Override
  public void getBindings(BindingsGroup bindingsGroup, CollectionTermSearchModule module) {
    // This Collection key is the one CollectionTermSearchPresenter$$InjectAdapter.attach requests,
    // so the presenter's constructor argument is served through this module.
    bindingsGroup.contributeProvidesBinding("co.pritanex.interloco.data.network.api.model.Collection", new ProvidesCollectionProvidesAdapter(module));
  }

  public static final class ProvidesCollectionProvidesAdapter extends ProvidesBinding<Collection> implements Provider<Collection> {
    private final CollectionTermSearchModule module;

    public ProvidesCollectionProvidesAdapter(CollectionTermSearchModule module) {
      super("co.pritanex.interloco.data.network.api.model.Collection", false, "co.pritanex.interloco.ui.feed.collections.detail.term.CollectionTermSearchModule", "providesCollection");
      this.module = module;
      setLibrary(false);
    }

    /**
     * Calls the module on every request, but providesCollection returns a stored field, so each
     * call yields the same instance that was given to the module's constructor.
     */
    @Override
    public Collection get() {
      return module.providesCollection();
    }
  }
}
