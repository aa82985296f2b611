/*
 * Dagger module that hands the collection given at construction to the video fragment and the
 * video presenter. Because it is incomplete, it relies on the graph it is added to for every other
 * dependency of those two classes.
 */
package co.pritanex.interloco.ui.feed.collections.detail;

import co.pritanex.interloco.data.network.api.model.Collection;
import co.pritanex.interloco.ui.feed.collections.detail.video.CollectionDetailVideoFragment;
import co.pritanex.interloco.ui.feed.collections.detail.video.CollectionDetailVideoPresenter;

import dagger.Module;
import dagger.Provides;

@Module(
        complete = false,
        injects = {
                CollectionDetailVideoFragment.class,
                CollectionDetailVideoPresenter.class
        })
public class CollectionDetailModule {

    private final Collection collection;

    public CollectionDetailModule(Collection collection) {
        this.collection = collection;
    }

    @Provides
    public Collection providesCollectionModel() {
        return collection;
    }

}
