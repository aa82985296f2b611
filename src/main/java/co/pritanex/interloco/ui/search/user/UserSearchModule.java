/*
 * Dagger module that lists the user search presenter and fragment as injection targets; complete =
 * false lets their dependencies come from other modules.
 */
package co.pritanex.interloco.ui.search.user;

import dagger.Module;

@Module(
        complete = false,
        injects = {
                UserSearchPresenter.class,
                UserSearchFragment.class
        }
)
public class UserSearchModule {
}
