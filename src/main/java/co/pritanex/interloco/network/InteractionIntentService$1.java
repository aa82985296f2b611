package co.pritanex.interloco.network;

import android.util.Log;

import co.pritanex.interloco.network.api.response.InteractionItem;
import co.pritanex.interloco.ui.common.rx.HollowObserver;

/**
 * Only onNext and onError are overridden; the other callbacks come from HollowObserver.
 */
class InteractionIntentService$1 extends HollowObserver<InteractionItem> {
    final InteractionIntentService service;

    InteractionIntentService$1(InteractionIntentService interactionIntentService) {
        this.service = interactionIntentService;
    }

    public void onError(Throwable e) {
        super.onError(e);
        // Errors are only logged; no notification is shown.
        Log.e(InteractionIntentService.TAG, "Error fetching the interaction ", e);
    }

    public void onNext(InteractionItem item) {
        super.onNext(item);
        // One notification is built per emitted item.
        this.service.processInteractionResponse(item);
    }
}
