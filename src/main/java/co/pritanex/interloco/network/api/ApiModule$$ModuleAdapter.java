/*
 * Registers one provider with the Dagger graph for each @Provides method of ApiModule, keyed by
 * the fully qualified name of its return type. getBindings hands every adapter to the group. For
 * adapters with parameters, the graph calls attach to look up the bindings they need by the same
 * string keys and getDependencies to report them. get then forwards the resolved values into the
 * module method, so attach has to run before get. Endpoint and Gson feed the RestAdapter binding,
 * and all eleven service bindings take that one RestAdapter.
 */
package co.pritanex.interloco.network.api;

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
 * A manifest of {@code @Provides} methods for ApiModule.
 */
public final class ApiModule$$ModuleAdapter extends ModuleAdapter<ApiModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ApiModule$$ModuleAdapter() {
    // The flags mirror the @Module annotation: overrides false means its bindings do not take
    // precedence over others with the same key, complete false lets it be validated without every
    // dependency being present in itself, and library true keeps its bindings from being reported
    // as unused.
    super(ApiModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  /**
   * Supplies a fresh module instance when the graph has to build one itself; ApiModule has no
   * fields, so any instance behaves the same.
   */
  @Override public ApiModule newModule() {
    return new ApiModule();
  }

  /**
   * Each key string must match, character for character, the key that dependent adapters pass to
   * requestBinding, or lookups for that type will not find the binding. All adapters share the one
   * module instance passed in.
   */
  @Override public void getBindings(BindingsGroup map, ApiModule module) {
    map.contributeProvidesBinding("retrofit.Endpoint", new ProvidesEndpointProvidesAdapter(module));
    map.contributeProvidesBinding("com.google.gson.Gson", new ProvidesGsonProvidesAdapter(module));
    // Contributions are stored by key and dependencies are looked up later in attach, so
    // RestAdapter may be listed before or after the Endpoint and Gson it needs.
    map.contributeProvidesBinding("retrofit.RestAdapter", new ProvidesRestAdapterProvidesAdapter(module));
    // Every service binding from here on depends only on the RestAdapter key, so a new service
    // needs an adapter class like these and a line here with the interface's fully qualified name.
    map.contributeProvidesBinding("co.pritanex.interloco.network.api.FeedService", new ProvidesFeedServiceProvidesAdapter(module));
    map.contributeProvidesBinding("co.pritanex.interloco.network.api.ProfileService", new ProvidesProfileServiceProvidesAdapter(module));
    map.contributeProvidesBinding("co.pritanex.interloco.network.api.InteractionService", new ProvidesInteractionServiceProvidesAdapter(module));
    map.contributeProvidesBinding("co.pritanex.interloco.network.api.MagicService", new ProvidesMagicServiceProvidesAdapter(module));
    map.contributeProvidesBinding("co.pritanex.interloco.network.api.TermService", new ProvidesTermServiceProvidesAdapter(module));
    map.contributeProvidesBinding("co.pritanex.interloco.network.api.ShareService", new ProvidesShareServiceProvidesAdapter(module));
    map.contributeProvidesBinding("co.pritanex.interloco.network.api.UserService", new ProvidesUserServiceProvidesAdapter(module));
    map.contributeProvidesBinding("co.pritanex.interloco.network.api.CommentService", new ProvidesCommentServiceProvidesAdapter(module));
    map.contributeProvidesBinding("co.pritanex.interloco.network.api.MomentService", new ProvidesMomentServiceProvidesAdapter(module));
    map.contributeProvidesBinding("co.pritanex.interloco.network.api.DinoService", new ProvidesDinoServiceProvidesAdapter(module));
    map.contributeProvidesBinding("co.pritanex.interloco.network.api.AskService", new ProvidesAskServiceProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method for {@link ApiModule#providesEndpoint()}.
   */
  public static final class ProvidesEndpointProvidesAdapter extends ProvidesBinding<Endpoint>
      implements Provider<Endpoint> {
    /**
     * The module instance whose providesEndpoint runs on each get; it is the same object handed to
     * every other adapter from this getBindings call.
     */
    private final ApiModule module;

    public ProvidesEndpointProvidesAdapter(ApiModule module) {
      // Arguments are the provided key, true to mark the binding singleton so the graph keeps and
      // reuses the first Endpoint, then the module class name and the method name that identify
      // where the value comes from.
      super("retrofit.Endpoint", true, "co.pritanex.interloco.network.api.ApiModule", "providesEndpoint");
      this.module = module;
      // Marks the binding as coming from a library module, so it is not flagged when no injection
      // point uses it.
      setLibrary(true);
    }

    /**
     * Endpoint needs no other binding, so this adapter has no attach or getDependencies and only
     * calls the module method.
     */
    @Override public Endpoint get() {
      return module.providesEndpoint();
    }
  }

  /**
   * A {@code @Provides} method for {@link ApiModule#providesGson()}.
   */
  public static final class ProvidesGsonProvidesAdapter extends ProvidesBinding<Gson>
      implements Provider<Gson> {
    private final ApiModule module;

    public ProvidesGsonProvidesAdapter(ApiModule module) {
      super("com.google.gson.Gson", true, "co.pritanex.interloco.network.api.ApiModule", "providesGson");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Like the Endpoint adapter this one has no dependencies; the Gson it returns is the instance
     * later handed to the RestAdapter converter.
     */
    @Override public Gson get() {
      return module.providesGson();
    }
  }

  /**
   * A {@code @Provides} method for {@link ApiModule#providesRestAdapter(retrofit.Endpoint, com.google.gson.Gson)}.
   */
  public static final class ProvidesRestAdapterProvidesAdapter extends ProvidesBinding<RestAdapter>
      implements Provider<RestAdapter> {
    /**
     * Same module instance as the other adapters; this adapter is the only one with two
     * dependencies.
     */
    private final ApiModule module;

    /**
     * Both fields are set in attach and stay null until then, so get must not run before the graph
     * has linked this binding.
     */
    private Binding<Endpoint> endpoint;
    private Binding<Gson> gson;

    public ProvidesRestAdapterProvidesAdapter(ApiModule module) {
      super("retrofit.RestAdapter", true, "co.pritanex.interloco.network.api.ApiModule", "providesRestAdapter");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // The keys are the exact strings contributed for Endpoint and Gson in getBindings;
      // ApiModule.class names the module that requires them.
      endpoint = (Binding<Endpoint>) linker.requestBinding("retrofit.Endpoint", ApiModule.class, getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", ApiModule.class, getClass().getClassLoader());
    }

    /**
     * Reports both dependencies as get-bindings, so graph validation sees that RestAdapter needs
     * Endpoint and Gson; the member-injection set is left untouched because nothing here is
     * field-injected.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(endpoint);
      getBindings.add(gson);
    }

    /**
     * Because this binding is declared singleton, the graph keeps its first result, so every
     * service below is created from the same RestAdapter and therefore the same Endpoint and Gson.
     */
    @Override public RestAdapter get() {
      return module.providesRestAdapter(endpoint.get(), gson.get());
    }
  }

  /**
   * A {@code @Provides} method for {@link ApiModule#providesFeedService(retrofit.RestAdapter)}.
   */
  public static final class ProvidesFeedServiceProvidesAdapter extends ProvidesBinding<FeedService>
      implements Provider<FeedService> {
    private final ApiModule module;

    /**
     * Set in attach to the shared singleton RestAdapter binding; every service adapter below holds
     * the same kind of reference.
     */
    private Binding<RestAdapter> restAdapter;

    public ProvidesFeedServiceProvidesAdapter(ApiModule module) {
      super("co.pritanex.interloco.network.api.FeedService", true, "co.pritanex.interloco.network.api.ApiModule", "providesFeedService");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Asks only for the RestAdapter key; that binding in turn depends on Endpoint and Gson, so
      // linking a service links the whole chain.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // The single dependency is enough for validation to reach RestAdapter and, through it,
      // Endpoint and Gson.
      getBindings.add(restAdapter);
    }

    @Override public FeedService get() {
      // The module has the RestAdapter build the FeedService implementation; if attach has not
      // run, restAdapter is null and this throws a NullPointerException.
      return module.providesFeedService(restAdapter.get());
    }
  }

  /**
   * A {@code @Provides} method for {@link ApiModule#providesProfileService(retrofit.RestAdapter)}.
   */
  public static final class ProvidesProfileServiceProvidesAdapter extends ProvidesBinding<ProfileService>
      implements Provider<ProfileService> {
    private final ApiModule module;

    private Binding<RestAdapter> restAdapter;

    public ProvidesProfileServiceProvidesAdapter(ApiModule module) {
      super("co.pritanex.interloco.network.api.ProfileService", true, "co.pritanex.interloco.network.api.ApiModule", "providesProfileService");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Same lookup as in the FeedService adapter; the key must stay identical to the one
      // contributed in getBindings.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override public ProfileService get() {
      // Returns the ProfileService built by the shared RestAdapter; as a singleton it is created
      // once and reused.
      return module.providesProfileService(restAdapter.get());
    }
  }

  /**
   * A {@code @Provides} method for {@link ApiModule#providesInteractionService(retrofit.RestAdapter)}.
   */
  public static final class ProvidesInteractionServiceProvidesAdapter extends ProvidesBinding<InteractionService>
      implements Provider<InteractionService> {
    private final ApiModule module;

    private Binding<RestAdapter> restAdapter;

    public ProvidesInteractionServiceProvidesAdapter(ApiModule module) {
      super("co.pritanex.interloco.network.api.InteractionService", true, "co.pritanex.interloco.network.api.ApiModule", "providesInteractionService");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Resolves the same RestAdapter binding as every other service adapter.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override public InteractionService get() {
      return module.providesInteractionService(restAdapter.get());
    }
  }

  /**
   * A {@code @Provides} method for {@link ApiModule#providesMagicService(retrofit.RestAdapter)}.
   */
  public static final class ProvidesMagicServiceProvidesAdapter extends ProvidesBinding<MagicService>
      implements Provider<MagicService> {
    private final ApiModule module;

    private Binding<RestAdapter> restAdapter;

    public ProvidesMagicServiceProvidesAdapter(ApiModule module) {
      super("co.pritanex.interloco.network.api.MagicService", true, "co.pritanex.interloco.network.api.ApiModule", "providesMagicService");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Resolves the shared RestAdapter; MagicService has no dependency of its own beyond it.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override public MagicService get() {
      return module.providesMagicService(restAdapter.get());
    }
  }

  /**
   * A {@code @Provides} method for {@link ApiModule#providesTermService(retrofit.RestAdapter)}.
   */
  public static final class ProvidesTermServiceProvidesAdapter extends ProvidesBinding<TermService>
      implements Provider<TermService> {
    private final ApiModule module;

    private Binding<RestAdapter> restAdapter;

    public ProvidesTermServiceProvidesAdapter(ApiModule module) {
      super("co.pritanex.interloco.network.api.TermService", true, "co.pritanex.interloco.network.api.ApiModule", "providesTermService");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Same RestAdapter key as the other services; a typo here would leave this binding unlinked.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override public TermService get() {
      return module.providesTermService(restAdapter.get());
    }
  }

  /**
   * A {@code @Provides} method for {@link ApiModule#providesShareService(retrofit.RestAdapter)}.
   */
  public static final class ProvidesShareServiceProvidesAdapter extends ProvidesBinding<ShareService>
      implements Provider<ShareService> {
    private final ApiModule module;

    private Binding<RestAdapter> restAdapter;

    public ProvidesShareServiceProvidesAdapter(ApiModule module) {
      super("co.pritanex.interloco.network.api.ShareService", true, "co.pritanex.interloco.network.api.ApiModule", "providesShareService");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Resolves the shared RestAdapter used to build ShareService.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override public ShareService get() {
      return module.providesShareService(restAdapter.get());
    }
  }

  /**
   * A {@code @Provides} method for {@link ApiModule#providesUserService(retrofit.RestAdapter)}.
   */
  public static final class ProvidesUserServiceProvidesAdapter extends ProvidesBinding<UserService>
      implements Provider<UserService> {
    private final ApiModule module;

    private Binding<RestAdapter> restAdapter;

    public ProvidesUserServiceProvidesAdapter(ApiModule module) {
      super("co.pritanex.interloco.network.api.UserService", true, "co.pritanex.interloco.network.api.ApiModule", "providesUserService");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Resolves the shared RestAdapter used to build UserService.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override public UserService get() {
      return module.providesUserService(restAdapter.get());
    }
  }

  /**
   * A {@code @Provides} method for {@link ApiModule#providesCommentService(retrofit.RestAdapter)}.
   */
  public static final class ProvidesCommentServiceProvidesAdapter extends ProvidesBinding<CommentService>
      implements Provider<CommentService> {
    private final ApiModule module;

    private Binding<RestAdapter> restAdapter;

    public ProvidesCommentServiceProvidesAdapter(ApiModule module) {
      super("co.pritanex.interloco.network.api.CommentService", true, "co.pritanex.interloco.network.api.ApiModule", "providesCommentService");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Resolves the shared RestAdapter used to build CommentService.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override public CommentService get() {
      return module.providesCommentService(restAdapter.get());
    }
  }

  /**
   * A {@code @Provides} method for {@link ApiModule#providesMomentService(retrofit.RestAdapter)}.
   */
  public static final class ProvidesMomentServiceProvidesAdapter extends ProvidesBinding<MomentService>
      implements Provider<MomentService> {
    private final ApiModule module;

    private Binding<RestAdapter> restAdapter;

    public ProvidesMomentServiceProvidesAdapter(ApiModule module) {
      super("co.pritanex.interloco.network.api.MomentService", true, "co.pritanex.interloco.network.api.ApiModule", "providesMomentService");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Resolves the shared RestAdapter used to build MomentService.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override public MomentService get() {
      return module.providesMomentService(restAdapter.get());
    }
  }

  /**
   * A {@code @Provides} method for {@link ApiModule#providesDinoService(retrofit.RestAdapter)}.
   */
  public static final class ProvidesDinoServiceProvidesAdapter extends ProvidesBinding<DinoService>
      implements Provider<DinoService> {
    private final ApiModule module;

    private Binding<RestAdapter> restAdapter;

    public ProvidesDinoServiceProvidesAdapter(ApiModule module) {
      super("co.pritanex.interloco.network.api.DinoService", true, "co.pritanex.interloco.network.api.ApiModule", "providesDinoService");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Resolves the shared RestAdapter used to build DinoService.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override public DinoService get() {
      return module.providesDinoService(restAdapter.get());
    }
  }

  /**
   * A {@code @Provides} method for {@link ApiModule#providesAskService(retrofit.RestAdapter)}.
   */
  public static final class ProvidesAskServiceProvidesAdapter extends ProvidesBinding<AskService>
      implements Provider<AskService> {
    private final ApiModule module;

    private Binding<RestAdapter> restAdapter;

    public ProvidesAskServiceProvidesAdapter(ApiModule module) {
      // Last of the eleven service adapters; its key matches the final line of getBindings.
      super("co.pritanex.interloco.network.api.AskService", true, "co.pritanex.interloco.network.api.ApiModule", "providesAskService");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Same RestAdapter lookup as the other services, so AskService shares the client,
      // interceptor and converter.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ApiModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override public AskService get() {
      // Delegates to providesAskService with the linked RestAdapter, which needs attach to have
      // run first.
      return module.providesAskService(restAdapter.get());
    }
  }
}
