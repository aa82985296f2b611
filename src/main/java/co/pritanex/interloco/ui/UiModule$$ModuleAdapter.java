/*
 * Registers UiModule's three provider methods with the Dagger 1 object graph under string keys and
 * lists the classes the module may inject. getBindings adds one binding per provider method. The
 * two scheduler bindings call the module directly. The RxSubscriptions binding must first be
 * attached through the Linker, which resolves the two scheduler bindings it needs; only after that
 * can its get call the module with both schedulers.
 */
package co.pritanex.interloco.ui;

import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.mediaplayer.MediaPlayerModule;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * A manifest of {@code @Provides} methods for UiModule.
 */
public final class UiModule$$ModuleAdapter extends ModuleAdapter<UiModule> {
  /**
   * Keys with the members/ prefix name classes whose fields are injected, one per entry in the
   * module's injects list, in the same order.
   */
  private static final String[] INJECTS = { "members/co.pritanex.interloco.ui.common.RxSubscriptions", "members/co.pritanex.interloco.ui.record.VideoRecorderActivity", "members/co.pritanex.interloco.ui.main.MainActivity", "members/co.pritanex.interloco.ui.moment.comment.CommentListFragment", "members/co.pritanex.interloco.data.store.MomentStore", "members/co.pritanex.interloco.ui.mediaplayer.InlineVideoPlayerView", "members/co.pritanex.interloco.ui.nomination.composer.NominationUserAndChannelSelectionFragment", "members/co.pritanex.interloco.ui.nomination.composer.NominationChannelSelectionFragment", "members/co.pritanex.interloco.ui.feed.termpage.TermPageFeedActivity", "members/co.pritanex.interloco.ui.authentication.LoginActivity", "members/co.pritanex.interloco.ui.authentication.Authenticator" };
  /**
   * No class has static fields injected by this module.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * MediaPlayerModule's bindings are pulled into any graph that includes this module.
   */
  private static final Class<?>[] INCLUDES = { MediaPlayerModule.class };

  public UiModule$$ModuleAdapter() {
    // Trailing flags are overrides, complete and library, all false; complete false matches the
    // module annotation and lets dependencies come from other modules.
    super(UiModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override public UiModule newModule() {
    return new UiModule();
  }

  @Override public void getBindings(BindingsGroup map, UiModule module) {
    // Each key is the qualifier annotation followed by the type, so the two Scheduler bindings
    // stay distinct only through their Named values.
    map.contributeProvidesBinding("@javax.inject.Named(value=subscribeOn)/rx.Scheduler", new ProvideSubscribeOnSchedulerProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=observeOn)/rx.Scheduler", new ProvideObserveOnSchedulerProvidesAdapter(module));
    map.contributeProvidesBinding("co.pritanex.interloco.ui.common.RxSubscriptions", new ProvidesRxSubscriptionsProvidesAdapter(module));
  }

  /**
   * A {@code Binding<Scheduler>} custom for {@link co.pritanex.interloco.ui.UiModule#provideSubscribeOnScheduler()}.
   */
  public static final class ProvideSubscribeOnSchedulerProvidesAdapter extends ProvidesBinding<Scheduler> implements Provider<Scheduler> {
    private final UiModule module;

    public ProvideSubscribeOnSchedulerProvidesAdapter(UiModule module) {
      // The true argument marks this binding as a singleton, matching @Singleton on the provider,
      // so the graph keeps one Scheduler for this key.
      super("@javax.inject.Named(value=subscribeOn)/rx.Scheduler", true, "co.pritanex.interloco.ui.UiModule", "provideSubscribeOnScheduler");
      this.module = module;
      setLibrary(false);
    }

    @Override public Scheduler get() {
      // No dependencies to attach, so get can call the module straight away.
      return module.provideSubscribeOnScheduler();
    }
  }

  /**
   * A {@code Binding<Scheduler>} custom for {@link co.pritanex.interloco.ui.UiModule#provideObserveOnScheduler()}.
   */
  public static final class ProvideObserveOnSchedulerProvidesAdapter extends ProvidesBinding<Scheduler> implements Provider<Scheduler> {
    private final UiModule module;

    public ProvideObserveOnSchedulerProvidesAdapter(UiModule module) {
      // Also a singleton binding, for the main-thread scheduler under the observeOn key.
      super("@javax.inject.Named(value=observeOn)/rx.Scheduler", true, "co.pritanex.interloco.ui.UiModule", "provideObserveOnScheduler");
      this.module = module;
      setLibrary(false);
    }

    @Override public Scheduler get() {
      return module.provideObserveOnScheduler();
    }
  }

  /**
   * A {@code Binding<RxSubscriptions>} custom for {@link co.pritanex.interloco.ui.UiModule#providesRxSubscriptions(Scheduler,
   * Scheduler)}.
   */
  public static final class ProvidesRxSubscriptionsProvidesAdapter extends ProvidesBinding<RxSubscriptions> implements Provider<RxSubscriptions> {
    private final UiModule module;
    private Binding<Scheduler> subscribeOnScheduler;
    private Binding<Scheduler> observeOnScheduler;

    public ProvidesRxSubscriptionsProvidesAdapter(UiModule module) {
      // False here means not a singleton: every get builds a new RxSubscriptions from the module.
      super("co.pritanex.interloco.ui.common.RxSubscriptions", false, "co.pritanex.interloco.ui.UiModule", "providesRxSubscriptions");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      // Resolves both scheduler keys through the Linker; get would throw a NullPointerException if
      // called before attach filled these fields.
      subscribeOnScheduler = (Binding<Scheduler>) linker.requestBinding("@javax.inject.Named(value=subscribeOn)/rx.Scheduler", UiModule.class, getClass().getClassLoader());
      observeOnScheduler = (Binding<Scheduler>) linker.requestBinding("@javax.inject.Named(value=observeOn)/rx.Scheduler", UiModule.class, getClass().getClassLoader());
    }

    /**
     * Reports both schedulers so the graph can check and link them before this binding is used.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(subscribeOnScheduler);
      getBindings.add(observeOnScheduler);
    }

    @Override public RxSubscriptions get() {
      // Each scheduler binding is a singleton, so every new RxSubscriptions shares the same two
      // Scheduler instances.
      return module.providesRxSubscriptions(subscribeOnScheduler.get(), observeOnScheduler.get());
    }
  }
}
