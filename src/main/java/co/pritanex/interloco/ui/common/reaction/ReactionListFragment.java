/*
 * Lists who reacted to a moment. Callers build its arguments with buildArgs, either through
 * newInstance or through an intent's extras. When the base fragment asks for modules, getModules
 * turns those arguments into a ReactionListModule, and createPresenter then obtains the presenter
 * from that graph. Rows are drawn by the ReactionAdapter it supplies.
 */
package co.pritanex.interloco.ui.common.reaction;

import android.os.Bundle;
import android.view.View;

import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.network.api.model.ReactionType;
import co.pritanex.interloco.ui.common.adapter.recycler.BaseRecyclerAdapter;
import co.pritanex.interloco.ui.common.fragments.QueryRecyclerFragment;
import co.pritanex.interloco.ui.mvp.view.QueryListMvpView;

import java.util.Collections;
import java.util.List;

public class ReactionListFragment extends QueryRecyclerFragment<Avatar, QueryListMvpView<Avatar>, ReactionListPresenter> {

    public static final String ARG_REACTION_TYPE = "reactionType";
    public static final String ARG_NUMBER_OF_REACTIONS = "numberOfReactions";
    public static final String ARG_MOMENT_ID = "momentId";

    public static ReactionListFragment newInstance(String momentId, int numberOfReactions, ReactionType reactionType) {
        return newInstance(buildArgs(momentId, numberOfReactions, reactionType));
    }

    public static ReactionListFragment newInstance(Bundle args) {
        ReactionListFragment fragment = new ReactionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static Bundle buildArgs(String momentId, int numberOfReactions, ReactionType reactionType) {
        Bundle args = new Bundle();
        args.putString(ARG_MOMENT_ID, momentId);
        args.putInt(ARG_NUMBER_OF_REACTIONS, numberOfReactions);
        // The enum is stored by ordinal so that getModules can rebuild it through values(). A null
        // reactionType throws here.
        args.putInt(ARG_REACTION_TYPE, reactionType.ordinal());
        return args;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 0xFFFFFFFF is opaque white in ARGB, which gives the list a solid background behind its
        // rows.
        getRecyclerView().setBackgroundColor(0xFFFFFFFF);
    }

    @Override
    protected BaseRecyclerAdapter<Avatar> createAdapter() {
        return new ReactionAdapter(getContext());
    }

    @Override
    public ReactionListPresenter createPresenter() {
        return get(ReactionListPresenter.class);
    }

    @Override
    protected List getModules() {
        // This needs arguments built by buildArgs, and a fragment created without any fails here.
        // Absent keys give null for the id, and 0 for both the count and the type index, which
        // picks the first ReactionType.
        Bundle args = getArguments();
        final String momentId = args.getString(ARG_MOMENT_ID);
        final int numberOfReactions = args.getInt(ARG_NUMBER_OF_REACTIONS);
        final ReactionType reactionType = ReactionType.values()[args.getInt(ARG_REACTION_TYPE)];
        return Collections.singletonList(new ReactionListModule(momentId, numberOfReactions, reactionType));
    }
}
