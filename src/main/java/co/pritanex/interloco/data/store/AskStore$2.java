package co.pritanex.interloco.data.store;

import co.pritanex.interloco.data.model.CommentModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Carries List<CommentModel> as a runtime type for the comments cache.
 */
class AskStore$2 extends TypeToken<List<CommentModel>> {
}
