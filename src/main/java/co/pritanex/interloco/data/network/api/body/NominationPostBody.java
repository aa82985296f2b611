/*
 * Declares the nomination post body as an abstract Parcelable value with four string fields and a
 * Builder in which only termId is required. Two convenience overloads turn collections into
 * comma-separated strings before calling the abstract setters.
 */
package co.pritanex.interloco.data.network.api.body;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * POST body for nominations.
 */
@AutoParcelGson
public abstract class NominationPostBody implements Parcelable {

	public abstract String termId();

	public abstract String how();
	public abstract String userId();
	public abstract String share();

	@AutoParcelGson.Builder
	public static abstract class Builder {

		public abstract Builder termId(String q);
		public abstract Builder how(String query);
		public abstract Builder userId(String query);
		public abstract Builder share(String query);

		/**
		 * Collects each avatar's getId() in iteration order and joins them with commas into the
		 * userId string; a null collection throws at users.size().
		 */
		public Builder userId(Collection<Avatar> users) {
			List<String> userIds = new ArrayList<>(users.size());
			for (Avatar user : users) userIds.add(user.getId());
			return userId(StringUtils.join(userIds, ","));
		}

		/**
		 * Joins the share channels with commas and passes the result to share(String).
		 */
		public Builder share(Collection<String> shareChannels) {
			return share(StringUtils.join(shareChannels, ","));
		}

		public abstract NominationPostBody build();
	}

	public static Builder builder() {
		return new AutoParcelGson_NominationPostBody.Builder();
	}
}
