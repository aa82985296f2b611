package co.pritanex.interloco.ui.common.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import co.pritanex.interloco.ui.common.adapter.MyListAdapter;
import co.pritanex.interloco.ui.mvp.presenter.QueryListPresenter;
import co.pritanex.interloco.ui.mvp.view.QueryListMvpView;
import co.pritanex.interloco.utils.ViewUtils;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.util.List;

/**
 * A paginated ListView list. The presenter is made in onCreate (after injection), attached to
 * this view once the view exists and detached when it is destroyed. Scrolling to the end asks the
 * presenter for more.
 *
 * @param <M> The model type of the list items.
 * @param <P> The presenter type; its view type must be implemented by the subclass.
 */
public abstract class QueryListFragment<M, P extends QueryListPresenter<M, ?>> extends InjectableFragment
        implements QueryListMvpView<M> {

    protected P mPresenter;

    private MyListAdapter<M> mAdapter;
    private ListView mListView;
    private ProgressBar mLoadingView;
    private ProgressBar mLoadMoreView;

    /**
     * Called in onCreateView, after newPresenter.
     */
    protected abstract MyListAdapter newAdapter();

    /**
     * Called in onCreate, after the fragment has been injected.
     */
    protected abstract P newPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = newPresenter();
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getContext();
        FrameLayout root = new FrameLayout(context);

        mListView = new ListView(context);
        // The footer is a wrapper, so hiding the progress bar inside it leaves no empty row.
        FrameLayout footer = new FrameLayout(context);
        mLoadMoreView = new ProgressBar(context);
        mLoadMoreView.setVisibility(View.GONE);
        footer.addView(mLoadMoreView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mListView.addFooterView(footer, null, false);

        mAdapter = newAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(new LoadMoreOnScrollListener());
        root.addView(mListView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        mLoadingView = new ProgressBar(context);
        mLoadingView.setVisibility(View.GONE);
        root.addView(mLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The subclass implements the presenter's view type, which this class cannot name.
        ((MvpPresenter) mPresenter).attachView(this);
        mPresenter.onRefresh(false);
    }

    @Override
    public void onDestroyView() {
        // Detaching stops the presenter's requests before the views go away.
        mPresenter.detachView(false);
        super.onDestroyView();
        mListView = null;
        mLoadingView = null;
        mLoadMoreView = null;
    }

    public ListView getListView() {
        return mListView;
    }

    ///////////////////////////////////////////////////////////////////////////
    // MVPView
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void showLoading(boolean isLoading) {
        if (mLoadingView != null) {
            ViewUtils.setVisible(mLoadingView, isLoading);
        }
    }

    @Override
    public void showError(int messageId) {
        showSnackbarMessage(messageId);
    }

    @Override
    public void showError(String message) {
        showSnackbarMessage(message);
    }

    @Override
    public void renderList(List<M> list) {
        renderList(list, false);
    }

    @Override
    public void renderList(List<M> list, boolean scrollToTop) {
        // The adapter keeps its own copy, so the presenter may go on changing its list.
        mAdapter.replace(list);
        if (mListView != null && scrollToTop) {
            mListView.setSelection(0);
        }
    }

    @Override
    public void showNoMoreData(boolean show) {
        if (show) {
            showLoadingMore(false);
        }
    }

    @Override
    public void showLoadingMore(boolean show) {
        if (mLoadMoreView != null) {
            ViewUtils.setVisible(mLoadMoreView, show);
        }
    }

    /**
     * Asks for more once the last row shows. A new request is made only after the list has grown
     * since the previous one, so an empty page ends the paging.
     */
    private class LoadMoreOnScrollListener implements AbsListView.OnScrollListener {
        private int mPreviousCount = 0;
        private boolean mLoading = true;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            int count = mAdapter.getCount();
            if (mLoading && count > mPreviousCount) {
                mLoading = false;
                mPreviousCount = count;
            } else if (count < mPreviousCount) {
                // The list was replaced by a shorter one.
                mPreviousCount = count;
            }
            if (!mLoading && count > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                mLoading = true;
                mPresenter.onLoadMore();
            }
        }
    }
}
