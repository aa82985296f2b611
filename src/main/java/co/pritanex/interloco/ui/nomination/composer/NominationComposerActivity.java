/*
 * Hosts the nomination flow and picks its first fragment from the injected extras. When a
 * NominationSentEvent reaches its bus subscriber, it shows a confirmation snackbar, then after
 * 1300 ms finishes and reposts the event on the app bus.
 */
package co.pritanex.interloco.ui.nomination.composer;

import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.common.activity.BaseFragmentActivity;
import co.pritanex.interloco.ui.nomination.composer.term.NominationTermSelectionFragment;
import co.pritanex.interloco.utils.Singletons;

import com.f2prateek.dart.InjectExtra;
import com.squareup.otto.Subscribe;

public class NominationComposerActivity extends BaseFragmentActivity {

    @InjectExtra @Nullable Item item;
    @InjectExtra @Nullable Avatar userToNominate;

    @Override
    protected Fragment getFragmentToAttach() {
        // A given user goes straight to term selection; otherwise user and channel selection
        // starts with the item, which may be null.
        return userToNominate != null ?
                NominationTermSelectionFragment.newInstance(userToNominate) :
                NominationUserAndChannelSelectionFragment.newInstance(item, null);
    }

    @Subscribe
    public void onNominationSent(NominationSentEvent event) {
        finishAndPostNominationSentEvent(event);
    }

    private void finishAndPostNominationSentEvent(final NominationSentEvent event) {
        this.showSnackbarMessage(R.string.nomination_sent);
        // The snackbar stays on screen for 1300 ms before finish, and the event is reposted only
        // after finish is called.
        new Handler().postDelayed(() -> {
            finish();
            Singletons.getBus().postDelayed(event);
        }, 1300);
    }

}
