/*
 * Declares the screen operations the moment player presenter drives: play icon, thumbnail, closed
 * captions, moment details and download progress. It also exposes the texture surface and window
 * that the video player needs.
 */
package co.pritanex.interloco.ui.moment;

import android.view.Window;

import co.pritanex.interloco.ui.mediaplayer.CropVideoTextureView;
import co.pritanex.interloco.ui.mvp.view.ProgressLoadDataMvpView;

public interface MomentPlayerMvpView extends ProgressLoadDataMvpView {

    void showPlayIcon(boolean show);

    void setThumbnail(String url);

    void showClosedCaptionButton(boolean show);

    void displayClosedCaptionText(String transcriptionText);

    void hideClosedCaptionText();

    boolean isUserVisible();

    CropVideoTextureView getTextureView();

    void showMomentDetails(boolean show);

    void setViewCount(int numViews);

    void setPostedAt(CharSequence relativePostedAt);

    void setCommentCount(int numComments);

    void reset();

    Window getWindow();

    void showDownloadProgress(boolean show);
}
