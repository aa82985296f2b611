package co.pritanex.interloco.ui.common.adapter.recycler;

/**
 * Where a bound item sits in its adapter: its position and whether it is the first or last row.
 */
public class PositionInfo {
    private final int mPosition;
    private final boolean mIsFirst;
    private final boolean mIsLast;

    public PositionInfo(int position, boolean isFirst, boolean isLast) {
        mPosition = position;
        mIsFirst = isFirst;
        mIsLast = isLast;
    }

    public int getPosition() {
        return mPosition;
    }
}
