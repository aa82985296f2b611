/*
 * Dagger 1 runtime adapter for FollowerModule. getBindings registers two provides-bindings under
 * type-string keys: one hands back the module's view, and the other builds the presenter. The
 * linker must call attach on the presenter binding to resolve its view, RxSubscriptions and
 * AskStore bindings before get is used. getDependencies reports those same three so the graph can
 * validate and link them. INJECTS names the presenter and the fragment as members-injection entry
 * points.
 */
package co.pritanex.interloco.ui.feed.followers;

import co.pritanex.interloco.data.model.AvatarModel;
import co.pritanex.interloco.data.store.AskStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.mvp.view.QueryListMvpView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class FollowerModule$$ModuleAdapter extends ModuleAdapter<FollowerModule> {
  /**
   * The members/ prefix marks members-injection keys. These two match the injects list declared on
   * FollowerModule.
   */
  private static final String[] INJECTS = { "members/co.pritanex.interloco.ui.feed.followers.FollowerListPresenter", "members/co.pritanex.interloco.ui.feed.followers.FollowerListFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public FollowerModule$$ModuleAdapter() {
    // The false values say this module overrides nothing, is not complete, matching complete =
    // false, and is not a library module.
    super(FollowerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override public void getBindings(BindingsGroup map, FollowerModule module) {
    // Keys are matched as exact strings including the generic argument, so changing provideView's
    // type means changing this key and the one requested in attach.
    map.contributeProvidesBinding("co.pritanex.interloco.ui.mvp.view.QueryListMvpView<co.pritanex.interloco.data.model.AvatarModel>", new ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("co.pritanex.interloco.ui.feed.followers.FollowerListPresenter", new ProvidePresenterProvidesAdapter(module));
  }

  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<QueryListMvpView<AvatarModel>>
      implements Provider<QueryListMvpView<AvatarModel>> {
    private final FollowerModule module;

    public ProvideViewProvidesAdapter(FollowerModule module) {
      // The true argument makes the binding a singleton, in line with @Singleton. The module class
      // and method names identify the provider in error messages.
      super("co.pritanex.interloco.ui.mvp.view.QueryListMvpView<co.pritanex.interloco.data.model.AvatarModel>", true, "co.pritanex.interloco.ui.feed.followers.FollowerModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override public QueryListMvpView<AvatarModel> get() {
      return module.provideView();
    }
  }

  public static final class ProvidePresenterProvidesAdapter extends ProvidesBinding<FollowerListPresenter>
      implements Provider<FollowerListPresenter> {
    private final FollowerModule module;
    /**
     * Null until attach runs. Calling get before linking would fail.
     */
    private Binding<QueryListMvpView<AvatarModel>> view;
    private Binding<RxSubscriptions> rxSubscriptions;
    private Binding<AskStore> askStore;

    public ProvidePresenterProvidesAdapter(FollowerModule module) {
      super("co.pritanex.interloco.ui.feed.followers.FollowerListPresenter", true, "co.pritanex.interloco.ui.feed.followers.FollowerModule", "providePresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      // The view key is satisfied by this module's own view binding. RxSubscriptions and AskStore
      // must be supplied by another module in the graph.
      view = (Binding<QueryListMvpView<AvatarModel>>) linker.requestBinding("co.pritanex.interloco.ui.mvp.view.QueryListMvpView<co.pritanex.interloco.data.model.AvatarModel>", FollowerModule.class, getClass().getClassLoader());
      rxSubscriptions = (Binding<RxSubscriptions>) linker.requestBinding("co.pritanex.interloco.ui.common.RxSubscriptions", FollowerModule.class, getClass().getClassLoader());
      askStore = (Binding<AskStore>) linker.requestBinding("co.pritanex.interloco.data.store.AskStore", FollowerModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Only get-time dependencies are reported. injectMembersBindings stays empty because the
      // module method builds the presenter.
      getBindings.add(view);
      getBindings.add(rxSubscriptions);
      getBindings.add(askStore);
    }

    @Override public FollowerListPresenter get() {
      // Each call resolves the three dependencies and calls providePresenter. The single-instance
      // guarantee comes from the singleton flag given to super, not from this method.
      return module.providePresenter(view.get(), rxSubscriptions.get(), askStore.get());
    }
  }
}
