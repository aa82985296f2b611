package co.pritanex.interloco;

import co.pritanex.interloco.data.cache.ObjectCache;
import co.pritanex.interloco.data.cache.SnappyDiskCache;

import com.google.gson.Gson;
import com.snappydb.DB;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link AppModule}.
 */
public final class AppModule$$ModuleAdapter extends ModuleAdapter<AppModule> {
  /**
   * The same classes as AppModule's injects, with the "members/" prefix.
   */
  private static final String[] INJECTS = { "members/co.pritanex.interloco.ui.mediaplayer.MomentVideoPlayerView", "members/co.pritanex.interloco.data.network.SaveVideoIntentService" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public AppModule$$ModuleAdapter() {
    // overrides false, complete false, library true, as in the @Module annotation.
    super(AppModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * AppModule needs the Application, so the graph must be given an instance.
   */
  @Override public AppModule newModule() {
    throw new UnsupportedOperationException("No no-args constructor on co.pritanex.interloco.AppModule");
  }

  @Override public void getBindings(BindingsGroup map, AppModule module) {
    map.contributeProvidesBinding("com.snappydb.DB", new ProvidesSnappyDbProvidesAdapter(module));
    map.contributeProvidesBinding("co.pritanex.interloco.data.cache.ObjectCache", new ProvidesObjectCacheProvidesAdapter(module));
  }

  /**
   * A {@code Binding<DB>} for {@link AppModule#providesSnappyDb()}.
   */
  public static final class ProvidesSnappyDbProvidesAdapter extends ProvidesBinding<DB> implements Provider<DB> {
    private final AppModule module;

    public ProvidesSnappyDbProvidesAdapter(AppModule module) {
      // true: a singleton, so the database is opened once.
      super("com.snappydb.DB", true, "co.pritanex.interloco.AppModule", "providesSnappyDb");
      this.module = module;
      setLibrary(true);
    }

    @Override public DB get() {
      return module.providesSnappyDb();
    }
  }

  /**
   * A {@code Binding<ObjectCache>} for {@link AppModule#providesObjectCache(SnappyDiskCache, Gson)}.
   */
  public static final class ProvidesObjectCacheProvidesAdapter extends ProvidesBinding<ObjectCache> implements Provider<ObjectCache> {
    private final AppModule module;
    private Binding<SnappyDiskCache> diskCache;
    private Binding<Gson> gson;

    public ProvidesObjectCacheProvidesAdapter(AppModule module) {
      super("co.pritanex.interloco.data.cache.ObjectCache", true, "co.pritanex.interloco.AppModule", "providesObjectCache");
      this.module = module;
      setLibrary(true);
    }

    /**
     * SnappyDiskCache comes from its @Inject constructor, Gson from ApiModule.
     */
    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      diskCache = (Binding<SnappyDiskCache>) linker.requestBinding("co.pritanex.interloco.data.cache.SnappyDiskCache", AppModule.class, getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", AppModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(diskCache);
      getBindings.add(gson);
    }

    @Override public ObjectCache get() {
      return module.providesObjectCache(diskCache.get(), gson.get());
    }
  }
}
