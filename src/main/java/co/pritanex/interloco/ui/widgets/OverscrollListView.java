package co.pritanex.interloco.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that tells a listener when the user pulls or flings past its top.
 */
public class OverscrollListView extends ListView {

    private OverscrollListener mListener;

    public interface OverscrollListener {
        void onOverscrolledTop();
    }

    public OverscrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OverscrollListener listener) {
        mListener = listener;
    }

    /**
     * The list calls this when a scroll reaches one of its ends; a negative deltaY is the top.
     * It may come several times for one pull.
     */
    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY,
                                   boolean isTouchEvent) {
        if (deltaY < 0 && mListener != null) {
            mListener.onOverscrolledTop();
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent);
    }
}
