/*
 * Collapses a view to zero height when a list scrolls down past its first item, and expands it
 * back to full height once the list returns to the top. onScrollStateChanged records the scroll
 * state that onScroll reads. lastFirstVisibleItem and isVisible carry state between scroll
 * callbacks, so each animation runs only on a real change.
 */
package co.pritanex.interloco.ui.common.listener;

import android.view.View;
import android.widget.AbsListView;

import com.jorgecastilloprz.expandablepanel.anim.HeightAnimation;

public class HideScrollListener implements AbsListView.OnScrollListener {

    private int lastFirstVisibleItem = 0;
    private boolean isVisible = true;

    private int scrollState;
    private View view;
    private int viewHeight;

    public HideScrollListener(View view, int viewHeight) {
        this.view = view;
        this.viewHeight = viewHeight;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        this.scrollState = scrollState;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int
            totalItemCount) {

        if (totalItemCount == 0) {
            return;
        }

        // At rest on the first row, a hidden view is brought back even if the row index did not
        // change.
        if (scrollState == SCROLL_STATE_IDLE && firstVisibleItem == 0 && !isVisible) {
            expandOrCollapse(true);
        } else if (firstVisibleItem != lastFirstVisibleItem && scrollState != SCROLL_STATE_TOUCH_SCROLL) {
            if (firstVisibleItem > lastFirstVisibleItem && isVisible) {
                expandOrCollapse(false);
            } else if (firstVisibleItem < lastFirstVisibleItem && firstVisibleItem == 0 && !isVisible) {
                expandOrCollapse(true);
            }
            lastFirstVisibleItem = firstVisibleItem;
        }
    }

    /**
     * Expand or collapse panel
     */
    private void expandOrCollapse(boolean isShow) {
        int startHeight = isShow ? 0 : viewHeight;
        int finalHeight = isShow ? viewHeight : 0;

        // Cancels any height animation still running so the new one starts from startHeight.
        view.clearAnimation();
        HeightAnimation heightAnimation = new HeightAnimation(view, startHeight, finalHeight);
        heightAnimation.setDuration(300);
        view.startAnimation(heightAnimation);

        isVisible = isShow;
    }
}
