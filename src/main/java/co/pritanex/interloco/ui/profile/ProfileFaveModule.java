/*
 * Declares FaveButton and FaveAvatarPresenter as injection targets without providing bindings;
 * complete = false permits dependencies supplied elsewhere.
 */
package co.pritanex.interloco.ui.profile;

import co.pritanex.interloco.ui.fave.FaveAvatarPresenter;

import dagger.Module;

@Module(
        complete = false, /* Only subset of full graph */
        injects = {
                FaveButton.class,
                FaveAvatarPresenter.class,
        }
)
public class ProfileFaveModule {
}
