/*
 * Lets the collections fragment and presenter be injected, with dependencies coming from other
 * modules.
 */
package co.pritanex.interloco.ui.feed.collections;

import dagger.Module;

@Module (
        complete = false,
        library = true,
        injects = {
                CollectionFeedFragment.class,
                CollectionFeedPresenter.class
        }
)
public class CollectionFeedModule { }
