/*
 * Lists the top videos for the term of the Item in its arguments. getModules turns those arguments
 * into a TermPageFeedModule, whose bindings let createPresenter obtain a TermPageFeedPresenter.
 * Button presses forwarded by the activity go to that presenter along with the same item.
 */
package co.pritanex.interloco.ui.feed.termpage;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.common.Args;
import co.pritanex.interloco.ui.feed.BaseVideoFeedAdapter;
import co.pritanex.interloco.ui.feed.BaseVideoFeedQueryFragment;
import co.pritanex.interloco.ui.feed.FeedMvpView;

import java.util.Collections;
import java.util.List;

public class TermPageFeedFragment extends BaseVideoFeedQueryFragment<FeedMvpView, TermPageFeedPresenter> {

    private Item mItem;

    @Override
    protected BaseVideoFeedAdapter newFeedAdapter() {
        // The presenter is passed in as the adapter's listener, so item events go to it.
        return new TermPageVideoFeedAdapter(getContext(), presenter);
    }

    @Override
    public TermPageFeedPresenter createPresenter() {
        return get(TermPageFeedPresenter.class);
    }

    @Override
    protected List getModules() {
        final Args.Extractor extractor = getExtractor();
        // mItem is only assigned here, so onCreateVideo and onNominate depend on this method
        // having already run.
        mItem = extractor.item();
        // The module supplies the item and the collection id that the presenter's constructor asks
        // for.
        return Collections.singletonList(new TermPageFeedModule(mItem, extractor.string()));
    }

    @Override
    protected int getEmptyViewRes() {
        return R.layout.empty_term_page;
    }

    public void onCreateVideo() {
        presenter.onCreateVideo(mItem);
    }

    public void onNominate() {
        presenter.onNominate(mItem);
    }

    public static TermPageFeedFragment newInstance(final Item initialItem, final String collectionId) {
        // These arguments are what getModules later reads with getExtractor.
        return Args.newBuilder().item(initialItem)
                .string(collectionId)
                .toFragment(new TermPageFeedFragment());
    }
}
