/*
 * Declares injection roots; complete = false lets their dependencies resolve from other modules.
 */
package co.pritanex.interloco.ui.feed.explore;

import dagger.Module;

@Module(complete = false,
        injects = {ExploreFeedFragment.class, ExploreFeedPresenter.class}
)
public class ExploreFeedModule {}
