/*
 * Puts a QueryListMvpView given at construction into the graph; complete = false lets its injected
 * types depend on bindings such as FeedStore that other modules supply.
 */
package co.pritanex.interloco.ui.search.definitions;

import co.pritanex.interloco.ui.mvp.view.QueryListMvpView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        complete = false,
        injects = {
                DefinitionSearchPresenter.class,
                DefinitionSearchFragment.class
        }
)
public class DefinitionSearchModule {
    private QueryListMvpView view;

    public DefinitionSearchModule(final QueryListMvpView view) {
        this.view = view;
    }

    @Provides @Singleton
    QueryListMvpView providesView() {
        return view;
    }
}
