/*
 * Declares the reaction controls the reaction presenter updates: nice and what counts and toggles,
 * share loading, and the share chooser.
 */
package co.pritanex.interloco.ui.moment;

import co.pritanex.interloco.ui.mvp.view.MvpView;

public interface MomentReactionMvpView extends MvpView {

    void setNiceCount(int niceCount);

    void setWhatCount(int whatCount);

    void setNiceChecked(boolean isNice);

    void setWhatChecked(boolean isWhat);

    void showShareLoading(boolean show);

    void showShareChooser(String url);
}
