/*
 * Registers the presenter-providing method of NominationUserSelectionModule with a Dagger 1 object
 * graph. The outer adapter records which classes the module may inject. In getBindings it
 * contributes one binding keyed by the presenter's type name. That nested binding is linked first
 * through attach, which resolves RxSubscriptions and UserStore. After that, each get call hands
 * those resolved instances to the module instance's providePresenter, so the module's stored term
 * and avatar end up in the presenter.
 */
package co.pritanex.interloco.ui.nomination.composer;

import co.pritanex.interloco.data.store.UserStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class NominationUserSelectionModule$$ModuleAdapter extends ModuleAdapter<NominationUserSelectionModule> {
  /**
   * Keys with the "members/" prefix name members-injection bindings for the two classes the module
   * annotation lists in injects.
   */
  private static final String[] INJECTS = { "members/co.pritanex.interloco.ui.nomination.composer.NominationUserSelectionFragment", "members/co.pritanex.interloco.ui.nomination.composer.NominationUserSelectionPresenter", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public NominationUserSelectionModule$$ModuleAdapter() {
    // The boolean flags mean the module overrides nothing and is not complete, so RxSubscriptions
    // and UserStore may be resolved from a graph this module is added to.
    super(NominationUserSelectionModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public void getBindings(BindingsGroup bindings, NominationUserSelectionModule module) {
    // Requests for the presenter in this graph are answered by the module method, which is how the
    // module's own term and avatar reach the presenter.
    bindings.contributeProvidesBinding("co.pritanex.interloco.ui.nomination.composer.NominationUserSelectionPresenter", new ProvidePresenterProvidesAdapter(module));
  }

  public static final class ProvidePresenterProvidesAdapter extends ProvidesBinding<NominationUserSelectionPresenter> implements Provider<NominationUserSelectionPresenter> {
    private final NominationUserSelectionModule module;
    private Binding<RxSubscriptions> rxSubscriptions;
    private Binding<UserStore> userStore;

    public ProvidePresenterProvidesAdapter(NominationUserSelectionModule module) {
      // The false flag marks the binding as not a singleton, so every get builds a fresh
      // presenter.
      super("co.pritanex.interloco.ui.nomination.composer.NominationUserSelectionPresenter", false, "co.pritanex.interloco.ui.nomination.composer.NominationUserSelectionModule", "providePresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // attach must run before get, because both dependency bindings are null until the linker
      // resolves them here.
      rxSubscriptions = (Binding<RxSubscriptions>) linker.requestBinding("co.pritanex.interloco.ui.common.RxSubscriptions", NominationUserSelectionModule.class, getClass().getClassLoader());
      userStore = (Binding<UserStore>) linker.requestBinding("co.pritanex.interloco.data.store.UserStore", NominationUserSelectionModule.class, getClass().getClassLoader());
    }

    /**
     * Listing both bindings lets the graph check and link them as dependencies of the presenter.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(rxSubscriptions);
      getBindings.add(userStore);
    }

    @Override
    public NominationUserSelectionPresenter get() {
      // The dependencies are fetched again on each call and are not cached by this binding.
      NominationUserSelectionPresenter result = module.providePresenter(rxSubscriptions.get(), userStore.get());
      return result;
    }
  }
}
