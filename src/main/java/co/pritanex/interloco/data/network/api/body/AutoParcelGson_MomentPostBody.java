/*
 * Holds an immutable moment post body with seven string fields, three of them required, and moves
 * it through Android parcels and a step-by-step builder. The Builder records in a BitSet which
 * required setters were called, build() rejects missing ones, and the private constructor then
 * rejects nulls in termId, thumbnailUrl and videoUrl. writeToParcel and the Parcel constructor
 * must handle fields in the same order, because values are read back by position. equals and
 * hashCode treat the four optional fields as null-safe and compare against any MomentPostBody
 * through its accessors.
 */
package co.pritanex.interloco.data.network.api.body;

import android.os.Parcel;

import java.util.BitSet;

final class AutoParcelGson_MomentPostBody extends MomentPostBody {
	/**
	 * Android uses this CREATOR to rebuild instances from a Parcel; createFromParcel goes through
	 * the private Parcel constructor, so the same null checks apply to unparcelled data.
	 */
	public static final Creator<AutoParcelGson_MomentPostBody> CREATOR = new Creator<AutoParcelGson_MomentPostBody>() {
		@Override
		public AutoParcelGson_MomentPostBody createFromParcel(Parcel in) {
			return new AutoParcelGson_MomentPostBody(in);
		}

		@Override
		public AutoParcelGson_MomentPostBody[] newArray(int size) {
			return new AutoParcelGson_MomentPostBody[size];
		}
	};
	/**
	 * Class loader passed to every readValue call when unparcelling.
	 */
	private static final ClassLoader CL = AutoParcelGson_MomentPostBody.class.getClassLoader();
	private final String termId;
	private final String thumbnailUrl;
	private final String videoUrl;
	private final String how;
	private final String transcription;
	private final String nominator;
	private final String collectionIds;

	/**
	 * Throws NullPointerException naming the first null among termId, thumbnailUrl and videoUrl;
	 * how, transcription, nominator and collectionIds may be null.
	 */
	private AutoParcelGson_MomentPostBody(
			String termId,
			String thumbnailUrl,
			String videoUrl,
			String how,
			String transcription,
			String nominator,
			String collectionIds) {
		if (termId == null) {
			throw new NullPointerException("Null termId");
		}
		this.termId = termId;
		if (thumbnailUrl == null) {
			throw new NullPointerException("Null thumbnailUrl");
		}
		this.thumbnailUrl = thumbnailUrl;
		if (videoUrl == null) {
			throw new NullPointerException("Null videoUrl");
		}
		this.videoUrl = videoUrl;
		this.how = how;
		this.transcription = transcription;
		this.nominator = nominator;
		this.collectionIds = collectionIds;
	}

	@Override
	public String termId() {
		return termId;
	}

	@Override
	public String thumbnailUrl() {
		return thumbnailUrl;
	}

	@Override
	public String videoUrl() {
		return videoUrl;
	}

	@Override
	public String how() {
		return how;
	}

	@Override
	public String transcription() {
		return transcription;
	}

	@Override
	public String nominator() {
		return nominator;
	}

	@Override
	public String collectionIds() {
		return collectionIds;
	}

	@Override
	public String toString() {
		return "MomentPostBody{termId=" + termId + ", thumbnailUrl=" + thumbnailUrl + ", videoUrl=" + videoUrl
				+ ", how=" + how + ", transcription=" + transcription + ", nominator=" + nominator
				+ ", collectionIds=" + collectionIds + "}";
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof MomentPostBody)) {
			return false;
		}
		MomentPostBody that = (MomentPostBody) o;
		// Required fields cannot be null here, so they call equals directly; each optional field
		// matches when both sides are null or equal.
		return termId.equals(that.termId())
				&& thumbnailUrl.equals(that.thumbnailUrl())
				&& videoUrl.equals(that.videoUrl())
				&& (how == null ? that.how() == null : how.equals(that.how()))
				&& (transcription == null ? that.transcription() == null : transcription.equals(that.transcription()))
				&& (nominator == null ? that.nominator() == null : nominator.equals(that.nominator()))
				&& (collectionIds == null ? that.collectionIds() == null : collectionIds.equals(that.collectionIds()));
	}

	@Override
	public int hashCode() {
		// Each field is XORed in and the running value multiplied by 1000003, with int overflow
		// wrapping; a null optional field contributes 0. Before termId is mixed in, h is 1 *
		// 1000003 = 1000003.
		int h = 1;
		h *= 1000003;
		h = (h ^ termId.hashCode()) * 1000003;
		h = (h ^ thumbnailUrl.hashCode()) * 1000003;
		h = (h ^ videoUrl.hashCode()) * 1000003;
		h = (h ^ (how == null ? 0 : how.hashCode())) * 1000003;
		h = (h ^ (transcription == null ? 0 : transcription.hashCode())) * 1000003;
		h = (h ^ (nominator == null ? 0 : nominator.hashCode())) * 1000003;
		return h ^ (collectionIds == null ? 0 : collectionIds.hashCode());
	}

	private AutoParcelGson_MomentPostBody(Parcel in) {
		// Reads termId, thumbnailUrl, videoUrl, how, transcription, nominator, collectionIds in
		// the order writeToParcel writes them; a null required value from the parcel makes the
		// main constructor throw.
		this(
				(String) in.readValue(CL),
				(String) in.readValue(CL),
				(String) in.readValue(CL),
				(String) in.readValue(CL),
				(String) in.readValue(CL),
				(String) in.readValue(CL),
				(String) in.readValue(CL));
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Order must match the Parcel constructor, or fields are silently swapped on read.
		dest.writeValue(termId());
		dest.writeValue(thumbnailUrl());
		dest.writeValue(videoUrl());
		dest.writeValue(how());
		dest.writeValue(transcription());
		dest.writeValue(nominator());
		dest.writeValue(collectionIds());
	}

	@Override
	public int describeContents() {
		// Returns 0 because no field holds a file descriptor.
		return 0;
	}

	@Override
	public MomentPostBody.Builder toBuilder() {
		return new Builder(this);
	}

	static final class Builder extends MomentPostBody.Builder {
		/**
		 * Bits 0, 1 and 2 are set when termId, thumbnailUrl and videoUrl are called, even with
		 * null; optional setters set no bit.
		 */
		private final BitSet set$ = new BitSet();
		private String collectionIds;
		private String how;
		private String nominator;
		private String termId;
		private String thumbnailUrl;
		private String transcription;
		private String videoUrl;

		Builder() {
		}

		Builder(MomentPostBody source) {
			// Goes through the setters so the required bits get set, letting a toBuilder() copy
			// build without further calls.
			termId(source.termId());
			thumbnailUrl(source.thumbnailUrl());
			videoUrl(source.videoUrl());
			how(source.how());
			transcription(source.transcription());
			nominator(source.nominator());
			collectionIds(source.collectionIds());
		}

		@Override
		public MomentPostBody.Builder termId(String termId) {
			this.termId = termId;
			set$.set(0);
			return this;
		}

		@Override
		public MomentPostBody.Builder thumbnailUrl(String thumbnailUrl) {
			this.thumbnailUrl = thumbnailUrl;
			set$.set(1);
			return this;
		}

		@Override
		public MomentPostBody.Builder videoUrl(String videoUrl) {
			this.videoUrl = videoUrl;
			set$.set(2);
			return this;
		}

		@Override
		public MomentPostBody.Builder how(String how) {
			this.how = how;
			return this;
		}

		@Override
		public MomentPostBody.Builder transcription(String transcription) {
			this.transcription = transcription;
			return this;
		}

		@Override
		public MomentPostBody.Builder nominator(String nominator) {
			this.nominator = nominator;
			return this;
		}

		@Override
		public MomentPostBody.Builder collectionIds(String collectionIds) {
			this.collectionIds = collectionIds;
			return this;
		}

		@Override
		public MomentPostBody build() {
			// With only termId set, cardinality is 1, bits 1 and 2 are clear, and the message is
			// "Missing required properties: thumbnailUrl videoUrl". A required setter called with
			// null passes this check, but the constructor then throws NullPointerException.
			if (set$.cardinality() < 3) {
				String[] propertyNames = {"termId", "thumbnailUrl", "videoUrl"};
				StringBuilder missing = new StringBuilder();
				for (int i = 0; i < 3; i++) {
					if (!set$.get(i)) {
						missing.append(' ').append(propertyNames[i]);
					}
				}
				throw new IllegalStateException("Missing required properties:" + missing);
			}
			MomentPostBody result = new AutoParcelGson_MomentPostBody(
					termId,
					thumbnailUrl,
					videoUrl,
					how,
					transcription,
					nominator,
					collectionIds);
			return result;
		}
	}
}
