/*
 * Refreshes a query list when the content language changes. While the fragment is started, a bus
 * listener passes language events on. A refresh runs only when the event's language id differs
 * from the id of the last event that caused one.
 */
package co.pritanex.interloco.ui.feed;

import co.pritanex.interloco.ui.common.events.LanguageChangedEvent;
import co.pritanex.interloco.ui.common.fragments.QueryRecyclerFragment;
import co.pritanex.interloco.ui.mvp.presenter.QueryListPresenter;
import co.pritanex.interloco.ui.mvp.view.QueryListMvpView;

import com.squareup.otto.Subscribe;

public abstract class BaseContentLanguageAwareFeedQueryFragment<
        M,
        V extends QueryListMvpView<M>,
        P extends QueryListPresenter<M, V>>
    extends QueryRecyclerFragment<M, V, P> {

    /**
     * Starts at -1, so a first event with any other id refreshes. An event repeating the last
     * refreshed id does nothing.
     */
    private int mLastLanguageRefreshId = -1;

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means events posted while the
        // fragment is stopped are never received and do not refresh it.
        getBus().register(mBusListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        getBus().unregister(mBusListener);
    }

    protected void onLanguageChanged(LanguageChangedEvent event) {
        if (mLastLanguageRefreshId != event.getLanguageId()) {
            onRefresh();
            // The id is recorded after onRefresh, so a repeat of the same id is ignored from then
            // on.
            mLastLanguageRefreshId = event.getLanguageId();
        }
    }

    private Object mBusListener = new Object() {
        @Subscribe public void onLanguageChangedEvent(LanguageChangedEvent event) {
            onLanguageChanged(event);
        }
    };
}
