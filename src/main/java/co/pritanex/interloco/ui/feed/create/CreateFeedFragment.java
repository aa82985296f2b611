/*
 * Supplies an inline term-search screen whose presenter is a TermSearchPresenter fetched from the
 * injection graph, which getModules extends with CreateFeedModule.
 */
package co.pritanex.interloco.ui.feed.create;

import co.pritanex.interloco.ui.search.term.AbstractInlineSearchTermFragment;
import co.pritanex.interloco.ui.search.term.TermSearchPresenter;

import java.util.Collections;
import java.util.List;

public class CreateFeedFragment extends AbstractInlineSearchTermFragment<TermSearchPresenter> {
    public static CreateFeedFragment newInstance() {
        return new CreateFeedFragment();
    }

    @Override public TermSearchPresenter createPresenter() {
        // TermSearchPresenter is listed in the injects of CreateFeedModule, the module that
        // getModules contributes.
        return get(TermSearchPresenter.class);
    }

    @Override protected List getModules() {
        return Collections.singletonList(new CreateFeedModule());
    }
}
