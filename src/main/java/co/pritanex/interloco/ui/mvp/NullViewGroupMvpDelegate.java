package co.pritanex.interloco.ui.mvp;

import co.pritanex.interloco.ui.mvp.view.MvpView;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.delegate.ViewGroupMvpDelegate;

/**
 * A ViewGroupMvpDelegate that does nothing when the view is attached or detached.
 */
public class NullViewGroupMvpDelegate<V extends MvpView, P extends MvpPresenter<V>>
        implements ViewGroupMvpDelegate<V, P> {

    public NullViewGroupMvpDelegate() {
    }

    /**
     * Both callbacks are empty, so attaching to or detaching from the window never changes
     * presenter state.
     */
    @Override
    public void onAttachedToWindow() {
    }

    @Override
    public void onDetachedFromWindow() {
    }
}
