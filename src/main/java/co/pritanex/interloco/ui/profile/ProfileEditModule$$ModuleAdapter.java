/*
 * Adapter for ProfileEditModule. It lists the classes the module may inject and contributes one
 * binding: the Profile qualified by @Named("PROFILE"). Requests for that key reach
 * ProvidesProfileProvidesAdapter, whose get calls providesProfile on the module instance supplied
 * by the graph.
 */
package co.pritanex.interloco.ui.profile;

import co.pritanex.interloco.data.network.api.model.Profile;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manager of modules and provides adapter for {@code co.pritanex.interloco.ui.profile.ProfileEditModule}.
 */
public final class ProfileEditModule$$ModuleAdapter extends ModuleAdapter<ProfileEditModule> {
  /**
   * Member keys this module is allowed to inject: the edit fragment and its presenter.
   */
  private static final String[] INJECTS = { "members/co.pritanex.interloco.ui.profile.ProfileEditFragment", "members/co.pritanex.interloco.ui.profile.ProfileEditPresenter", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ProfileEditModule$$ModuleAdapter() {
    // The false after INCLUDES mirrors complete = false on the module, so its graph may draw
    // missing bindings from the graph it extends.
    super(ProfileEditModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public void getBindings(BindingsGroup map, ProfileEditModule module) {
    // The key embeds the qualifier, so only injection points annotated @Named("PROFILE") receive
    // this profile; an unqualified Profile request does not match.
    map.contributeProvidesBinding("@javax.inject.Named(value=PROFILE)/co.pritanex.interloco.data.network.api.model.Profile", new ProvidesProfileProvidesAdapter(module));
  }

  /**
   * A {@code javax.inject.Provider} implementation for
   * {@code co.pritanex.interloco.ui.profile.ProfileEditModule.providesProfile()}.
   */
  public static final class ProvidesProfileProvidesAdapter extends ProvidesBinding<Profile>
      implements Provider<Profile> {
    private final ProfileEditModule module;

    public ProvidesProfileProvidesAdapter(ProfileEditModule module) {
      // false means not a singleton, so every get calls providesProfile again. That call returns
      // the module's one stored object each time.
      super("@javax.inject.Named(value=PROFILE)/co.pritanex.interloco.data.network.api.model.Profile", false, "co.pritanex.interloco.ui.profile.ProfileEditModule", "providesProfile");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Profile get() {
      return module.providesProfile();
    }
  }
}
