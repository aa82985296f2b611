/*
 * Hands TermPageFragment, as the view, and its Item to the graph that injects the fragment and its
 * presenter.
 */
package co.pritanex.interloco.ui.term;

import co.pritanex.interloco.network.api.response.Item;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * complete = false lets the presenter's other dependencies, TermStore and RxSubscriptions, come
 * from modules elsewhere in the graph.
 */
@Module(complete = false,
        injects = {
                TermPageFragment.class,
                TermPagePresenter.class,
        })
public class TermPageModule {
    private final Item item;
    private TermPageMvpView view;

    public TermPageModule(final TermPageMvpView view, final Item item) {
        this.view = view;
        this.item = item;
    }

    @Provides
    @Singleton
    TermPageMvpView providesView() {
        return view;
    }

    @Provides
    Item providesItem() {
        return item;
    }

}
