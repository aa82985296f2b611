/*
 * Lets the dependency graph build every object ApiModule offers without reflection. getBindings
 * registers one binding per @Provides method under a string key, and each binding forwards to that
 * method on one shared ApiModule instance. Bindings are used in phases: attach asks the Linker for
 * the binding of each parameter, getDependencies reports those for graph checks, and get resolves
 * them and calls the module. The RestAdapter binding depends on the Endpoint and Gson bindings,
 * and each of the eleven service bindings depends on the RestAdapter binding, so asking for any
 * service pulls in that whole chain.
 */
package co.pritanex.interloco.data.network.api;

import com.google.gson.Gson;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import retrofit.Endpoint;
import retrofit.RestAdapter;

/**
 * A manifest of {@code @Provides} methods for {@link ApiModule}.
 */
public final class ApiModule$$ModuleAdapter extends ModuleAdapter<ApiModule> {
  /**
   * Empty because ApiModule's annotation names no injects types, so this adapter contributes
   * bindings but no entry points of its own.
   */
  private static final String[] INJECTS = {
      
  };
  /**
   * No class receives static injection from this module.
   */
  private static final Class<?>[] STATIC_INJECTIONS = {
      
  };
  /**
   * The module includes no other modules, so getBindings below is everything it contributes.
   */
  private static final Class<?>[] INCLUDES = {
      
  };

  /**
   * Arguments follow ApiModule's annotation: no entry points, no static injections, overrides
   * false so these bindings cannot replace others with the same key, no includes, complete false
   * so dependencies missing from this module are tolerated, and library true so bindings nobody
   * uses are not reported as errors.
   */
  public ApiModule$$ModuleAdapter() {
    super(ApiModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public ApiModule newModule() {
    // Used when the graph is built without a module instance from the caller, which is possible
    // because ApiModule has a no-argument constructor.
    return new ApiModule();
  }

  @Override
  public void getBindings(BindingsGroup map, ApiModule module) {
    map.contributeProvidesBinding("retrofit.Endpoint", new ProvidesEndpointProvidesAdapter(module));
    map.contributeProvidesBinding("com.google.gson.Gson", new ProvidesGsonProvidesAdapter(module));
    // The service bindings below do not hold this object directly; they find it through the same
    // "retrofit.RestAdapter" key during attach.
    map.contributeProvidesBinding("retrofit.RestAdapter", new ProvidesRestAdapterProvidesAdapter(module));
    map.contributeProvidesBinding("co.pritanex.interloco.data.network.api.FeedService", new ProvidesFeedServiceProvidesAdapter(module));
    map.contributeProvidesBinding("co.pritanex.interloco.data.network.api.ProfileService", new ProvidesProfileServiceProvidesAdapter(module));
    map.contributeProvidesBinding("co.pritanex.interloco.data.network.api.InteractionService", new ProvidesInteractionServiceProvidesAdapter(module));
    map.contributeProvidesBinding("co.pritanex.interloco.data.network.api.MagicService", new ProvidesMagicServiceProvidesAdapter(module));
    map.contributeProvidesBinding("co.pritanex.interloco.data.network.api.TermService", new ProvidesTermServiceProvidesAdapter(module));
    map.contributeProvidesBinding("co.pritanex.interloco.data.network.api.ShareService", new ProvidesShareServiceProvidesAdapter(module));
    map.contributeProvidesBinding("co.pritanex.interloco.data.network.api.UserService", new ProvidesUserServiceProvidesAdapter(module));
    map.contributeProvidesBinding("co.pritanex.interloco.data.network.api.CommentService", new ProvidesCommentServiceProvidesAdapter(module));
    map.contributeProvidesBinding("co.pritanex.interloco.data.network.api.MomentService", new ProvidesMomentServiceProvidesAdapter(module));
    map.contributeProvidesBinding("co.pritanex.interloco.data.network.api.PokeService", new ProvidesPokeServiceProvidesAdapter(module));
    map.contributeProvidesBinding("co.pritanex.interloco.data.network.api.CollectionService", new ProvidesCollectionServiceProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method's binding.
   *
   * @see ApiModule#providesCollectionService(RestAdapter)
   */
  public static final class ProvidesCollectionServiceProvidesAdapter extends ProvidesBinding<CollectionService>
      implements Provider<CollectionService> {
    /**
     * The instance passed to getBindings; get calls providesCollectionService on it.
     */
    private final ApiModule module;
    /**
     * Null until attach runs, so get must not be called before the Linker has attached this
     * binding.
     */
    private Binding<RestAdapter> restAdapter;

    public ProvidesCollectionServiceProvidesAdapter(ApiModule module) {
      // Arguments are the provided key, true to mark the binding as a singleton in line with the
      // @Singleton module method, and the module class and method name that identify where the
      // binding comes from.
      super("co.pritanex.interloco.data.network.api.CollectionService", true, "co.pritanex.interloco.data.network.api.ApiModule", "providesCollectionService");
      this.module = module;
      // Marks this as a library binding, so the graph does not report an error when nothing
      // requests a CollectionService.
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Looks up the RestAdapter binding by key, naming ApiModule as the requester and searching
      // with this class's loader. The returned binding may not be linked yet, so it is only stored
      // here, not called. The cast is unchecked because requestBinding returns a wildcard binding.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports RestAdapter as a provision dependency so graph validation can follow it. Nothing
      // goes into injectMembersBindings because the service needs no member injection.
      getBindings.add(restAdapter);
    }

    @Override
    public CollectionService get() {
      // Resolving the RestAdapter runs that binding's own get, which in turn needs Endpoint and
      // Gson. The module then builds the service from the result.
      return module.providesCollectionService(restAdapter.get());
    }
  }

  /**
   * A {@code @Provides} method's binding.
   *
   * @see ApiModule#providesPokeService(RestAdapter)
   */
  public static final class ProvidesPokeServiceProvidesAdapter extends ProvidesBinding<PokeService>
      implements Provider<PokeService> {
    /**
     * Follows the CollectionService binding exactly: one RestAdapter dependency, attached by key
     * and passed to providesPokeService.
     */
    private final ApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvidesPokeServiceProvidesAdapter(ApiModule module) {
      super("co.pritanex.interloco.data.network.api.PokeService", true, "co.pritanex.interloco.data.network.api.ApiModule", "providesPokeService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public PokeService get() {
      return module.providesPokeService(restAdapter.get());
    }
  }

  /**
   * A {@code @Provides} method's binding.
   *
   * @see ApiModule#providesMomentService(RestAdapter)
   */
  public static final class ProvidesMomentServiceProvidesAdapter extends ProvidesBinding<MomentService>
      implements Provider<MomentService> {
    /**
     * Same shape as the other service bindings; only the key and the module method differ.
     */
    private final ApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvidesMomentServiceProvidesAdapter(ApiModule module) {
      super("co.pritanex.interloco.data.network.api.MomentService", true, "co.pritanex.interloco.data.network.api.ApiModule", "providesMomentService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public MomentService get() {
      // Argument and return types must agree with providesMomentService(RestAdapter), or this
      // class no longer compiles.
      return module.providesMomentService(restAdapter.get());
    }
  }

  /**
   * A {@code @Provides} method's binding.
   *
   * @see ApiModule#providesCommentService(RestAdapter)
   */
  public static final class ProvidesCommentServiceProvidesAdapter extends ProvidesBinding<CommentService>
      implements Provider<CommentService> {
    /**
     * Same single-dependency pattern, calling providesCommentService.
     */
    private final ApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvidesCommentServiceProvidesAdapter(ApiModule module) {
      super("co.pritanex.interloco.data.network.api.CommentService", true, "co.pritanex.interloco.data.network.api.ApiModule", "providesCommentService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public CommentService get() {
      return module.providesCommentService(restAdapter.get());
    }
  }

  /**
   * A {@code @Provides} method's binding.
   *
   * @see ApiModule#providesUserService(RestAdapter)
   */
  public static final class ProvidesUserServiceProvidesAdapter extends ProvidesBinding<UserService>
      implements Provider<UserService> {
    /**
     * Same single-dependency pattern, calling providesUserService.
     */
    private final ApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvidesUserServiceProvidesAdapter(ApiModule module) {
      super("co.pritanex.interloco.data.network.api.UserService", true, "co.pritanex.interloco.data.network.api.ApiModule", "providesUserService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public UserService get() {
      return module.providesUserService(restAdapter.get());
    }
  }

  /**
   * A {@code @Provides} method's binding.
   *
   * @see ApiModule#providesShareService(RestAdapter)
   */
  public static final class ProvidesShareServiceProvidesAdapter extends ProvidesBinding<ShareService>
      implements Provider<ShareService> {
    /**
     * Same single-dependency pattern, calling providesShareService.
     */
    private final ApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvidesShareServiceProvidesAdapter(ApiModule module) {
      super("co.pritanex.interloco.data.network.api.ShareService", true, "co.pritanex.interloco.data.network.api.ApiModule", "providesShareService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public ShareService get() {
      return module.providesShareService(restAdapter.get());
    }
  }

  /**
   * A {@code @Provides} method's binding.
   *
   * @see ApiModule#providesTermService(RestAdapter)
   */
  public static final class ProvidesTermServiceProvidesAdapter extends ProvidesBinding<TermService>
      implements Provider<TermService> {
    /**
     * Same single-dependency pattern, calling providesTermService.
     */
    private final ApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvidesTermServiceProvidesAdapter(ApiModule module) {
      super("co.pritanex.interloco.data.network.api.TermService", true, "co.pritanex.interloco.data.network.api.ApiModule", "providesTermService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public TermService get() {
      return module.providesTermService(restAdapter.get());
    }
  }

  /**
   * A {@code @Provides} method's binding.
   *
   * @see ApiModule#providesMagicService(RestAdapter)
   */
  public static final class ProvidesMagicServiceProvidesAdapter extends ProvidesBinding<MagicService>
      implements Provider<MagicService> {
    /**
     * Same single-dependency pattern, calling providesMagicService.
     */
    private final ApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvidesMagicServiceProvidesAdapter(ApiModule module) {
      super("co.pritanex.interloco.data.network.api.MagicService", true, "co.pritanex.interloco.data.network.api.ApiModule", "providesMagicService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public MagicService get() {
      return module.providesMagicService(restAdapter.get());
    }
  }

  /**
   * A {@code @Provides} method's binding.
   *
   * @see ApiModule#providesInteractionService(RestAdapter)
   */
  public static final class ProvidesInteractionServiceProvidesAdapter extends ProvidesBinding<InteractionService>
      implements Provider<InteractionService> {
    /**
     * Same single-dependency pattern, calling providesInteractionService.
     */
    private final ApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvidesInteractionServiceProvidesAdapter(ApiModule module) {
      super("co.pritanex.interloco.data.network.api.InteractionService", true, "co.pritanex.interloco.data.network.api.ApiModule", "providesInteractionService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public InteractionService get() {
      return module.providesInteractionService(restAdapter.get());
    }
  }

  /**
   * A {@code @Provides} method's binding.
   *
   * @see ApiModule#providesProfileService(RestAdapter)
   */
  public static final class ProvidesProfileServiceProvidesAdapter extends ProvidesBinding<ProfileService>
      implements Provider<ProfileService> {
    /**
     * Same single-dependency pattern, calling providesProfileService.
     */
    private final ApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvidesProfileServiceProvidesAdapter(ApiModule module) {
      super("co.pritanex.interloco.data.network.api.ProfileService", true, "co.pritanex.interloco.data.network.api.ApiModule", "providesProfileService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public ProfileService get() {
      return module.providesProfileService(restAdapter.get());
    }
  }

  /**
   * A {@code @Provides} method's binding.
   *
   * @see ApiModule#providesFeedService(RestAdapter)
   */
  public static final class ProvidesFeedServiceProvidesAdapter extends ProvidesBinding<FeedService>
      implements Provider<FeedService> {
    /**
     * Same single-dependency pattern, calling providesFeedService.
     */
    private final ApiModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvidesFeedServiceProvidesAdapter(ApiModule module) {
      super("co.pritanex.interloco.data.network.api.FeedService", true, "co.pritanex.interloco.data.network.api.ApiModule", "providesFeedService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public FeedService get() {
      return module.providesFeedService(restAdapter.get());
    }
  }

  /**
   * A {@code @Provides} method's binding.
   *
   * @see ApiModule#providesRestAdapter(Endpoint, Gson)
   */
  public static final class ProvidesRestAdapterProvidesAdapter extends ProvidesBinding<RestAdapter>
      implements Provider<RestAdapter> {
    private final ApiModule module;
    /**
     * Filled from the "retrofit.Endpoint" key; it supplies the base URL the RestAdapter sends
     * requests to.
     */
    private Binding<Endpoint> endpoint;
    /**
     * Filled from the "com.google.gson.Gson" key; providesRestAdapter hands this Gson to the
     * response converter.
     */
    private Binding<Gson> gson;

    public ProvidesRestAdapterProvidesAdapter(ApiModule module) {
      super("retrofit.RestAdapter", true, "co.pritanex.interloco.data.network.api.ApiModule", "providesRestAdapter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Both keys are registered by this same module, so inside ApiModule the RestAdapter chain
      // can be resolved without any other module.
      endpoint = (Binding<Endpoint>) linker.requestBinding("retrofit.Endpoint", ApiModule.class, getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Listing both lets validation trace any service back through RestAdapter to Endpoint and
      // Gson.
      getBindings.add(endpoint);
      getBindings.add(gson);
    }

    @Override
    public RestAdapter get() {
      // Argument order must match providesRestAdapter(Endpoint, Gson).
      return module.providesRestAdapter(endpoint.get(), gson.get());
    }
  }

  /**
   * A {@code @Provides} method's binding.
   *
   * @see ApiModule#providesGson()
   */
  public static final class ProvidesGsonProvidesAdapter extends ProvidesBinding<Gson>
      implements Provider<Gson> {
    /**
     * providesGson takes no parameters, so this binding and the Endpoint one override neither
     * attach nor getDependencies and have nothing to link.
     */
    private final ApiModule module;

    public ProvidesGsonProvidesAdapter(ApiModule module) {
      super("com.google.gson.Gson", true, "co.pritanex.interloco.data.network.api.ApiModule", "providesGson");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Gson get() {
      // The module returns the instance held by Singletons rather than building a new Gson.
      return module.providesGson();
    }
  }

  /**
   * A {@code @Provides} method's binding.
   *
   * @see ApiModule#providesEndpoint()
   */
  public static final class ProvidesEndpointProvidesAdapter extends ProvidesBinding<Endpoint>
      implements Provider<Endpoint> {
    private final ApiModule module;

    public ProvidesEndpointProvidesAdapter(ApiModule module) {
      super("retrofit.Endpoint", true, "co.pritanex.interloco.data.network.api.ApiModule", "providesEndpoint");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Endpoint get() {
      // The module reads the base URL from a string resource through the application, so that
      // instance must be available when this first runs.
      return module.providesEndpoint();
    }
  }
}
