/*
 * Dagger module that holds the one Collection a term search screen was opened for and provides it,
 * unchanged, to the fragment and presenter it injects.
 */
package co.pritanex.interloco.ui.feed.collections.detail.term;

import co.pritanex.interloco.data.network.api.model.Collection;

import dagger.Provides;

@dagger.Module(
        complete = false,
        injects = {
                CollectionTermSearchFragment.class,
                CollectionTermSearchPresenter.class,
        })
public class CollectionTermSearchModule {
    private final Collection collection;

    public CollectionTermSearchModule(Collection collection) {
        this.collection = collection;
    }

    @Provides
    public Collection providesCollection() {
        return collection;
    }
}
