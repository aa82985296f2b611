/*
 * Registers NominationModule's two providers with Dagger's graph. getBindings adds one binding for
 * NominationMvpView and one for NominationPresenter. The view binding returns the fragment stored
 * in the module. The presenter binding first has attach link its four dependencies, then builds
 * the presenter from them through providePresenter. The module is declared incomplete and
 * non-overriding, so RxSubscriptions, TermStore and MagicService, which it does not provide, must
 * come from other modules in the same graph.
 */
package co.pritanex.interloco.ui.nomination;

import co.pritanex.interloco.data.store.TermStore;
import co.pritanex.interloco.network.api.MagicService;
import co.pritanex.interloco.ui.common.RxSubscriptions;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for NominationModule.
 * <p>
 * This is provided for 'includes' from other modules thru
 * {@code @Module(includes = NominationModule.class)}.
 */
public final class NominationModule$$ModuleAdapter extends ModuleAdapter<NominationModule> {
  /**
   * The members/ prefix names member injection of NominationFragment, the key used by the
   * fragment's inject adapter.
   */
  private static final String[] INJECTS = { "members/co.pritanex.interloco.ui.nomination.NominationFragment", };

  private static final Class<?>[] STATIC_INJECTIONS = {  };

  private static final Class<?>[] INCLUDES = {  };

  public NominationModule$$ModuleAdapter() {
    super(NominationModule.class, INJECTS, STATIC_INJECTIONS, 
      false /* overrides */,
      INCLUDES, 
      false /* complete */,
      false /* library */);
  }

  @Override 
  public void getBindings(BindingsGroup map, NominationModule module) {
    map.contributeProvidesBinding("co.pritanex.interloco.ui.nomination.NominationMvpView", new ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("co.pritanex.interloco.ui.nomination.NominationPresenter", new ProvidePresenterProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method's {@link javax.inject.Provider Provider}.
   */
  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<NominationMvpView> implements Provider<NominationMvpView> {
    private final NominationModule module;

    public ProvideViewProvidesAdapter(NominationModule module) {
      // true marks the binding as a singleton, matching @Singleton on provideView, so the graph
      // reuses the first result.
      super("co.pritanex.interloco.ui.nomination.NominationMvpView", true, "co.pritanex.interloco.ui.nomination.NominationModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public NominationMvpView get() {
      return module.provideView();
    }

  }

  /**
   * A {@code @Provides} method's {@link javax.inject.Provider Provider}.
   */
  public static final class ProvidePresenterProvidesAdapter extends ProvidesBinding<NominationPresenter> implements Provider<NominationPresenter> {
    private final NominationModule module;

    private Binding<NominationMvpView> view;

    private Binding<RxSubscriptions> rxSubscriptions;

    private Binding<TermStore> termStore;

    private Binding<MagicService> magicService;

    public ProvidePresenterProvidesAdapter(NominationModule module) {
      super("co.pritanex.interloco.ui.nomination.NominationPresenter", true, "co.pritanex.interloco.ui.nomination.NominationModule", "providePresenter");
      this.module = module;
      setLibrary(false);
    }

    @SuppressWarnings("unchecked")
    @Override 
    public void attach(Linker linker) {
      // This key resolves to ProvideViewProvidesAdapter in this same module, so the presenter
      // receives the fragment that built the module.
      view = (Binding<NominationMvpView>) linker.requestBinding("co.pritanex.interloco.ui.nomination.NominationMvpView", NominationModule.class, getClass().getClassLoader());
      rxSubscriptions = (Binding<RxSubscriptions>) linker.requestBinding("co.pritanex.interloco.ui.common.RxSubscriptions", NominationModule.class, getClass().getClassLoader());
      termStore = (Binding<TermStore>) linker.requestBinding("co.pritanex.interloco.data.store.TermStore", NominationModule.class, getClass().getClassLoader());
      magicService = (Binding<MagicService>) linker.requestBinding("co.pritanex.interloco.network.api.MagicService", NominationModule.class, getClass().getClassLoader());
    }

    @Override 
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // All four are added to getBindings, not injectMembersBindings, because they are passed as
      // method arguments rather than injected into fields.
      getBindings.add(view);
      getBindings.add(rxSubscriptions);
      getBindings.add(termStore);
      getBindings.add(magicService);
    }

    @Override
    public NominationPresenter get() {
      // attach must have run first; until then these Binding fields are null.
      return module.providePresenter(view.get(), rxSubscriptions.get(), termStore.get(), magicService.get());
    }

  }

}
