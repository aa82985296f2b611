/*
 * Exposes NominationTermSelectionModule to Dagger's runtime. It lists the fragment and the
 * presenter as injection targets and contributes one binding that provides Avatar by calling the
 * module's provideUserToNominate. The module instance is passed into getBindings, so each module
 * built with a different user yields a provider for that user.
 */
package co.pritanex.interloco.ui.nomination.composer.term;

import co.pritanex.interloco.data.network.api.model.Avatar;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Adapter exposing the bindings of {@link NominationTermSelectionModule}.
 */
public final class NominationTermSelectionModule$$ModuleAdapter extends ModuleAdapter<NominationTermSelectionModule> {
  /**
   * Members keys of the two classes the module injects; they match the injects list on the
   * module's annotation.
   */
  private static final String[] INJECTS = { "members/co.pritanex.interloco.ui.nomination.composer.term.NominationTermSelectionFragment", "members/co.pritanex.interloco.ui.nomination.composer.term.NominationTermSelectionPresenter", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public NominationTermSelectionModule$$ModuleAdapter() {
    // The flags after STATIC_INJECTIONS mark the module as not overriding, not complete and not a
    // library. The complete flag matches complete = false on the module.
    super(NominationTermSelectionModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override public void getBindings(BindingsGroup map, NominationTermSelectionModule module) {
    // Binds under the Avatar key, so any Avatar injected through this graph is the user being
    // nominated.
    map.contributeProvidesBinding("co.pritanex.interloco.data.network.api.model.Avatar", new ProvideUserToNominateProvidesAdapter(module));
  }

  /**
   * Manages access to the provideUserToNominate method of the {@link NominationTermSelectionModule} module.
   */
  public static final class ProvideUserToNominateProvidesAdapter extends ProvidesBinding<Avatar> implements Provider<Avatar> {
    private final NominationTermSelectionModule module;

    public ProvideUserToNominateProvidesAdapter(NominationTermSelectionModule module) {
      super("co.pritanex.interloco.data.network.api.model.Avatar", false, "co.pritanex.interloco.ui.nomination.composer.term.NominationTermSelectionModule", "provideUserToNominate");
      this.module = module;
      setLibrary(false);
    }

    /**
     * Calls the module on every request. The same instance comes back only because the module
     * returns its stored field.
     */
    @Override public Avatar get() {
      return module.provideUserToNominate();
    }
  }
}
