/*
 * Registers ProfileModule with Dagger's runtime graph. It lists the three classes the module may
 * inject and contributes one binding, the @Named(USER_ID) String. The nested adapter serves that
 * binding by calling providesUserId on the module instance given to getBindings.
 */
package co.pritanex.interloco.ui.profile;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@link dagger.Module Module} adapter for {@link co.pritanex.interloco.ui.profile.ProfileModule}.
 */
public final class ProfileModule$$ModuleAdapter extends ModuleAdapter<ProfileModule> {
  /**
   * Each key uses the members/ prefix for member injection of one class, matching the module's
   * injects list.
   */
  private static final String[] INJECTS = { "members/co.pritanex.interloco.ui.profile.ProfileActivity", "members/co.pritanex.interloco.ui.profile.ProfileFragment", "members/co.pritanex.interloco.ui.profile.ProfilePresenter", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ProfileModule$$ModuleAdapter() {
    super(ProfileModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public void getBindings(BindingsGroup map, ProfileModule module) {
    // This key must match the qualifier and type at injection sites, here @Named with value
    // USER_ID on a String.
    map.contributeProvidesBinding("@javax.inject.Named(value=USER_ID)/java.lang.String", new ProvidesUserIdProvidesAdapter(module));
  }

  /**
   * A {@link dagger.internal.ProvidesBinding ProvidesBinding} implementation for adapting
   * {@link co.pritanex.interloco.ui.profile.ProfileModule#providesUserId() ProfileModule}
   */
  public static final class ProvidesUserIdProvidesAdapter extends ProvidesBinding<String> implements Provider<String> {
    private final ProfileModule module;

    public ProvidesUserIdProvidesAdapter(ProfileModule module) {
      super("@javax.inject.Named(value=USER_ID)/java.lang.String", false, "co.pritanex.interloco.ui.profile.ProfileModule", "providesUserId");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public String get() {
      // Calls the module on every get, returning whatever userId the module was built with.
      return module.providesUserId();
    }
  }
}
