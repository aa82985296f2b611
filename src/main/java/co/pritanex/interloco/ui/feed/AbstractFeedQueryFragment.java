/*
 * Base list fragment for feed screens: it uses the feed layout, builds a FeedAdapter on the
 * presenter, and turns menu and view callbacks into presenter calls or child fragments. The
 * per-item "more options" path stores the Item as the list view's tag and opens the context menu.
 * onCreateContextMenu and onContextItemSelected then read that Item back through
 * getSelectedItemForContextMenu. The follower, comment and like views are added over content_frame
 * with a back-stack entry. Visibility hints are passed to the adapter so it can pause or resume
 * its playing video.
 */
package co.pritanex.interloco.ui.feed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import butterknife.InjectView;
import butterknife.Optional;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.model.MomentModel;
import co.pritanex.interloco.network.api.model.ReactionType;
import co.pritanex.interloco.network.api.response.Item;
import co.pritanex.interloco.stats.StatsTracker;
import co.pritanex.interloco.ui.ask.comment.AskCommentListFragment;
import co.pritanex.interloco.ui.common.adapter.MyListAdapter;
import co.pritanex.interloco.ui.common.fragments.QueryListFragment;
import co.pritanex.interloco.ui.feed.followers.FollowerListFragment;
import co.pritanex.interloco.ui.moment.comment.CommentListFragment;
import co.pritanex.interloco.ui.moment.reaction.ReactionListFragment;
import co.pritanex.interloco.ui.search.SearchActivity;

import com.melnykov.fab.FloatingActionButton;

public abstract class AbstractFeedQueryFragment<Presenter extends FeedPresenter>
        extends QueryListFragment<Item, Presenter>
        implements FeedMvpView {

    /**
     * Optional, so it stays null when the layout has no R.id.fab.
     */
    @InjectView(R.id.fab) @Optional protected FloatingActionButton mFab;

    private StatsTracker mTracker;

    /**
     * Sets the layout before any view is created, and takes the tracker once per fragment.
     */
    public AbstractFeedQueryFragment() {
        mLayoutResource = R.layout.fragment_feed;
        mTracker = StatsTracker.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering the list is what lets showMoreOptions open a context menu on it.
        registerForContextMenu(getListView());
        // The cast holds for the FeedAdapter that newAdapter returns. A subclass whose adapter
        // does not implement OnScrollListener fails here with a ClassCastException.
        addScrollListener((AbsListView.OnScrollListener) mAdapter);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        Item feedItem = getSelectedItemForContextMenu();
        // With nothing stored in the tag, the menu is left without feed entries.
        if (feedItem == null) {
            return;
        }
        getActivity().getMenuInflater().inflate(R.menu.context_menu_feed_item, menu);

        if (feedItem.hasAskStatus()) {
            // The title follows the current state: a muted ask offers "unmute", any other ask
            // offers "mute".
            int titleResId = feedItem.getAskStatus().muted ? R.string.unmute : R.string.mute;
            menu.findItem(R.id.action_notification).setTitle(titleResId);
        }

        MenuItem shareItem = menu.findItem(R.id.action_share);
        // Share appears only for items that carry a moment.
        shareItem.setVisible(feedItem.hasMoment());
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        Item feedItem = getSelectedItemForContextMenu();
        // With no stored item, the event is left for other fragments to handle.
        if (feedItem == null) {
            return false;
        }

        switch (item.getItemId()) {
            // Share, mute and flag consume the event here.
            case R.id.action_share:
                mPresenter.onShare(feedItem);
                break;
            case R.id.action_notification:
                mPresenter.onMute(feedItem);
                break;
            case R.id.action_flag:
                mPresenter.onFlag(feedItem);
                break;
            default:
                // Unknown ids go to the superclass, whose result is returned.
                return super.onContextItemSelected(item);
        }

        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_feed_fragment, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            // Searching also tracks the event and still falls through to the superclass.
            startSearchActivity();
            mTracker.track("Home_Explore");
        }
        return super.onOptionsItemSelected(item);
    }

    protected void startSearchActivity() {
        Intent intent = SearchActivity.getLaunchIntent(getActivity());
        // The no-animation flag together with overridePendingTransition(0, 0) removes the
        // transition in both directions.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        getActivity().overridePendingTransition(0, 0);
    }

    /**
     * Return the {@link com.melnykov.fab.FloatingActionButton}, or null if the layout has none.
     */
    public FloatingActionButton getFab() {
        return mFab;
    }

    @Override
    public MyListAdapter newAdapter() {
        // Casts mPresenter to FeedPresenter, which the class bound on Presenter guarantees.
        return new FeedAdapter(getContext(), (FeedPresenter) mPresenter);
    }

    @Override
    public void showFollowers(Item item) {
        // Opens nothing for items without an ask or with zero followers.
        if (item.hasAsk() && item.getAsk().followerCount > 0) {
            this.showFragment(FollowerListFragment.newInstance(item.getAsk()));
        }
    }

    @Override
    public void showAskComments(Item item) {
        this.showFragment(AskCommentListFragment.newInstance(item));
    }

    @Override
    public void showMomentComments(Item item) {
        this.showFragment(CommentListFragment.newInstance(item.getMoment()));
    }

    @Override
    public void showLikeList(Item item) {
        // Items without a moment open no reaction list.
        if (item.hasMoment()) {
            MomentModel moment = item.getMoment();
            this.showFragment(ReactionListFragment.newInstance(moment.id, moment.niceCount, ReactionType.NICE));
        }
    }

    @Override
    public void showMoreOptions(Item item) {
        // Store the item in the tag so {@link #getSelectedItemForContextMenu} can use it.
        getListView().setTag(item);
        // The context menu then reads this tag. It stays in place until the next call replaces it.
        getActivity().openContextMenu(getListView());
    }

    @Override
    public void showShareChooser(String fileUrl) {
        // Shares the URL as plain text, with the app name as subject, through a system chooser.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, fileUrl);
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_via)));
    }

    @Override
    public void showShareLoading(boolean loading) {
        showLoading(loading);
    }

    /**
     * Return the item selected for a context menu.
     */
    public Item getSelectedItemForContextMenu() {
        // Null until showMoreOptions has stored an item. Afterwards it returns the last item
        // stored.
        return (Item) getListView().getTag();
    }

    /**
     * Add a fragment to the activity's fragment manager.
     */
    private void showFragment(Fragment fragment) {
        // Uses add rather than replace, so the feed stays underneath. The back-stack entry lets
        // Back remove the added fragment.
        getActivity()
            .getSupportFragmentManager()
            .beginTransaction()
            .add(R.id.content_frame, fragment)
            .addToBackStack(null)
            .commit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The adapter can still be null before creation, and a subclass's adapter may not be a
        // FeedAdapter.
        if (mAdapter != null && mAdapter instanceof FeedAdapter) {
            ((FeedAdapter) mAdapter).setIsVisible(isVisibleToUser);
        }
    }
}
