/*
 * Registers NominatorsModule's two provider methods with the dependency linker under string keys.
 * One returns the module's view; the other builds a NominatorListPresenter from the view,
 * RxSubscriptions and TermStore bindings. The presenter binding requests its three dependencies in
 * attach, reports them in getDependencies, and resolves them in get, so attach must run before
 * get. RxSubscriptions and TermStore have no binding here, and the false complete flag passed to
 * the superclass lets another module in the graph supply them.
 */
package co.pritanex.interloco.ui.nomination.nominators;

import co.pritanex.interloco.data.model.AvatarModel;
import co.pritanex.interloco.data.store.TermStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.mvp.view.QueryListMvpView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@link NominatorsModule}.
 */
public final class NominatorsModule$$ModuleAdapter extends ModuleAdapter<NominatorsModule> {
  /**
   * The "members/" keys name the fragment and presenter as injection targets, matching the module
   * annotation's injects list.
   */
  private static final String[] INJECTS = { "members/co.pritanex.interloco.ui.nomination.nominators.NominatorListFragment", "members/co.pritanex.interloco.ui.nomination.nominators.NominatorListPresenter", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public NominatorsModule$$ModuleAdapter() {
    super(NominatorsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override public void getBindings(BindingsGroup map, NominatorsModule module) {
    // A key is the fully qualified type name, including any generic argument, so a request must
    // use exactly the same string to find this binding.
    map.contributeProvidesBinding("co.pritanex.interloco.ui.mvp.view.QueryListMvpView<co.pritanex.interloco.data.model.AvatarModel>", new ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("co.pritanex.interloco.ui.nomination.nominators.NominatorListPresenter", new ProvidePresenterProvidesAdapter(module));
  }

  /**
   * Provides the ModuleAdapter with a binding to {@link NominatorsModule}s .provideView()
   */
  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<QueryListMvpView<AvatarModel>> implements Provider<QueryListMvpView<AvatarModel>> {
    private final NominatorsModule module;

    public ProvideViewProvidesAdapter(NominatorsModule module) {
      // The true argument marks the binding as a singleton, matching @Singleton on provideView.
      super("co.pritanex.interloco.ui.mvp.view.QueryListMvpView<co.pritanex.interloco.data.model.AvatarModel>", true, "co.pritanex.interloco.ui.nomination.nominators.NominatorsModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override public QueryListMvpView<AvatarModel> get() {
      return module.provideView();
    }
  }

  /**
   * Provides the ModuleAdapter with a binding to {@link NominatorsModule}s .providePresenter(co.pritanex.interloco.ui.mvp.view.QueryListMvpView,co.pritanex.interloco.ui.common.RxSubscriptions,co.pritanex.interloco.data.store.TermStore)
   */
  public static final class ProvidePresenterProvidesAdapter extends ProvidesBinding<NominatorListPresenter> implements Provider<NominatorListPresenter> {
    private final NominatorsModule module;
    private Binding<QueryListMvpView<AvatarModel>> view;
    private Binding<RxSubscriptions> rxSubscriptions;
    private Binding<TermStore> termStore;

    public ProvidePresenterProvidesAdapter(NominatorsModule module) {
      super("co.pritanex.interloco.ui.nomination.nominators.NominatorListPresenter", true, "co.pritanex.interloco.ui.nomination.nominators.NominatorsModule", "providePresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      // Each dependency is looked up by the same string key under which its provider registered
      // it; a key that differs in any character finds no binding.
      view = (Binding<QueryListMvpView<AvatarModel>>) linker.requestBinding("co.pritanex.interloco.ui.mvp.view.QueryListMvpView<co.pritanex.interloco.data.model.AvatarModel>", NominatorsModule.class, getClass().getClassLoader());
      rxSubscriptions = (Binding<RxSubscriptions>) linker.requestBinding("co.pritanex.interloco.ui.common.RxSubscriptions", NominatorsModule.class, getClass().getClassLoader());
      termStore = (Binding<TermStore>) linker.requestBinding("co.pritanex.interloco.data.store.TermStore", NominatorsModule.class, getClass().getClassLoader());
    }

    /**
     * Only direct get-dependencies are reported; this binding adds nothing to the
     * members-injection set.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(view);
      getBindings.add(rxSubscriptions);
      getBindings.add(termStore);
    }

    @Override public NominatorListPresenter get() {
      // The dependencies are resolved on every call, and providePresenter builds a new presenter
      // each time. Any reuse comes from the singleton flag set in the constructor, not from this
      // method.
      return module.providePresenter(view.get(), rxSubscriptions.get(), termStore.get());
    }
  }
}
