/*
 * Makes the fragment and presenter injectable; incomplete and library, so missing or unused
 * bindings pass.
 */
package co.pritanex.interloco.ui.interaction;

import dagger.Module;

@Module(
        complete = false,
        library = true,
        injects = {
                InteractionListFragment.class,
                InteractionListPresenter.class,
        }
)
public class InteractionModule {
}
