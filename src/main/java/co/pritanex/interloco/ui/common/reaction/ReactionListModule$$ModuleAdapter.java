/*
 * Registers ReactionListModule with the dependency graph at runtime. The constructor declares
 * which members the module may inject. getBindings contributes one binding, keyed by the
 * presenter's class name. Its provider resolves RxSubscriptions and MomentStore during linking,
 * then calls the module's providesPresenter with their values whenever a presenter is requested.
 */
package co.pritanex.interloco.ui.common.reaction;

import co.pritanex.interloco.data.store.MomentStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@link Module}s {@link ReactionListModule} with their
 * {@link Provides} {@link ProvidesMethodBinding bindings}.
 *
 * <p>This class is usable as a {@link Module#includes} entry or to
 * {@link ObjectGraph#plus(Object[]) create} an {@link ObjectGraph}.
 */
public final class ReactionListModule$$ModuleAdapter extends ModuleAdapter<ReactionListModule> {
  /**
   * Keys prefixed with members/ name the classes whose fields this module may inject, matching the
   * injects list on the module annotation.
   */
  private static final String[] INJECTS = { "members/co.pritanex.interloco.ui.common.reaction.ReactionListFragment", "members/co.pritanex.interloco.ui.common.reaction.ReactionListPresenter", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ReactionListModule$$ModuleAdapter() {
    super(ReactionListModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override public void getBindings(BindingsGroup map, ReactionListModule module) {
    map.contributeProvidesBinding("co.pritanex.interloco.ui.common.reaction.ReactionListPresenter", new ProvidesPresenterProvidesAdapter(module));
  }

  /**
   * A {@code Provides} method binding for
   * {@link ReactionListModule#providesPresenter}.
   */
  public static final class ProvidesPresenterProvidesAdapter extends ProvidesBinding<ReactionListPresenter>
      implements Provider<ReactionListPresenter> {
    private final ReactionListModule module;
    private Binding<RxSubscriptions> rxSubscriptions;
    private Binding<MomentStore> momentService;

    public ProvidesPresenterProvidesAdapter(ReactionListModule module) {
      // The key must equal the one passed to contributeProvidesBinding. The last two arguments
      // name the module and the method this binding stands for.
      super("co.pritanex.interloco.ui.common.reaction.ReactionListPresenter", false, "co.pritanex.interloco.ui.common.reaction.ReactionListModule", "providesPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // attach must run before get, because both dependency bindings start out null. Each one is
      // looked up by its fully qualified class name.
      rxSubscriptions = (Binding<RxSubscriptions>) linker.requestBinding("co.pritanex.interloco.ui.common.RxSubscriptions", ReactionListModule.class, getClass().getClassLoader());
      momentService = (Binding<MomentStore>) linker.requestBinding("co.pritanex.interloco.data.store.MomentStore", ReactionListModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting both bindings lets the graph link them before this provider is used.
      getBindings.add(rxSubscriptions);
      getBindings.add(momentService);
    }

    @Override
    public ReactionListPresenter get() {
      // Nothing is cached here, so each call builds a new presenter from the module's stored
      // arguments.
      return module.providesPresenter(rxSubscriptions.get(), momentService.get());
    }
  }
}
