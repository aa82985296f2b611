package co.pritanex.interloco.data.store;

import co.pritanex.interloco.data.model.AvatarModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Carries List<AvatarModel> as a runtime type for the followers cache.
 */
class AskStore$1 extends TypeToken<List<AvatarModel>> {
}
