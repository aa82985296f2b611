/*
 * Incomplete Dagger module that registers the presenter and the fragment as injection targets.
 */
package co.pritanex.interloco.ui.search.term;

@dagger.Module(complete = false, injects = {
        TermSearchPresenter.class,
        TermSearchFragment.class
})
public class TermSearchModule {
}
