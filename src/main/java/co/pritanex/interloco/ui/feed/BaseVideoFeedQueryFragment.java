/*
 * Base fragment for feeds of video items, built on the query feed fragment and implementing the
 * feed view. It wires the recycler for autoplay through a scroll listener. It starts the first
 * visible video after each render and passes visibility changes to playback. It serves the feed
 * view's actions by navigating to comments and likes or showing a share chooser. Tapping more
 * options stores the item in the recycler's tag and opens a context menu whose flag action hands
 * that item to the presenter. Subclasses supply the adapter, which this class keeps so that
 * comment events from the bus can update matching items in place.
 */
package co.pritanex.interloco.ui.feed;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.model.Moment;
import co.pritanex.interloco.data.network.api.model.ReactionType;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.Navigator;
import co.pritanex.interloco.ui.common.adapter.recycler.BaseRecyclerAdapter;
import co.pritanex.interloco.ui.common.listener.video.PlayVideoOnScrollListener;
import co.pritanex.interloco.ui.common.share.ShareChooser;
import co.pritanex.interloco.ui.moment.comment.CommentDeletedEvent;
import co.pritanex.interloco.ui.moment.comment.CommentPostedEvent;
import co.pritanex.interloco.utils.Singletons;

import com.squareup.otto.Subscribe;

import java.util.List;

public abstract class BaseVideoFeedQueryFragment<V extends FeedMvpView, P extends BaseFeedPresenter<V>>
        extends BaseFeedQueryFragment<V, P>
        implements FeedMvpView {

    /**
     * Set by createAdapter; changeCommentCount reads and edits its item list.
     */
    private BaseVideoFeedAdapter mVideoFeedAdapter;
    /**
     * Created with the fragment, so one listener serves scrolling, renders and visibility changes.
     */
    private PlayVideoOnScrollListener mPlayVideoOnScrollListener =
            new PlayVideoOnScrollListener(this);
    /**
     * The moment whose comments were opened last. The comment screen posts its events while this
     * fragment is paused, so the listener is on the app bus itself, from view creation to view
     * destruction.
     */
    private String mCommentsMomentId;
    /**
     * Each handler acts only when the event's moment id equals the id recorded by
     * showMomentComments.
     */
    private final Object mCommentCountListener = new Object() {
        @Subscribe public void onCommentPosted(CommentPostedEvent event) {
            if (TextUtils.equals(event.momentId, mCommentsMomentId)) changeCommentCount(1);
        }

        @Subscribe public void onCommentDeleted(CommentDeletedEvent event) {
            if (TextUtils.equals(event.momentId, mCommentsMomentId)) changeCommentCount(-1);
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = getRecyclerView();
        registerForContextMenu(recyclerView);
        // Keeps up to five off-screen item views ready before they are handed to the shared
        // recycled pool.
        recyclerView.setItemViewCacheSize(5);
        recyclerView.addOnScrollListener(mPlayVideoOnScrollListener);
        Singletons.getBus().register(mCommentCountListener);
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the superclass tears down the view, pairing with the register in
        // onViewCreated.
        Singletons.getBus().unregister(mCommentCountListener);
        super.onDestroyView();
    }

    /**
     * Walks every item and rewrites each one whose moment id equals the recorded id, so duplicates
     * in the list all change. A posted comment turns a count of 3 into 4, and a deletion turns it
     * back into 3. The new item replaces the old one in the adapter's list, and only that position
     * is redrawn. A null recorded id matches nothing.
     */
    private void changeCommentCount(int by) {
        List<Item> items = mVideoFeedAdapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            if (item.hasMoment() && item.moment().getId().equals(mCommentsMomentId)) {
                Moment moment = item.moment();
                moment = moment.toBuilder().commentCount(moment.getCommentCount() + by).build();
                items.set(i, item.toBuilder().moment(moment).build());
                mVideoFeedAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        getActivity().getMenuInflater().inflate(R.menu.context_menu_feed_item, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        Item feedItem = getSelectedItemForContextMenu();
        // With no selected item the menu action is left for other fragments to handle.
        if (feedItem == null) {
            return false;
        }
        switch (item.getItemId()) {
            case R.id.action_flag:
                presenter.onFlag(feedItem);
                return true;
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void renderList(List<Item> response, boolean refresh) {
        super.renderList(response, refresh);
        // Posting defers the call to a later pass of the main thread, after the new rows have had
        // a chance to lay out, so the first visible video can be found.
        getRecyclerView().post(
                () -> mPlayVideoOnScrollListener.playTheFirstVisibleVideo(
                        getRecyclerView(), ((LinearLayoutManager) getRecyclerView().getLayoutManager())));
    }

    @Override
    protected final BaseRecyclerAdapter<Item> createAdapter() {
        mVideoFeedAdapter = newFeedAdapter();
        return mVideoFeedAdapter;
    }

    @Override
    public void showMomentComments(Item item) {
        // Recorded before navigating so that comment events posted from the comment screen can be
        // matched to this moment.
        mCommentsMomentId = item.moment().getId();
        Navigator.navigateToMomentComments(getContext(), item.moment());
    }

    @Override
    public void showLikeList(Item item) {
        // Items without a moment do nothing.
        if (item.hasMoment()) {
            Moment moment = item.moment();
            Navigator.navigateToLikes(getContext(), moment.getId(), moment.getNiceCount(), ReactionType.NICE);
        }
    }

    @Override
    public void showMoreOptions(Item item) {
        // The tag carries the item to onContextItemSelected through getSelectedItemForContextMenu.
        getRecyclerView().setTag(item);
        getActivity().openContextMenu(getRecyclerView());
    }

    @Override
    public void showShareChooser(String url) {
        Resources resources = getResources();
        ShareChooser.builder()
                .context(getContext())
                .chooserTitle(resources.getString(R.string.share_via))
                .subject(resources.getString(R.string.app_name))
                .text(url)
                .build()
                .showChooser();
    }

    @Override
    public void showShareLoading(boolean visible) {
        showLoading(visible);
    }

    protected Item getSelectedItemForContextMenu() {
        // Null until showMoreOptions has stored an item; after that the tag holds the last item
        // chosen.
        return (Item) getRecyclerView().getTag();
    }

    abstract protected BaseVideoFeedAdapter newFeedAdapter();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Passes the visibility straight to the scroll listener's play switch.
        mPlayVideoOnScrollListener.play(isVisibleToUser);
    }
}
