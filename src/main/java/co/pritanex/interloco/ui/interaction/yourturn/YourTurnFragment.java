/*
 * Shows the your-turn feed for one item. The item travels in the fragment arguments and is read
 * back to build YourTurnModule, so the injected presenter receives it. That presenter is then
 * passed as both listeners of the adapter.
 */
package co.pritanex.interloco.ui.interaction.yourturn;

import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.common.Args;
import co.pritanex.interloco.ui.feed.BaseVideoFeedAdapter;
import co.pritanex.interloco.ui.feed.BaseVideoFeedQueryFragment;

import java.util.Collections;
import java.util.List;

public class YourTurnFragment extends BaseVideoFeedQueryFragment<YourTurnMvpView, YourTurnPresenter> implements YourTurnMvpView {

    public static YourTurnFragment newInstance(final Item item) {
        return Args.newBuilder().item(item)
                .toFragment(new YourTurnFragment());
    }

    @Override
    protected BaseVideoFeedAdapter newFeedAdapter() {
        return new YourTurnAdapter(getContext(), presenter, presenter);
    }

    @Override
    public YourTurnPresenter createPresenter() {
        return get(YourTurnPresenter.class);
    }

    @Override
    protected List getModules() {
        return Collections.singletonList(new YourTurnModule(getExtractor().item()));
    }

    @Override
    public void goToYourTurn() {
        // Position 1 is the first card row, just after the video at position 0 in YourTurnAdapter.
        getRecyclerView().smoothScrollToPosition(1);
    }
}
