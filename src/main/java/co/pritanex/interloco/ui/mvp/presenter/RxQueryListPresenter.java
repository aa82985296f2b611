package co.pritanex.interloco.ui.mvp.presenter;

import co.pritanex.interloco.R;
import co.pritanex.interloco.stats.StatsTracker;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.common.rx.HollowObserver;
import co.pritanex.interloco.ui.mvp.view.QueryListMvpView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import timber.log.Timber;

/**
 * This should be extended if we are loading data that is displayed in a list and provides
 * helper functions to handling the data.
 */
public abstract class RxQueryListPresenter<Model, View extends QueryListMvpView<Model>>
        extends RxPresenter<View> implements QueryListPresenter<Model, View> {

    /**
     * Nothing in this class reads this value. It is a page size that subclasses may use.
     */
    public static int DEFAULT_LIMIT = 25;

    private boolean shouldDisplayErrorMessage = true;
    private boolean shouldShowNoMoreData = false;
    private boolean shouldRenderListOnResponse = true;

    /**
     * This runs during construction, so getStatName() is called before subclass fields are set. It
     * must not depend on them.
     */
    protected StatsTracker mTracker =
            StatsTracker.forScreen(getStatName());

    /**
     * Holds every item loaded so far. A load at offset 0 replaces the list, and a higher offset
     * appends to it.
     */
    protected List<Model> mModels =
            new ArrayList<>();

    public RxQueryListPresenter(RxSubscriptions subscriptions) {
        super(subscriptions);
    }

    // ----------------
    // View attached
    // ----------------

    /**
     * This will start a tracking stats for when a screen starts.
     *
     * @param view that was attached
     */
    @Override
    public void attachView(View view) {
        super.attachView(view);
        mTracker.track("Start");
    }

    // ----------------
    // Load list
    // ----------------

    /**
     * Loads the initial data set. If force load is true or we have no data loaded yet, then the
     * data set will be fetched from the load function.
     *
     * @param forceLoad will force the load function to be called
     */
    @Override
    public void onRefresh(boolean forceLoad) {
        if (!isViewAttached()) {
            return;
        }
        // An empty list counts as not loaded, so a refresh after an empty result always fetches
        // again.
        if (forceLoad || mModels.isEmpty()) {
            getView().showLoading(true);
            loadData(0);
        } else {
            // Cached items are shown without a fetch, and the loading indicator is never turned on
            // here.
            getView().renderList(mModels);
        }
        mTracker.track("Refresh");
    }

    /**
     * Loads more data, starting after the models already loaded, and shows the loading more
     * indicator while doing so.
     */
    @Override
    public void onLoadMore() {
        // With nothing loaded there is no page to continue from, so a refresh must come first.
        if (!isViewAttached() || mModels.isEmpty()) {
            return;
        }
        getView().showLoadingMore(true);
        // The offset is the number of items held. For example, 25 loaded items request the page
        // starting at index 25.
        loadData(mModels.size());
        mTracker.track("More");
    }

    /**
     * Loads the data from the abstract load method. This should be implemented by every
     * sub implementation. This is used to load more data or refresh the current data set. We
     * keep track of the current position in the list so we know where to load paginated data
     * from.
     *
     * @param currentCount current loaded data position
     */
    private void loadData(int currentCount) {
        // Every callback gets currentCount, so each one knows whether this was a refresh (0) or a
        // load more.
        subscribe(this.load(currentCount), new HollowObserver<List<Model>>() {
            @Override
            public void onError(Throwable e) {
                RxQueryListPresenter.this.onError(e);
            }

            @Override
            public void onNext(List<Model> models) {
                RxQueryListPresenter.this.onNext(models, currentCount);
            }

            @Override
            public void onCompleted() {
                RxQueryListPresenter.this.onCompleted(currentCount);
            }
        });
    }

    /**
     * The default behaviour is to notify the view that loading has finished and, if enabled,
     * show an error message.
     *
     * @param throwable reason for the error
     */
    protected void onError(Throwable throwable) {
        // This clears both the refresh and the load more indicators, since either load may have failed.
        Timber.d(throwable, "Something went wrong");
        if (isViewAttached()) {
            getView().showLoading(false);
            getView().showLoadingMore(false);
            if (shouldDisplayErrorMessage) {
                getView().showError(R.string.problem_try_again);
            }
        }
    }

    /**
     * This will handle adding the new models to the model list. This holds a copy of all the
     * data we have loaded, so a refresh that is not forced can show the already loaded data.
     *
     * @param models loaded from load method
     * @param currentCount current position in the list
     */
    protected void onNext(List<Model> models, int currentCount) {
        // The offset decides whether to append or replace, not which call started the load.
        boolean loadingMore = isLoadingMore(currentCount);
        // If this was a loadMore event we want to only add the new models and not clear them.
        if (loadingMore) {
            // An empty page ends paging. Nothing is added or rendered, and the no-more-data
            // message shows only when enabled.
            if (!models.isEmpty()) {
                mModels.addAll(models);
            } else {
                if (shouldShowNoMoreData && isViewAttached()) {
                    getView().showNoMoreData(models.isEmpty());
                }
                return;
            }
        } else {
            // A refresh replaces the list, so items from an earlier load do not remain.
            mModels.clear();
            mModels.addAll(models);
        }
        if (isViewAttached() && shouldRenderListOnResponse) {
            // The second argument is true only for a refresh.
            getView().renderList(mModels, !loadingMore);
        }
    }

    /**
     * This will check if we are loading more models from the load method base on the current
     * position in the list.
     *
     * @param currentCount position in the list
     * @return if the current count is greater than 0.
     */
    private boolean isLoadingMore(int currentCount) {
        // Offset 0 means refresh. onLoadMore() returns early on an empty list, so a load more
        // never starts at 0.
        return currentCount > 0;
    }

    /**
     * This will notify the UI that the loading action has completed and give an indication as
     * to if we were refreshing or loading more models.
     *
     * @param currentCount position in the list
     */
    protected void onCompleted(int currentCount) {
        if (isViewAttached()) {
            // The indicator that is turned off matches the one the request turned on.
            if (isLoadingMore(currentCount)) {
                getView().showLoadingMore(false);
            } else {
                getView().showLoading(false);
            }
        }
    }

    /**
     * Should we render the list on every onNext from the load method. By default the list will
     * render onNext.
     *
     * @param shouldRender if list should render on onNext
     */
    protected void setShouldRenderListOnResponse(boolean shouldRender) {
        this.shouldRenderListOnResponse = shouldRender;
    }

    protected void setShouldShowNoMoreData(boolean show) {
        this.shouldShowNoMoreData = show;
    }

    protected void setShouldDisplayErrorMessage(boolean shouldDisplay) {
        this.shouldDisplayErrorMessage = shouldDisplay;
    }

    protected abstract String getStatName();

    /**
     * currentCount is the index of the first item to fetch. An empty list means no more data, and
     * paging stops there.
     */
    protected abstract Observable<List<Model>> load(int currentCount);
}
