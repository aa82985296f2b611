/*
 * Declares the fragment and presenter as injection roots; complete = false lets their dependencies
 * come from other modules.
 */
package co.pritanex.interloco.ui.feed.create;

import co.pritanex.interloco.ui.search.term.TermSearchPresenter;

import dagger.Module;

@Module(
        complete = false,
        injects = {CreateFeedFragment.class, TermSearchPresenter.class}
)
public class CreateFeedModule {}
