/*
 * Base fragment that shows a presenter's paged list in a RecyclerView inside a SwipeRefreshLayout.
 * onViewCreated sets up the views in a fixed order: pull-to-refresh, then the list, then the
 * optional empty view, and finally it asks the presenter for a first refresh. The list uses a
 * linear layout manager and can take an endless-scroll listener that calls presenter.onLoadMore.
 * The subclass's adapter is wrapped in a header/footer adapter whose footer holds a load-more
 * spinner and a no-more label. After that the presenter drives the screen through the MVP view
 * callbacks: loading state, rendered items, and the footer state.
 */
package co.pritanex.interloco.ui.common.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;

import butterknife.Bind;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.common.adapter.recycler.BaseRecyclerAdapter;
import co.pritanex.interloco.ui.common.adapter.recycler.HeaderFooterRecyclerAdapter;
import co.pritanex.interloco.ui.common.listener.EndlessRecyclerOnScrollListener;
import co.pritanex.interloco.ui.mvp.presenter.QueryListPresenter;
import co.pritanex.interloco.ui.mvp.view.QueryListMvpView;
import co.pritanex.interloco.utils.ViewUtils;

import java.util.List;

/**
 * Provides a paginated list that supports pull to refresh.
 *
 * @param <M> The model type of the items in the adapter.
 * @param <V> The MVP view type of the fragment
 * @param <P> The MVP presenter type of the fragment
 */
public abstract class QueryRecyclerFragment<M, V extends QueryListMvpView<M>, P extends QueryListPresenter<M,V>>
        extends BaseMvpFragment<V, P> implements SwipeRefreshLayout.OnRefreshListener, QueryListMvpView<M> {

    @Bind(R.id.query_list_view)
    protected RecyclerView mRecyclerView;

    @Bind(R.id.ptr_layout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Used only when getEmptyViewRes returns a non-zero layout; it can be null when the layout has
     * no such id.
     */
    @Bind(R.id.emptyView)
    protected ViewStub emptyView;

    /**
     * Holds the model items and comes from createAdapter. The RecyclerView itself is given the
     * header/footer wrapper around it.
     */
    protected BaseRecyclerAdapter<M> mAdapter;

    /**
     * Inflated footer holding mLoadMore and mNoMoreLabel. Only showLoadingMore and showNoMoreData
     * toggle these two views.
     */
    protected View mFooterLayout;

    protected ProgressBar mLoadMore;

    protected View mNoMoreLabel;

    protected HeaderFooterRecyclerAdapter mHeaderFooterRecyclerAdapter;

    /**
     * Kept so a setRefreshEnabled call made before the view exists still takes effect when
     * setupSwipeToRefresh runs.
     */
    private boolean mPullToRefreshEnabled = true;

    /**
     * Read only in setupRecyclerView, so a subclass must set it before onViewCreated. Changing it
     * later neither adds nor removes the scroll listener.
     */
    protected boolean mAutoLoadMore = true;

    ///////////////////////////////////////////////////////////////////////////
    // BaseFragment
    ///////////////////////////////////////////////////////////////////////////

    protected int getLayoutRes() {
        return R.layout.fragment_recycler_query;
    }

    /**
     * 0 means no empty view. A subclass returns a layout id here to turn on the empty state.
     */
    protected int getEmptyViewRes() {
        return 0;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Setup
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The first refresh comes after setup, so a presenter that answers at once already finds
        // mAdapter created for renderList.
        setupSwipeToRefresh();
        setupRecyclerView();
        setupEmptyView();

        if (shouldCallPresenterOnRefreshOnViewCreated()) {
            // Passes false for this automatic first load, while the swipe gesture in onRefresh
            // passes true.
            presenter.onRefresh(false);
        }
    }

    private void setupSwipeToRefresh() {
        mSwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Applies the stored flag, which may have been set before the layout existed.
        mSwipeRefreshLayout.setEnabled(mPullToRefreshEnabled);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void setupRecyclerView() {
        // create a linear layout manager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        // attach the layout manager to the recycler view
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Only load more if mAutoLoadMore is set to true before attaching the scroll listener
        if (mAutoLoadMore) {
            // create a scroll listener
            RecyclerView.OnScrollListener scrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
                // The page number from the listener is ignored, because presenter.onLoadMore takes
                // no argument.
                @Override
                public void onLoadMore(int current_page) {
                    presenter.onLoadMore();
                }
            };

            // attach the scroll listener to the list
            mRecyclerView.addOnScrollListener(scrollListener);
        }

        // create our adapter
        mAdapter = createAdapter();

        // create our decorator
        mHeaderFooterRecyclerAdapter = new HeaderFooterRecyclerAdapter(mAdapter);

        // add decorated footer layout
        mFooterLayout = LayoutInflater.from(getContext()).inflate(R.layout.recycler_list_footer_layout, getRecyclerView(), false);
        // mLoadMore and mNoMoreLabel are found inside the footer, not the fragment layout, so they
        // exist only after this inflation.
        mLoadMore = (ProgressBar) mFooterLayout.findViewById(R.id.load_more);
        mNoMoreLabel = mFooterLayout.findViewById(R.id.no_more_label);
        // The RecyclerView is given the wrapper, not mAdapter, so the footer is shown along with
        // the items.
        mHeaderFooterRecyclerAdapter.setFooterView(mFooterLayout);

        // set adapter
        mRecyclerView.setAdapter(mHeaderFooterRecyclerAdapter);
    }

    /**
     * Inflates the stub once and hides the result at once. renderList later shows it only while
     * the list is empty. After inflation, the stub passes setVisibility calls on to the inflated
     * layout.
     */
    protected void setupEmptyView() {
        if (hasEmptyView()) {
            emptyView.setLayoutResource(getEmptyViewRes());
            emptyView.inflate();
            emptyView.setVisibility(View.GONE);
        }
    }

    protected final boolean hasEmptyView() {
        // Both conditions are needed: the layout must contain the stub, and the subclass must
        // supply a layout for it.
        return emptyView != null && getEmptyViewRes() != 0;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Flags
    ///////////////////////////////////////////////////////////////////////////

    protected boolean shouldCallPresenterOnRefreshOnViewCreated() {
        // Override to return false to skip the automatic first load in onViewCreated.
        return true;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Accessors
    ///////////////////////////////////////////////////////////////////////////

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    ///////////////////////////////////////////////////////////////////////////
    // MVPView
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Not calling setRefreshing(refreshing) directly in case this view
     * hasn't been through onViewCreated yet. Instead, post access
     * on the queue.
     */
    @Override
    public void showLoading(boolean show) {
        // Wait for mSwipeRefreshLayout to be available
        if (mSwipeRefreshLayout != null) {
            // Posting defers the change to the view's message queue. The null check runs again
            // inside because the view may have been unbound before the runnable runs.
            mSwipeRefreshLayout.post(() -> {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(show);
                }
            });
        }
    }

    @Override
    public void showError(String message) {
        showSnackbarMessage(message);
    }

    @Override
    public void showError(int resId) {
        showSnackbarMessage(resId);
    }

    @Override
    public void renderList(List<M> models) {
        renderList(models, false);
    }

    @Override
    public void renderList(List<M> models, boolean scrollToTop) {
        // Replaces the adapter's items. Example: an empty list with an empty view configured shows
        // the empty view, and a list of three items hides it again.
        mAdapter.setItems(models);
        if (mRecyclerView != null && scrollToTop) {
            mRecyclerView.smoothScrollToPosition(0);
        }
        if (hasEmptyView()) {
            ViewUtils.setVisible(emptyView, models.isEmpty());
        }
    }

    @Override
    public void showNoMoreData(boolean active) {
        // The two footer states exclude each other: turning one on hides the other, while turning
        // one off hides only itself.
        if (active) {
            ViewUtils.setVisible(mLoadMore, false);
            ViewUtils.setVisible(mNoMoreLabel, true);
        } else {
            ViewUtils.setVisible(mNoMoreLabel, false);
        }
    }

    @Override
    public void showLoadingMore(boolean active) {
        // Showing the spinner first hides the no-more label, so the two never show together.
        if (active) {
            ViewUtils.setVisible(mNoMoreLabel, false);
            ViewUtils.setVisible(mLoadMore, true);
        } else {
            ViewUtils.setVisible(mLoadMore, false);
        }
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null while the fragment is detached.
        return getActivity();
    }

    ///////////////////////////////////////////////////////////////////////////
    // SwipeRefreshLayout.OnRefreshListener
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onRefresh() {
        // Called by the swipe gesture, so the presenter receives true here, unlike the first load.
        presenter.onRefresh(true);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Accessors
    ///////////////////////////////////////////////////////////////////////////

    protected void setHeaderView(View view) {
        // Works only after setupRecyclerView, because the wrapper adapter is created there.
        mHeaderFooterRecyclerAdapter.setHeaderView(view);
    }

    protected void setRefreshEnabled(boolean enabled) {
        mPullToRefreshEnabled = enabled;
        // Before the view is bound only the flag is stored, and setupSwipeToRefresh applies it
        // later.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(enabled);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Create
    ///////////////////////////////////////////////////////////////////////////

    protected abstract BaseRecyclerAdapter<M> createAdapter();
}
