package co.pritanex.interloco.data.store;

import co.pritanex.interloco.data.model.DinoPreset;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Carries List<DinoPreset> as a runtime type for the presets cache.
 */
class DinoStore$1 extends TypeToken<List<DinoPreset>> {
}
