/*
 * Holds an immutable nomination post body in which termId is required and how, userId and share
 * are optional, and carries it across Android parcels and a builder. The Builder marks termId in a
 * BitSet and build() fails when it was never called; the constructor separately rejects a null
 * termId. Parcel reads and writes use the same four-field order.
 */
package co.pritanex.interloco.data.network.api.body;

import android.os.Parcel;

import java.util.BitSet;

final class AutoParcelGson_NominationPostBody extends NominationPostBody {
	/**
	 * Rebuilds instances from a Parcel through the private Parcel constructor, so the null check
	 * on termId also applies to unparcelled data.
	 */
	public static final Creator<AutoParcelGson_NominationPostBody> CREATOR = new Creator<AutoParcelGson_NominationPostBody>() {
		@Override
		public AutoParcelGson_NominationPostBody createFromParcel(Parcel in) {
			return new AutoParcelGson_NominationPostBody(in);
		}

		@Override
		public AutoParcelGson_NominationPostBody[] newArray(int size) {
			return new AutoParcelGson_NominationPostBody[size];
		}
	};
	private static final ClassLoader CL = AutoParcelGson_NominationPostBody.class.getClassLoader();
	private final String termId;
	private final String how;
	private final String userId;
	private final String share;

	private AutoParcelGson_NominationPostBody(
			String termId,
			String how,
			String userId,
			String share) {
		// Only termId is checked; the other three fields may be null.
		if (termId == null) {
			throw new NullPointerException("Null termId");
		}
		this.termId = termId;
		this.how = how;
		this.userId = userId;
		this.share = share;
	}

	@Override
	public String termId() {
		return termId;
	}

	@Override
	public String how() {
		return how;
	}

	@Override
	public String userId() {
		return userId;
	}

	@Override
	public String share() {
		return share;
	}

	@Override
	public String toString() {
		return "NominationPostBody{termId=" + termId + ", how=" + how + ", userId=" + userId + ", share=" + share + "}";
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof NominationPostBody)) {
			return false;
		}
		NominationPostBody that = (NominationPostBody) o;
		// termId is never null, so equals is called on it directly; each optional field matches
		// when both are null or equal, and any NominationPostBody can compare equal.
		return termId.equals(that.termId())
				&& (how == null ? that.how() == null : how.equals(that.how()))
				&& (userId == null ? that.userId() == null : userId.equals(that.userId()))
				&& (share == null ? that.share() == null : share.equals(that.share()));
	}

	@Override
	public int hashCode() {
		// Same multiply-by-1000003 and XOR scheme over termId, how, userId and share in that
		// order; a null field contributes 0.
		int h = 1;
		h *= 1000003;
		h = (h ^ termId.hashCode()) * 1000003;
		h = (h ^ (how == null ? 0 : how.hashCode())) * 1000003;
		h = (h ^ (userId == null ? 0 : userId.hashCode())) * 1000003;
		return h ^ (share == null ? 0 : share.hashCode());
	}

	private AutoParcelGson_NominationPostBody(Parcel in) {
		// Reads termId, how, userId and share in exactly the order writeToParcel writes them.
		this(
				(String) in.readValue(CL),
				(String) in.readValue(CL),
				(String) in.readValue(CL),
				(String) in.readValue(CL));
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(termId());
		dest.writeValue(how());
		dest.writeValue(userId());
		dest.writeValue(share());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	static final class Builder extends NominationPostBody.Builder {
		/**
		 * Only bit 0 is used, set by termId(); how, userId and share need no call before build().
		 */
		private final BitSet set$ = new BitSet();
		private String how;
		private String share;
		private String termId;
		private String userId;

		Builder() {
		}

		Builder(NominationPostBody source) {
			termId(source.termId());
			how(source.how());
			userId(source.userId());
			share(source.share());
		}

		@Override
		public NominationPostBody.Builder termId(String termId) {
			this.termId = termId;
			set$.set(0);
			return this;
		}

		@Override
		public NominationPostBody.Builder how(String how) {
			this.how = how;
			return this;
		}

		@Override
		public NominationPostBody.Builder userId(String userId) {
			this.userId = userId;
			return this;
		}

		@Override
		public NominationPostBody.Builder share(String share) {
			this.share = share;
			return this;
		}

		@Override
		public NominationPostBody build() {
			// If termId() was never called, the message is "Missing required properties: termId";
			// termId(null) passes here, but the constructor then throws NullPointerException.
			if (set$.cardinality() < 1) {
				String[] propertyNames = {"termId"};
				StringBuilder missing = new StringBuilder();
				for (int i = 0; i < 1; i++) {
					if (!set$.get(i)) {
						missing.append(' ').append(propertyNames[i]);
					}
				}
				throw new IllegalStateException("Missing required properties:" + missing);
			}
			NominationPostBody result = new AutoParcelGson_NominationPostBody(
					termId,
					how,
					userId,
					share);
			return result;
		}
	}
}
