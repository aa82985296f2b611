/*
 * Screen that lists the user's interactions. The inherited query list code loads and renders the
 * items through InteractionListPresenter, which is taken from the object graph with
 * InteractionModule added. A placeholder shows when the list is empty. When the presenter asks,
 * the screen launches the video recorder for an item and tells the presenter whether the recording
 * was saved once the recorder returns.
 */
package co.pritanex.interloco.ui.interaction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.Navigator;
import co.pritanex.interloco.ui.common.adapter.recycler.BaseRecyclerAdapter;
import co.pritanex.interloco.ui.common.fragments.QueryRecyclerFragment;
import co.pritanex.interloco.utils.Preferences;
import co.pritanex.interloco.utils.ViewUtils;

import java.util.Collections;
import java.util.List;

public class InteractionListFragment extends QueryRecyclerFragment<Item, InteractionListMvpView, InteractionListPresenter> implements InteractionListMvpView {

    @Bind(R.id.empty_container)
    View mEmptyViewContainer;

    public static InteractionListFragment newInstance() {
        return new InteractionListFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_interaction;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getRecyclerView().setBackgroundResource(R.color.solid_white);
        // Opening this list resets the stored notification count.
        Preferences.resetNotificationCount(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        getBus().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1 is the request code that startCreateVideoView passes to startActivityForResult;
        // results with other codes are ignored.
        if (requestCode == 1) {
            //Lets the presenter know whether the recording was saved.
            presenter.onUserFinishedRecording(resultCode == Activity.RESULT_OK);
        }
    }

    @Override
    public void renderList(List<Item> items, boolean forceScrollTopMost) {
        super.renderList(items, forceScrollTopMost);
        // Runs after the parent's render, so the placeholder shows exactly when the new list has
        // no items; items must not be null.
        ViewUtils.setVisible(mEmptyViewContainer, items.isEmpty());
    }

    @Override
    protected BaseRecyclerAdapter<Item> createAdapter() {
        return new InteractionsAdapter(getActivity(), presenter);
    }

    @Override
    public InteractionListPresenter createPresenter() {
        return getObjectGraph().get(InteractionListPresenter.class);
    }

    @Override
    protected List<Object> getModules() {
        return Collections.<Object>singletonList(new InteractionModule());
    }

    @Override
    public void startCreateVideoView(Item item) {
        // The item's interaction must be non-null, because its acting user is passed to the
        // recorder.
        Intent intent = Navigator.getRecorderLaunchIntent(getContext(), item, item.interaction().getByUser(), null);
        startActivityForResult(intent, 1);
    }
}
