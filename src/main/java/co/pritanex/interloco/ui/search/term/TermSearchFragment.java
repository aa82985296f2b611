/*
 * Term search screen. newInstance builds it through the Args builder, the presenter is taken from
 * the graph extended by TermSearchModule, and the presenter's refresh is not called when the view
 * is created.
 */
package co.pritanex.interloco.ui.search.term;

import co.pritanex.interloco.ui.common.Args;

import java.util.Collections;
import java.util.List;

/**
 * Fragment for the term search.
 */
public class TermSearchFragment
        extends AbstractTermSearchFragment<TermSearchPresenter>
        implements TermSearchItemListener {

    public static TermSearchFragment newInstance() {
        return Args.newBuilder().toFragment(new TermSearchFragment());
    }

    @Override
    public TermSearchPresenter createPresenter() {
        return get(TermSearchPresenter.class);
    }

    @Override
    protected List getModules() {
        return Collections.singletonList(new TermSearchModule());
    }

    @Override
    protected boolean shouldCallPresenterOnRefreshOnViewCreated() {
        return false;
    }
}
