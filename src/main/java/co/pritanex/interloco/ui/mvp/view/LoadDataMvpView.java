package co.pritanex.interloco.ui.mvp.view;

import android.support.annotation.StringRes;

/**
 * A view that loads data
 */
public interface LoadDataMvpView extends MvpView {

    /**
     * Shows/hides a loading view
     *
     * @param isLoading Set loading true/false.
     */
    void showLoading(boolean isLoading);

    /**
     * Shows an error message
     *
     * @param messageId Message to show.
     */
    void showError(@StringRes int messageId);

    /**
     * Shows an error message
     *
     * @param message Message to show.
     */
    void showError(String message);
}
