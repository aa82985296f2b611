/*
 * Drives the your-turn feed. It loads a single page holding the opened video and, when someone
 * else made that video, a card item built from a term chosen by the magic service, with a random
 * how question attached. It is also the card listener: create taps go to the inherited video
 * creation path and nomination requests go to the poke service. The first time the video loops, it
 * scrolls the view to the card.
 */
package co.pritanex.interloco.ui.interaction.yourturn;

import android.text.TextUtils;

import co.pritanex.interloco.data.network.api.MagicService;
import co.pritanex.interloco.data.network.api.PokeService;
import co.pritanex.interloco.data.network.api.model.How;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.data.store.MomentStore;
import co.pritanex.interloco.data.store.TermStore;
import co.pritanex.interloco.data.store.UserStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.common.adapter.recycler.PositionInfo;
import co.pritanex.interloco.ui.feed.BaseFeedPresenter;
import co.pritanex.interloco.utils.Singletons;
import co.pritanex.interloco.utils.UserUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import rx.Observable;

public class YourTurnPresenter extends BaseFeedPresenter<YourTurnMvpView> implements YourTurnItemViewHolder.YourTurnItemListener {

    private final MagicService mMagicService;
    private final PokeService mPokeService;
    private final Item mVideoItem;

    /**
     * Held per presenter instance, so the automatic scroll happens at most once per presenter.
     */
    private boolean alreadyWentToYourTurn = false;

    @Inject
    public YourTurnPresenter(final RxSubscriptions subscriptions, final TermStore termStore, final UserStore userStore,
                             final MomentStore momentStore, final MagicService magicService, final PokeService pokeService,
                             final Item videoItem) {
        super(subscriptions, termStore, userStore, momentStore);

        mMagicService = magicService;
        mPokeService = pokeService;
        mVideoItem = videoItem;
    }

    @Override
    protected Observable<List<Item>> load(final int skip) {
        Observable<List<Item>> results;
        // Only the first page has content. Any later skip yields an empty observable, so the feed
        // never grows past these items.
        if (skip == 0) {
            Observable<List<Item>> magicTermObservable =
                    mMagicService.create(UserUtils.currentUserId(), Singletons.getCurrentContentLang(), 1);
            Observable<List<How>> howsObservable =
                    mTermStore.getHows();

            // This is false when the item has no moment, so that case takes the card path.
            boolean isVideoCreatedByCurrentUser = mVideoItem.hasMoment() &&
                    TextUtils.equals(mVideoItem.moment().getCreator().getId(), UserUtils.currentUserId());

            // The current user made the video, so no card is offered and the list holds only the
            // video.
            if (isVideoCreatedByCurrentUser) {
                results = Observable.just(Collections.singletonList(mVideoItem));
            } else {
                // zip emits once both the term list and the how list have arrived, pairing their
                // first emissions.
                results = Observable.zip(magicTermObservable, howsObservable, (items, hows) -> {
                    // Without a term there is no card to build, so the feed holds only the video.
                    if (items.isEmpty()) {
                        return Collections.singletonList(mVideoItem);
                    }
                    final Random random = new Random();
                    // hows must not be empty, because nextInt(0) throws.
                    final How selectedHow = hows.get(random.nextInt(hows.size()));
                    // The card reuses the video's moment, so the view holder shows the video's
                    // creator. The result is [video, term item carrying the video moment and the
                    // chosen how], which puts the card at position 1.
                    final Item magicItem = items.get(0).toBuilder()
                            .moment(mVideoItem.moment())
                            .how(selectedHow)
                            .build();
                    return Arrays.asList(mVideoItem, magicItem);
                });
            }
        } else {
            results = Observable.empty();
        }

        return results;
    }

    @Override
    protected String getStatName() {
        return "YourTurn";
    }

    @Override
    public void onLoop(Item item, PositionInfo positionInfo) {
        super.onLoop(item, positionInfo);
        if (!alreadyWentToYourTurn) {
            // Example: the first loop scrolls to position 1 and sets the flag; later loops only
            // run the inherited handling.
            getView().goToYourTurn();
            alreadyWentToYourTurn = true;
        }
    }

    @Override
    public void onCreateVideo(final Item item, final PositionInfo positionInfo) {
        onCreateVideo(item);
    }

    @Override
    public void onNominateForSomethingElse(final Item item, final PositionInfo positionInfo) {
        // Sends the request with the video creator's id, taken from the card item's moment.
        executeInBackground(mPokeService.requestAnotherNominationFromUser(item.moment().getCreator().getId()));
    }

}
