/*
 * Dagger module that hands the view given at construction to any injected class asking for
 * SearchMvpView; complete = false lets its other dependencies come from elsewhere in the graph.
 */
package co.pritanex.interloco.ui.search;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        complete = false,
        injects = {
                SearchPresenter.class,
                SearchFragment.class
        }
)
public class SearchModule {

    private SearchMvpView view;

    public SearchModule(SearchMvpView view) {
        this.view = view;
    }

    @Provides @Singleton SearchMvpView providesView() {
        return view;
    }
}
