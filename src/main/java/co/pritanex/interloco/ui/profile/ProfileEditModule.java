/*
 * Supplies a Profile chosen at runtime to an injection graph: the object passed to the constructor
 * is returned unchanged under @Named("PROFILE"). complete = false lets the module rely on bindings
 * from the graph it is added to.
 */
package co.pritanex.interloco.ui.profile;

import co.pritanex.interloco.data.network.api.model.Profile;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module(
        complete = false,
        injects = {
                ProfileEditFragment.class,
                ProfileEditPresenter.class
        }
)
public class ProfileEditModule {

    // If null was passed to the constructor, providesProfile returns null.
    private Profile profile;

    public ProfileEditModule(Profile profile) {
        this.profile = profile;
    }

    @Provides @Named("PROFILE") public Profile providesProfile() {
        return profile;
    }
}
