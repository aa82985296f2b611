/*
 * View contract for paged content that shows or hides previous and next indicators and reports
 * indicator clicks to the listener set through the setter.
 */
package co.pritanex.interloco.ui.mvp.view;

public interface PagerMvpView extends MvpView {

    void showPreviousIndicator(boolean isVisible);

    void showNextIndicator(boolean isVisible);

    void setOnIndicatorClickedListener(OnIndicatorClickedListener listener);

    interface OnIndicatorClickedListener {

        void onNext();

        void onPrevious();
    }
}
