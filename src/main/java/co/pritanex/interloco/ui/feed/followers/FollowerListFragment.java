/*
 * Fragment that lists the avatars of an ask's followers, with items drawn by ReactionAdapter.
 * newInstance puts the ask into the arguments, and getModules reads it back to build a
 * FollowerModule. The FollowerListPresenter is then fetched from that module's graph.
 */
package co.pritanex.interloco.ui.feed.followers;

import android.os.Bundle;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.model.AskModel;
import co.pritanex.interloco.data.model.AvatarModel;
import co.pritanex.interloco.ui.common.Args;
import co.pritanex.interloco.ui.common.adapter.MyListAdapter;
import co.pritanex.interloco.ui.common.fragments.QueryListFragment;
import co.pritanex.interloco.ui.moment.reaction.ReactionAdapter;

import java.util.Arrays;
import java.util.List;

public class FollowerListFragment extends QueryListFragment<AvatarModel, FollowerListPresenter> {

    /**
     * The ask travels in the argument bundle, so getExtractor can recover it later in getModules.
     */
    public static FollowerListFragment newInstance(AskModel ask) {
        return Args.newBuilder().ask(ask).toFragment(new FollowerListFragment());
    }

    public FollowerListFragment() {
        // The layout is chosen in the constructor, before any lifecycle callback runs.
        mLayoutResource = R.layout.fragment_followers_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MyListAdapter newAdapter() {
        return new ReactionAdapter(getContext());
    }

    @Override
    protected FollowerListPresenter newPresenter() {
        return get(FollowerListPresenter.class);
    }

    @Override
    protected List getModules() {
        // The fragment serves as the module's view, so the presenter the module builds talks back
        // to this fragment.
        return Arrays.asList(new FollowerModule(this, getExtractor().ask()));
    }
}
