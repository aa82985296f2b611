package co.pritanex.interloco;

import android.app.Application;

import co.pritanex.interloco.data.cache.ObjectCache;
import co.pritanex.interloco.data.cache.SnappyDiskCache;
import co.pritanex.interloco.data.network.SaveVideoIntentService;
import co.pritanex.interloco.ui.mediaplayer.MomentVideoPlayerView;

import com.google.gson.Gson;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Application-wide bindings that no other module provides: the object cache the stores share and
 * the database under it. It completes UiModule and ApiModule in the root graph, and lists the
 * classes that inject themselves from that graph.
 */
@dagger.Module(
        injects = {
                MomentVideoPlayerView.class,
                SaveVideoIntentService.class
        },
        complete = false,
        library = true
)
public class AppModule {

    private final Application mApplication;

    public AppModule(Application application) {
        mApplication = application;
    }

    @Provides @Singleton
    DB providesSnappyDb() {
        try {
            return DBFactory.open(mApplication);
        } catch (SnappydbException e) {
            throw new IllegalStateException("Cannot open the cache database", e);
        }
    }

    /**
     * One cache for all stores; each store keeps its keys under its own prefix.
     */
    @Provides @Singleton
    ObjectCache providesObjectCache(SnappyDiskCache diskCache, Gson gson) {
        return new ObjectCache(diskCache, gson);
    }
}
