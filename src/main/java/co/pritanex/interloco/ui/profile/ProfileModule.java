/*
 * Supplies the profile's user id, set once in the constructor, as a String qualified by
 * @Named(ARG_USER_ID) for ProfileActivity, ProfileFragment and ProfilePresenter. complete = false
 * lets other dependencies come from elsewhere in the graph.
 */
package co.pritanex.interloco.ui.profile;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module(
        complete = false,
        injects = {
                ProfileActivity.class,
                ProfileFragment.class,
                ProfilePresenter.class
        }
)
public class ProfileModule {

    private String userId;

    public ProfileModule(String userId) {
        this.userId = userId;
    }

    @Provides @Named(ProfileFragment.ARG_USER_ID)
    public String providesUserId() {
        return userId;
    }
}
