package co.pritanex.interloco.ui.common.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * A ListView list. The presenter is made in onCreate (after injection), attached to this view once
 * the view exists and detached when it is destroyed.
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
        mAdapter = newAdapter();
        mListView.setAdapter(mAdapter);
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

    /**
     * The list is not paged.
     */
    @Override
    public void showNoMoreData(boolean show) {
    }

    @Override
    public void showLoadingMore(boolean show) {
    }
}
