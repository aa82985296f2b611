/*
 * Dagger module that lets an extended graph inject the fave view and presenter.
 */
package co.pritanex.interloco.ui.fave;

import dagger.Module;

@Module(
    complete = false,
    injects = {
        FaveAvatarView.class,
        FaveAvatarPresenter.class
    }
)
public class FaveModule {}
