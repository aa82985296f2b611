/*
 * Dagger 1 runtime adapter for FollowingFeedModule. It contributes two bindings keyed by type
 * names: FeedMvpView comes straight from the module, and FollowingFeedPresenter is built by
 * providePresenter. The presenter binding has to be linked through attach, which looks up the
 * view, RxSubscriptions and FeedStore bindings, before get can use them. getDependencies returns
 * that same trio for graph validation.
 */
package co.pritanex.interloco.ui.feed.following;

import co.pritanex.interloco.data.store.FeedStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.feed.FeedMvpView;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class FollowingFeedModule$$ModuleAdapter extends ModuleAdapter<FollowingFeedModule> {
  /**
   * Members-injection keys for the fragment and presenter, matching the module's injects list.
   */
  private static final String[] INJECTS = { "members/co.pritanex.interloco.ui.feed.following.FollowingFeedFragment", "members/co.pritanex.interloco.ui.feed.following.FollowingFeedPresenter", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public FollowingFeedModule$$ModuleAdapter() {
    // The false flags mark the module as not overriding, not complete and not a library module,
    // which matches complete = false on the annotation.
    super(FollowingFeedModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override public void getBindings(BindingsGroup map, FollowingFeedModule module) {
    // The view is bound under the FeedMvpView key, the same key the presenter binding requests in
    // attach.
    map.contributeProvidesBinding("co.pritanex.interloco.ui.feed.FeedMvpView", new ProvideViewProvidesAdapter(module));
    map.contributeProvidesBinding("co.pritanex.interloco.ui.feed.following.FollowingFeedPresenter", new ProvidePresenterProvidesAdapter(module));
  }

  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<FeedMvpView>
      implements Provider<FeedMvpView> {
    private final FollowingFeedModule module;

    public ProvideViewProvidesAdapter(FollowingFeedModule module) {
      // Singleton binding named after the module class and its provideView method.
      super("co.pritanex.interloco.ui.feed.FeedMvpView", true, "co.pritanex.interloco.ui.feed.following.FollowingFeedModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override public FeedMvpView get() {
      return module.provideView();
    }
  }

  public static final class ProvidePresenterProvidesAdapter extends ProvidesBinding<FollowingFeedPresenter>
      implements Provider<FollowingFeedPresenter> {
    private final FollowingFeedModule module;
    private Binding<FeedMvpView> view;
    private Binding<RxSubscriptions> rxSubscriptions;
    /**
     * Filled in by attach. get depends on all three being linked.
     */
    private Binding<FeedStore> feedStore;

    public ProvidePresenterProvidesAdapter(FollowingFeedModule module) {
      super("co.pritanex.interloco.ui.feed.following.FollowingFeedPresenter", true, "co.pritanex.interloco.ui.feed.following.FollowingFeedModule", "providePresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      view = (Binding<FeedMvpView>) linker.requestBinding("co.pritanex.interloco.ui.feed.FeedMvpView", FollowingFeedModule.class, getClass().getClassLoader());
      rxSubscriptions = (Binding<RxSubscriptions>) linker.requestBinding("co.pritanex.interloco.ui.common.RxSubscriptions", FollowingFeedModule.class, getClass().getClassLoader());
      // FeedStore and RxSubscriptions must be bound by some other module, since this module
      // supplies neither.
      feedStore = (Binding<FeedStore>) linker.requestBinding("co.pritanex.interloco.data.store.FeedStore", FollowingFeedModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(view);
      getBindings.add(rxSubscriptions);
      // The same three bindings requested in attach, so linking and validation see every input to
      // providePresenter.
      getBindings.add(feedStore);
    }

    @Override public FollowingFeedPresenter get() {
      // Unwraps each linked binding and calls the module method. Reuse of the instance is governed
      // by the singleton flag given to super.
      return module.providePresenter(view.get(), rxSubscriptions.get(), feedStore.get());
    }
  }
}
