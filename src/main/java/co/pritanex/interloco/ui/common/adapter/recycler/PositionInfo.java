package co.pritanex.interloco.ui.common.adapter.recycler;

/**
 * Where a bound item sits in its adapter.
 */
public class PositionInfo {
    private final int mPosition;

    public PositionInfo(int position, boolean isFirst, boolean isLast) {
        mPosition = position;
    }

    public int getPosition() {
        return mPosition;
    }
}
