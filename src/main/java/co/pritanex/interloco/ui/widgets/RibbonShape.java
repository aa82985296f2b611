/*
 * Shape for a ribbon background. onResize rebuilds one path covering the whole bounds with a
 * shallow V notch in the bottom edge, and draw fills that path with the given paint.
 */
package co.pritanex.interloco.ui.widgets;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

public class RibbonShape extends Shape {

    Path mRibbonPath = new Path();
    RectF mRectF = new RectF();

    @Override
    public void draw(Canvas canvas, Paint paint) {
        canvas.drawPath(mRibbonPath, paint);
    }

    @Override
    protected void onResize(float width, float height) {
        super.onResize(width, height);
        mRectF.set(0, 0, width, height);
        mRibbonPath.reset();
        float middle = mRectF.centerX();
        // The triangle runs from the bottom centre, 5% of the height above the edge, to both
        // bottom corners. It winds opposite to the clockwise rectangle added below, so under the
        // default winding fill the two cancel and the notch stays transparent. Example: at a
        // height of 100 the notch tip is at y = 95.
        mRibbonPath.moveTo(middle, mRectF.height() - (mRectF.height() * 0.05f));
        mRibbonPath.lineTo(0, mRectF.height());
        mRibbonPath.lineTo(mRectF.width(), mRectF.height());
        mRibbonPath.close();
        mRibbonPath.addRect(mRectF, Path.Direction.CW);
    }
}
