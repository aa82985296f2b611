package co.pritanex.interloco.ui.mediaplayer;

import co.pritanex.interloco.SayWhatApplication;

import com.google.android.exoplayer.upstream.DataSource;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;

import dagger.Module;
import dagger.Provides;

/**
 * Video playback bindings: the network DataSource that MomentVideoPlayerView injects.
 */
@Module(
        complete = false,
        library = true
)
public class MediaPlayerModule {

    static final String USER_AGENT = "SayWhatAndroid";

    /**
     * Not a singleton: a DataSource reads one stream at a time, so each player gets its own.
     */
    @Provides
    DataSource provideDataSource() {
        return new DefaultUriDataSource(SayWhatApplication.get(), USER_AGENT);
    }
}
