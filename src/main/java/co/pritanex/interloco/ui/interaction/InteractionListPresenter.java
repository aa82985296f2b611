/*
 * Drives the interaction list. Pages of items come from InteractionStore through the inherited
 * query list code, and every row action arrives here as an InteractionItemListener callback. An
 * action either navigates away, asks the view to start recording, or sends a store or poke request
 * in the background. In the last case it sets the new interaction state on the item at once and
 * re-renders the held models. Most actions also log a tracking event with the interaction type,
 * row position, term title and moment id.
 */
package co.pritanex.interloco.ui.interaction;

import android.text.TextUtils;

import co.pritanex.interloco.data.network.api.PokeService;
import co.pritanex.interloco.data.network.api.model.Interaction;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.data.store.InteractionStore;
import co.pritanex.interloco.stats.StatsTracker;
import co.pritanex.interloco.ui.Navigator;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.common.adapter.recycler.PositionInfo;
import co.pritanex.interloco.ui.mvp.presenter.RxQueryListPresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class InteractionListPresenter
        extends RxQueryListPresenter<Item, InteractionListMvpView>
        implements InteractionItemListener {

    private final InteractionStore mInteractionStore;
    private final PokeService mPokeService;
    /**
     * Set by onCreateVideo; onUserFinishedRecording marks this item CREATED when the recording was
     * saved.
     */
    private Item mItemWeAreRecordingAVideo;

    @Inject
    public InteractionListPresenter(RxSubscriptions subscriptions,
                                    InteractionStore interactionStore,
                                    PokeService pokeService) {
        super(subscriptions);
        mInteractionStore = interactionStore;
        mPokeService = pokeService;
    }

    @Override
    protected Observable<List<Item>> load(int skip) {
        // Each page asks the store for DEFAULT_LIMIT items, starting after skip.
        return mInteractionStore
                .getAll(skip, DEFAULT_LIMIT);
    }

    @Override
    protected String getStatName() {
        return "Interactions";
    }

    @Override
    public void onAvatarUserNameClicked(Item item, PositionInfo positionInfo) {
        Interaction interaction = item.interaction();

        // No profile opens for a user with an empty id, but the click is still tracked.
        if(!TextUtils.isEmpty(interaction.getByUser().getId())) {
            Navigator.navigateToProfile(getView().getContext(), interaction.getByUser().getId());
        }

        mTracker.track("Avatar", getStatProperties(item, positionInfo).put("User", interaction.getByUser().getId()));
    }

    @Override
    public void onMomentThumbnailClicked(Item item, PositionInfo positionInfo) {
        Navigator.navigateToYourTurnMomentViewer(getView().getContext(), item);
        mTracker.track("Moment", getStatProperties(item, positionInfo));
    }

    @Override
    public void onInteractionClicked(Item item, PositionInfo positionInfo) {
        mTracker.track("Select", getStatProperties(item, positionInfo));
        InteractionNavigator.navigate(getView().getContext(), item);
    }

    @Override
    public void onCreateVideo(Item item, PositionInfo positionInfo) {
        mItemWeAreRecordingAVideo = item;
        getView().startCreateVideoView(item);
        mTracker.track("Record", getStatProperties(item, positionInfo));
    }

    @Override
    public void onPass(Item item, PositionInfo positionInfo) {
        // The state changes on the item right away, without waiting for the background request,
        // and the list is re-rendered from mModels.
        executeInBackground(mInteractionStore.passNomination(item));
        item.interaction().setInteractionState(Interaction.InteractionState.PASSED);
        getView().renderList(mModels);
        mTracker.track("Nominate", getStatProperties(item, positionInfo));
    }

    @Override
    public void onPokeNominate(Item item, PositionInfo positionInfo) {
        // Opens the same place as onNominateBack: the nominate composer for the interaction's
        // user.
        Navigator.navigateToNominateComposer(getView().getContext(), item.interaction().getByUser());
    }

    @Override
    public void onNominateForSomethingElse(Item item, PositionInfo positionInfo) {
        executeInBackground(mPokeService.requestAnotherNomination(item.interaction().getId()));
        item.interaction().setInteractionState(Interaction.InteractionState.POKED);
        getView().renderList(mModels);
    }

    @Override
    public void onNominateBack(Item item, PositionInfo positionInfo) {
        Navigator.navigateToNominateComposer(getView().getContext(), item.interaction().getByUser());
    }

    private StatsTracker.Properties getStatProperties(Item item, PositionInfo positionInfo) {
        Interaction interaction = item.interaction();
        StatsTracker.Properties eventProperties = StatsTracker.newProperties();
        // A missing term or moment is logged as an empty string, so every event has the same four
        // keys.
        eventProperties.put("Type", interaction.getType());
        eventProperties.put("Position", positionInfo.getPosition());
        eventProperties.put("Term", item.hasTerm() ? item.term().getTitle() : "");
        eventProperties.put("Moment", item.hasMoment() ? item.moment().getId() : "");
        return eventProperties;
    }

    public void onUserFinishedRecording(boolean success) {
        // Example: onCreateVideo(A) followed by RESULT_OK marks A CREATED and redraws the list. A
        // cancel, or no remembered item, only clears the field.
        if(success && mItemWeAreRecordingAVideo != null) {
            mItemWeAreRecordingAVideo.interaction().setInteractionState(Interaction.InteractionState.CREATED);
            getView().renderList(mModels);
        } else {
            mItemWeAreRecordingAVideo = null;
        }
    }
}
