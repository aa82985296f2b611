/*
 * Holds one immutable Moment whose required strings are checked for null once, in the private
 * constructor, and both ways in reach that constructor: Builder.build() after it checks that the
 * three required setters were called, and the Parcel constructor that CREATOR uses to read back
 * what writeToParcel wrote. equals and hashCode cover all nine properties, and toBuilder copies
 * them into a Builder so an edited copy can be built.
 */
package co.pritanex.interloco.data.network.api.model;

import android.os.Parcel;

import java.util.BitSet;

/**
 * Immutable Moment value. id, videoUrl and thumbnailUrl are required and never null; creator and
 * transcription may be null. The counts have no range check.
 */
final class AutoParcelGson_Moment extends Moment {

  private final String id;
  private final String videoUrl;
  private final String thumbnailUrl;
  private final Avatar creator;
  private final String transcription;
  private final int viewCount;
  private final int niceCount;
  private final int commentCount;
  private final int whatCount;

  /**
   * Private, so a value comes only from Builder.build() or from a Parcel; the null checks run in
   * field order, so with id and videoUrl both null the message names id.
   */
  private AutoParcelGson_Moment(
      String id,
      String videoUrl,
      String thumbnailUrl,
      Avatar creator,
      String transcription,
      int viewCount,
      int niceCount,
      int commentCount,
      int whatCount) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (videoUrl == null) {
      throw new NullPointerException("Null videoUrl");
    }
    this.videoUrl = videoUrl;
    if (thumbnailUrl == null) {
      throw new NullPointerException("Null thumbnailUrl");
    }
    this.thumbnailUrl = thumbnailUrl;
    this.creator = creator;
    this.transcription = transcription;
    this.viewCount = viewCount;
    this.niceCount = niceCount;
    this.commentCount = commentCount;
    this.whatCount = whatCount;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getVideoUrl() {
    return videoUrl;
  }

  @Override
  public String getThumbnailUrl() {
    return thumbnailUrl;
  }

  @Override
  public Avatar getCreator() {
    return creator;
  }

  @Override
  public String getTranscription() {
    return transcription;
  }

  @Override
  public int getViewCount() {
    return viewCount;
  }

  @Override
  public int getNiceCount() {
    return niceCount;
  }

  @Override
  public int getCommentCount() {
    return commentCount;
  }

  @Override
  public int getWhatCount() {
    return whatCount;
  }

  @Override
  public String toString() {
    // A null creator or transcription prints as the word null, and a non-null creator prints
    // through its own toString.
    return "Moment{"
        + "id=" + id + ", "
        + "videoUrl=" + videoUrl + ", "
        + "thumbnailUrl=" + thumbnailUrl + ", "
        + "creator=" + creator + ", "
        + "transcription=" + transcription + ", "
        + "viewCount=" + viewCount + ", "
        + "niceCount=" + niceCount + ", "
        + "commentCount=" + commentCount + ", "
        + "whatCount=" + whatCount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Moment, not only this class, and reads the other side through its getters;
    // creator and transcription compare null-safely, while the required strings need no check
    // because they are never null here.
    if (o instanceof Moment) {
      Moment that = (Moment) o;
      return (this.id.equals(that.getId()))
           && (this.videoUrl.equals(that.getVideoUrl()))
           && (this.thumbnailUrl.equals(that.getThumbnailUrl()))
           && ((this.creator == null) ? (that.getCreator() == null) : this.creator.equals(that.getCreator()))
           && ((this.transcription == null) ? (that.getTranscription() == null) : this.transcription.equals(that.getTranscription()))
           && (this.viewCount == that.getViewCount())
           && (this.niceCount == that.getNiceCount())
           && (this.commentCount == that.getCommentCount())
           && (this.whatCount == that.getWhatCount());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in the order equals compares them, each step multiplying by 1000003 with
    // silent int overflow and then XORing in the next value; whatCount comes last, so two moments
    // that differ only by whatCount 0 versus 1 have hashes that differ only in the lowest bit.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.videoUrl.hashCode();
    h *= 1000003;
    h ^= this.thumbnailUrl.hashCode();
    h *= 1000003;
    h ^= (creator == null) ? 0 : this.creator.hashCode();
    h *= 1000003;
    h ^= (transcription == null) ? 0 : this.transcription.hashCode();
    h *= 1000003;
    h ^= this.viewCount;
    h *= 1000003;
    h ^= this.niceCount;
    h *= 1000003;
    h ^= this.commentCount;
    h *= 1000003;
    h ^= this.whatCount;
    return h;
  }

  private static final ClassLoader CL = AutoParcelGson_Moment.class.getClassLoader();

  /**
   * Reads the values in the order writeToParcel writes them. The Integer casts auto-unbox.
   */
  private AutoParcelGson_Moment(Parcel in) {
    // The counts were written as boxed ints, so these casts never unbox null; a null id, videoUrl
    // or thumbnailUrl in the parcel still fails in the main constructor with NullPointerException.
    this(
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (Avatar) in.readValue(CL),
        (String) in.readValue(CL),
        (Integer) in.readValue(CL),
        (Integer) in.readValue(CL),
        (Integer) in.readValue(CL),
        (Integer) in.readValue(CL));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Order must match the Parcel constructor exactly; a new property has to go in at the same
    // place in both.
    dest.writeValue(id);
    dest.writeValue(videoUrl);
    dest.writeValue(thumbnailUrl);
    dest.writeValue(creator);
    dest.writeValue(transcription);
    dest.writeValue(viewCount);
    dest.writeValue(niceCount);
    dest.writeValue(commentCount);
    dest.writeValue(whatCount);
  }

  /**
   * Android finds this public static field to rebuild instances from a Parcel.
   */
  public static final Creator<AutoParcelGson_Moment> CREATOR = new Creator<AutoParcelGson_Moment>() {
    @Override
    public AutoParcelGson_Moment createFromParcel(Parcel in) {
      return new AutoParcelGson_Moment(in);
    }

    @Override
    public AutoParcelGson_Moment[] newArray(int size) {
      return new AutoParcelGson_Moment[size];
    }
  };

  @Override
  public Moment.Builder toBuilder() {
    // The copy starts with all three required bits set, so build() succeeds on it unless a
    // required property is later set to null.
    return new Builder(this);
  }

  static final class Builder extends Moment.Builder {
    private String id;
    private String videoUrl;
    private String thumbnailUrl;
    private Avatar creator;
    private String transcription;
    private int viewCount;
    private int niceCount;
    private int commentCount;
    private int whatCount;
    /**
     * Bit i records that the i-th required property (id, videoUrl, thumbnailUrl) was set. The other
     * properties are not tracked and stay at 0 or null when unset.
     */
    private final BitSet set$ = new BitSet();

    Builder() {
    }

    /**
     * Goes through the setters rather than the fields so that the required bits are marked.
     */
    Builder(Moment source) {
      id(source.getId());
      videoUrl(source.getVideoUrl());
      thumbnailUrl(source.getThumbnailUrl());
      creator(source.getCreator());
      transcription(source.getTranscription());
      viewCount(source.getViewCount());
      niceCount(source.getNiceCount());
      commentCount(source.getCommentCount());
      whatCount(source.getWhatCount());
    }

    @Override
    public Moment.Builder id(String id) {
      this.id = id;
      // Marks id as given even when it is null; the null then reaches the constructor, so build()
      // throws NullPointerException rather than IllegalStateException.
      set$.set(0);
      return this;
    }

    @Override
    public Moment.Builder videoUrl(String videoUrl) {
      this.videoUrl = videoUrl;
      set$.set(1);
      return this;
    }

    @Override
    public Moment.Builder thumbnailUrl(String thumbnailUrl) {
      this.thumbnailUrl = thumbnailUrl;
      set$.set(2);
      return this;
    }

    @Override
    public Moment.Builder creator(Avatar creator) {
      this.creator = creator;
      return this;
    }

    @Override
    public Moment.Builder transcription(String transcription) {
      this.transcription = transcription;
      return this;
    }

    @Override
    public Moment.Builder viewCount(int viewCount) {
      this.viewCount = viewCount;
      return this;
    }

    @Override
    public Moment.Builder niceCount(int niceCount) {
      this.niceCount = niceCount;
      return this;
    }

    @Override
    public Moment.Builder commentCount(int commentCount) {
      this.commentCount = commentCount;
      return this;
    }

    @Override
    public Moment.Builder whatCount(int whatCount) {
      this.whatCount = whatCount;
      return this;
    }

    @Override
    public Moment build() {
      // With only id set, cardinality is 1, the loop finds bits 1 and 2 clear, and the message
      // reads "Missing required properties: videoUrl thumbnailUrl"; each name gets a leading
      // space, which also separates the first one from the colon.
      if (set$.cardinality() < 3) {
        String[] propertyNames = {"id", "videoUrl", "thumbnailUrl"};
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < 3; i++) {
          if (!set$.get(i)) {
            missing.append(' ').append(propertyNames[i]);
          }
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      Moment result = new AutoParcelGson_Moment(
          id,
          videoUrl,
          thumbnailUrl,
          creator,
          transcription,
          viewCount,
          niceCount,
          commentCount,
          whatCount);
      return result;
    }
  }

}
