package co.pritanex.interloco.data.store;

import co.pritanex.interloco.data.cache.ObjectCache;
import co.pritanex.interloco.data.model.DinoPreset;
import co.pritanex.interloco.network.api.DinoService;

import com.google.gson.reflect.TypeToken;

import rx.Observable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DinoStore extends Store{
    private final DinoService dinoService;

    @Inject
    public DinoStore(ObjectCache cache, DinoService dinoAPIService) {
        // The "dino" name and the cache are handed to Store.
        super("dino", cache);
        dinoService = dinoAPIService;
    }

    public Observable<List<DinoPreset>> presets() {
        // No id or page is involved, so one "presets" key serves every caller. 0 is passed where
        // the paged stores pass skip. The TypeToken carries List<DinoPreset> as a runtime type for
        // the presets cache.
        return this.staleWhileRevalidate("presets", this.dinoService.presets(), 0, new TypeToken<List<DinoPreset>>() {});
    }
}
