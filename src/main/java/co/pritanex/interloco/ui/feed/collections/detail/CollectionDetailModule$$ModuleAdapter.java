/*
 * Describes CollectionDetailModule and its one provider to Dagger's object graph. The constructor
 * declares which members the module may inject, that it has no static injections or includes, and
 * that it is not complete, so dependencies it lacks are left to the graph it joins. getBindings
 * adds a binding for the Collection key whose get calls the module's providesCollectionModel.
 */
package co.pritanex.interloco.ui.feed.collections.detail;

import co.pritanex.interloco.data.network.api.model.Collection;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class CollectionDetailModule$$ModuleAdapter extends ModuleAdapter<CollectionDetailModule> {
  private static final String[] INJECTS = { "members/co.pritanex.interloco.ui.feed.collections.detail.video.CollectionDetailVideoFragment", "members/co.pritanex.interloco.ui.feed.collections.detail.video.CollectionDetailVideoPresenter", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public CollectionDetailModule$$ModuleAdapter() {
    super(co.pritanex.interloco.ui.feed.collections.detail.CollectionDetailModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public void getBindings(BindingsGroup map, CollectionDetailModule module) {
    map.contributeProvidesBinding("co.pritanex.interloco.data.network.api.model.Collection", new ProvidesCollectionModelProvidesAdapter(module));
  }

  public static final class ProvidesCollectionModelProvidesAdapter extends ProvidesBinding<Collection> implements Provider<Collection> {
    private final CollectionDetailModule module;

    public ProvidesCollectionModelProvidesAdapter(CollectionDetailModule module) {
      // The arguments give the key, no singleton, the owning module and the method name. The
      // module returns the collection it was built with, so every get yields that same instance
      // anyway.
      super("co.pritanex.interloco.data.network.api.model.Collection", false, "co.pritanex.interloco.ui.feed.collections.detail.CollectionDetailModule", "providesCollectionModel");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Collection get() {
      return module.providesCollectionModel();
    }
  }
}
