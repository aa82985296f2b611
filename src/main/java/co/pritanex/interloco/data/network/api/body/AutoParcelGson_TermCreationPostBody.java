/*
 * Holds an immutable term creation body with required title and contentLang and optional
 * collectionIds, built through its Builder; unlike the other two bodies with builders, it has no
 * Parcel support. The Builder records the two required setters in a BitSet, build() reports
 * missing ones, and the constructor then rejects null values.
 */
package co.pritanex.interloco.data.network.api.body;

import java.util.BitSet;

final class AutoParcelGson_TermCreationPostBody extends TermCreationPostBody {
	private final String title;
	private final String contentLang;
	private final String collectionIds;

	private AutoParcelGson_TermCreationPostBody(
			String title,
			String contentLang,
			String collectionIds) {
		// title is checked before contentLang, so when both are null the exception names title.
		if (title == null) {
			throw new NullPointerException("Null title");
		}
		this.title = title;
		if (contentLang == null) {
			throw new NullPointerException("Null contentLang");
		}
		this.contentLang = contentLang;
		this.collectionIds = collectionIds;
	}

	@Override
	public String title() {
		return title;
	}

	@Override
	public String contentLang() {
		return contentLang;
	}

	@Override
	public String collectionIds() {
		return collectionIds;
	}

	@Override
	public String toString() {
		return "TermCreationPostBody{title=" + title + ", contentLang=" + contentLang + ", collectionIds="
				+ collectionIds + "}";
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof TermCreationPostBody)) {
			return false;
		}
		TermCreationPostBody that = (TermCreationPostBody) o;
		// title and contentLang are never null, so equals is called on them directly;
		// collectionIds matches when both are null or equal.
		return title.equals(that.title())
				&& contentLang.equals(that.contentLang())
				&& (collectionIds == null ? that.collectionIds() == null : collectionIds.equals(that.collectionIds()));
	}

	@Override
	public int hashCode() {
		// Starts at 1000003, mixes in title then contentLang, multiplying by 1000003 after each; a
		// null collectionIds contributes 0.
		int h = 1;
		h *= 1000003;
		h = (h ^ title.hashCode()) * 1000003;
		h = (h ^ contentLang.hashCode()) * 1000003;
		return h ^ (collectionIds == null ? 0 : collectionIds.hashCode());
	}

	static final class Builder extends TermCreationPostBody.Builder {
		/**
		 * Bit 0 marks title() and bit 1 marks contentLang(); collectionIds sets no bit.
		 */
		private final BitSet set$ = new BitSet();
		private String collectionIds;
		private String contentLang;
		private String title;

		Builder() {
		}

		Builder(TermCreationPostBody source) {
			title(source.title());
			contentLang(source.contentLang());
			collectionIds(source.collectionIds());
		}

		@Override
		public TermCreationPostBody.Builder title(String title) {
			this.title = title;
			set$.set(0);
			return this;
		}

		@Override
		public TermCreationPostBody.Builder contentLang(String contentLang) {
			this.contentLang = contentLang;
			set$.set(1);
			return this;
		}

		@Override
		public TermCreationPostBody.Builder collectionIds(String collectionIds) {
			this.collectionIds = collectionIds;
			return this;
		}

		@Override
		public TermCreationPostBody build() {
			// With only title set, bit 1 is clear and the message is "Missing required properties:
			// contentLang".
			if (set$.cardinality() < 2) {
				String[] propertyNames = {"title", "contentLang"};
				StringBuilder missing = new StringBuilder();
				for (int i = 0; i < 2; i++) {
					if (!set$.get(i)) {
						missing.append(' ').append(propertyNames[i]);
					}
				}
				throw new IllegalStateException("Missing required properties:" + missing);
			}
			TermCreationPostBody result = new AutoParcelGson_TermCreationPostBody(
					title,
					contentLang,
					collectionIds);
			return result;
		}
	}
}
