/*
 * Adds a Context getter to the Mosby MVP view contract.
 */
package co.pritanex.interloco.ui.mvp.view;

import android.content.Context;

public interface MvpView extends com.hannesdorfmann.mosby.mvp.MvpView {
    Context getContext();
}
