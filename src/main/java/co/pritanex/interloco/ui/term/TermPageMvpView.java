/*
 * View contract that TermPagePresenter drives: setting the follow toggle, showing a list of
 * moments, and taking a listener for moment clicks.
 */
package co.pritanex.interloco.ui.term;

import co.pritanex.interloco.data.model.MomentModel;
import co.pritanex.interloco.ui.mvp.view.MvpView;

import java.util.List;

public interface TermPageMvpView extends MvpView {
    void setFollowChecked(boolean isChecked);
    void renderMoments(List<MomentModel> moments);
    void setOnMomentClickedListener(OnMomentClickedListener onMomentClickedListener);

    interface OnMomentClickedListener {
        void onClick(MomentModel momentModel, int position);
    }
}
