/*
 * Holds the details of a moment to create and is sent as the body of MomentService.createMoment.
 * The second constructor keeps the ask, term and transcription of an existing bundle while taking
 * new thumbnail and video URLs. The getters expose each field, and hasAskId reports whether an ask
 * is attached.
 */
package co.pritanex.interloco.network.api.model;

import android.support.annotation.Nullable;
import android.text.TextUtils;

public class MomentCreationBundle {

    private String askId; // Not required.
    private String termId;
    private String thumbnailUrl;
    private String videoUrl;
    private String transcription;

    /**
     * transcription may be null, and none of the arguments is checked here.
     */
    public MomentCreationBundle(String askId,
                                String termId,
                                String thumbnailUrl,
                                String videoUrl,
                                @Nullable String transcription) {

        this.askId = askId;
        this.termId = termId;
        this.thumbnailUrl = thumbnailUrl;
        this.videoUrl = videoUrl;
        this.transcription = transcription;
    }

    /**
     * This copies askId, termId and transcription from bundle and takes both URLs from the
     * arguments. bundle must be non-null.
     */
    public MomentCreationBundle(MomentCreationBundle bundle,
                                String thumbnailUrl,
                                String videoUrl) {

        this(bundle.askId,
                bundle.termId,
                thumbnailUrl,
                videoUrl,
                bundle.transcription);
    }

    public String getTermId() {
        return termId;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getTranscription() {
        return transcription;
    }

    public String getAskId() {
        return askId;
    }

    /**
     * This is true only when askId is neither null nor empty, so null or an empty string gives
     * false and a1 gives true.
     */
    public boolean hasAskId() {
        return !TextUtils.isEmpty(askId);
    }

}
