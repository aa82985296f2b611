/*
 * Dagger 1 module that supplies the Rx schedulers and a per-request RxSubscriptions built from
 * them, for the listed activities, fragments, views and stores.
 */
package co.pritanex.interloco.ui;

import co.pritanex.interloco.data.store.MomentStore;
import co.pritanex.interloco.ui.authentication.Authenticator;
import co.pritanex.interloco.ui.authentication.LoginActivity;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.feed.termpage.TermPageFeedActivity;
import co.pritanex.interloco.ui.main.MainActivity;
import co.pritanex.interloco.ui.mediaplayer.InlineVideoPlayerView;
import co.pritanex.interloco.ui.mediaplayer.MediaPlayerModule;
import co.pritanex.interloco.ui.moment.comment.CommentListFragment;
import co.pritanex.interloco.ui.nomination.composer.NominationChannelSelectionFragment;
import co.pritanex.interloco.ui.nomination.composer.NominationUserAndChannelSelectionFragment;
import co.pritanex.interloco.ui.record.VideoRecorderActivity;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * complete = false allows these classes to depend on bindings that other modules supply; the
 * injects list must name every class that is member-injected from this graph.
 */
@dagger.Module(
        injects = {
                RxSubscriptions.class,
                VideoRecorderActivity.class,
                MainActivity.class,
                CommentListFragment.class,
                MomentStore.class,
                InlineVideoPlayerView.class,
                NominationUserAndChannelSelectionFragment.class,
                NominationChannelSelectionFragment.class,
                TermPageFeedActivity.class,
                LoginActivity.class,
                Authenticator.class
        },

        includes = MediaPlayerModule.class,
        complete = false
)
public class UiModule {

    @Provides @Named("subscribeOn") @Singleton
    Scheduler provideSubscribeOnScheduler() {
        // Background work subscribes on the io pool, which grows as needed for blocking calls.
        return Schedulers.io();
    }

    @Provides @Named("observeOn") @Singleton
    Scheduler provideObserveOnScheduler() {
        // Results are delivered on the Android main thread so subscribers can touch views.
        return AndroidSchedulers.mainThread();
    }

    @Provides
    RxSubscriptions providesRxSubscriptions(@Named("subscribeOn") Scheduler subscribeOnScheduler,
                                            @Named("observeOn") Scheduler observeOnScheduler) {
        // Not a singleton: each injection point gets its own RxSubscriptions holding the shared io
        // and main-thread schedulers.
        return new RxSubscriptions(subscribeOnScheduler, observeOnScheduler);
    }
}
