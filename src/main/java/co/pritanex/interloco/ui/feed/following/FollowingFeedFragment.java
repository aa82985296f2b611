/*
 * Feed fragment listing the accounts a given user follows. newInstance stores the user id in the
 * arguments. onCreate reads it back before calling the base onCreate, so mUserId is already set
 * for the base setup, including any call to getModules, which passes the id to
 * FollowingFeedModule. The presenter is fetched from that module's graph, and the inherited
 * floating action button is hidden.
 */
package co.pritanex.interloco.ui.feed.following;

import android.os.Bundle;
import android.view.View;

import co.pritanex.interloco.ui.common.adapter.MyListAdapter;
import co.pritanex.interloco.ui.feed.AbstractFeedQueryFragment;
import co.pritanex.interloco.ui.feed.CFeedAdapter;
import co.pritanex.interloco.ui.mvp.presenter.QueryListPresenter;

import java.util.Arrays;
import java.util.List;

public class FollowingFeedFragment extends AbstractFeedQueryFragment {

    /**
     * Argument key shared by newInstance and onCreate.
     */
    private static final String ARG_USER_ID = "USER_ID";

    private String mUserId;

    public static FollowingFeedFragment newInstance(String userId) {
        FollowingFeedFragment fragment = new FollowingFeedFragment();
        Bundle args = new Bundle();
        args.putString(ARG_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate. A null id here would reach the module and then the
        // presenter's store calls.
        mUserId = getArguments().getString(ARG_USER_ID);
        super.onCreate(savedInstanceState);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base view setup, so the button exists and whatever the base class did
        // with it has already happened.
        getFab().hide();
    }

    @Override
    protected MyListAdapter newAdapter() {
        return new CFeedAdapter(getContext(), 5);
    }

    @Override
    protected QueryListPresenter newPresenter() {
        return get(FollowingFeedPresenter.class);
    }

    @Override
    protected List getModules() {
        // The module receives this fragment as its view and the user id read in onCreate.
        return Arrays.asList(new FollowingFeedModule(this, mUserId));
    }

}
