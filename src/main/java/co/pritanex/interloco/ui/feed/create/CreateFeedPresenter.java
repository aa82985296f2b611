/*
 * Loads the create feed page by page through the inherited list presenter, and can switch to a
 * random mode in which later pages come from the magic service instead of the feed store. The
 * isInRandomMode flag connects the two paths. onRandomClicked sets it and renders a fresh random
 * batch. load reads it for pages above zero and clears it whenever page 0 is requested, so the
 * first page always comes from the ordinary feed. create runs the base setup and then an immediate
 * refresh.
 */
package co.pritanex.interloco.ui.feed.create;

import co.pritanex.interloco.data.store.AskStore;
import co.pritanex.interloco.data.store.FeedStore;
import co.pritanex.interloco.data.store.MomentStore;
import co.pritanex.interloco.data.store.UserStore;
import co.pritanex.interloco.network.api.MagicService;
import co.pritanex.interloco.network.api.response.Item;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.common.rx.LoadDataViewObserver;
import co.pritanex.interloco.ui.feed.FeedMvpView;
import co.pritanex.interloco.ui.feed.FeedPresenter;
import co.pritanex.interloco.utils.Singletons;
import co.pritanex.interloco.utils.UserUtils;

import rx.Observable;
import rx.internal.operators.CachedObservable;

import java.util.List;

public class CreateFeedPresenter extends FeedPresenter<FeedMvpView> {

    /**
     * Batch size for the random asks call, used both by the button and by later pages in random
     * mode.
     */
    private static final int RANDOM_LIMIT = 20;

    private FeedStore feedStore;
    private MagicService magicService;
    /**
     * Set only by onRandomClicked and cleared only when load is asked for page 0.
     */
    private boolean isInRandomMode = false;

    public CreateFeedPresenter(FeedMvpView view,
                               RxSubscriptions rxSubscriptions,
                               AskStore askStore,
                               UserStore userStore,
                               MomentStore momentStore,
                               FeedStore feedStore,
                               MagicService magicService) {
        super(view, rxSubscriptions, askStore, userStore, momentStore);
        this.feedStore = feedStore;
        this.magicService = magicService;
    }

    @Override
    public void create() {
        super.create();
        onRefresh();
    }

    @Override
    protected Observable<List<Item>> load(int page) {
        // Page 0 leaves random mode and falls through to the feed store. For example, after a
        // random click, load(1) goes to magicService, while load(0) clears the flag and returns
        // the create feed. A negative page matches neither branch and also reaches the feed store.
        if (page == 0) {
            this.isInRandomMode = false;
        } else if (isInRandomMode && page > 0) {
            return magicService.asks(UserUtils.currentUserIdSafe(), Singletons.getCurrentContentLang(), RANDOM_LIMIT);
        }
        // CachedObservable replays the items it has already received to later subscribers instead
        // of subscribing to the store source again.
        return CachedObservable.from(feedStore.getCreateFeed(Singletons.getCurrentContentLang(), page, DEFAULT_LIMIT));
    }

    @Override
    protected String getStatName() {
        return "Create";
    }

    public void onRandomClicked() {
        this.isInRandomMode = true;
        // Loading is shown before the request starts. The base observer sees each emission first,
        // and then the whole batch goes to renderList with the flag true.
        mView.showLoading(true);
        subscribe(magicService.asks(UserUtils.currentUserIdSafe(), Singletons.getCurrentContentLang(), RANDOM_LIMIT), new LoadDataViewObserver<List<Item>>(mView) {
            @Override
            public void onNext(List<Item> items) {
                super.onNext(items);
                // The qualified CreateFeedPresenter.this picks the presenter's view rather than
                // any same-named member of the anonymous observer.
                CreateFeedPresenter.this.mView.renderList(items, true);
            }
        });
        // One tracking event per click, recorded once the subscription has been set up.
        mTracker.track("Random");
    }
}
