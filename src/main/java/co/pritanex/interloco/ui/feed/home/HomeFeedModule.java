/*
 * Declares HomeFeedFragment and HomeFeedPresenter injectable; complete = false allows bindings
 * this module does not provide.
 */
package co.pritanex.interloco.ui.feed.home;

import dagger.Module;

@Module(
        complete = false,

        injects = {
                HomeFeedFragment.class,
                HomeFeedPresenter.class
        }
)
public class HomeFeedModule {
}
