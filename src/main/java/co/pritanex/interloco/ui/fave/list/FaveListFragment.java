/*
 * Shows a paged list of users on a white background. Its presenter comes from an injection graph
 * extended with one module. getModules reads back the user id and flag that newInstance stores in
 * the arguments and passes them into that module, which is how they reach the presenter.
 */
package co.pritanex.interloco.ui.fave.list;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.ui.common.Args;
import co.pritanex.interloco.ui.common.adapter.UserAdapter;
import co.pritanex.interloco.ui.common.adapter.recycler.BaseRecyclerAdapter;
import co.pritanex.interloco.ui.common.fragments.QueryRecyclerFragment;

import java.util.Collections;
import java.util.List;

public class FaveListFragment
        extends QueryRecyclerFragment<Avatar, FaveListMvpView, FaveListPresenter>
    implements FaveListMvpView {

    public static FaveListFragment newInstance(String userId, boolean faves) {
        return Args.newBuilder().userId(userId).bool(faves).toFragment(new FaveListFragment());
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getRecyclerView().setBackgroundColor(Color.WHITE);
    }

    @Override protected BaseRecyclerAdapter<Avatar> createAdapter() {
        return new UserAdapter(getContext());
    }

    @Override public FaveListPresenter createPresenter() {
        // Resolves the presenter from the graph that includes the module from getModules, which
        // supplies the named id and flag.
        return get(FaveListPresenter.class);
    }

    @Override protected List getModules() {
        Args.Extractor extractor = getExtractor();
        // A single-element list: this module is the only addition this fragment makes to the
        // graph.
        return Collections.singletonList(new FaveListFeedModule(extractor.userId(), extractor.bool()));
    }
}
