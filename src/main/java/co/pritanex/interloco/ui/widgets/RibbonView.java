/*
 * Linear layout whose white RibbonShape background can be recolored by rank. It must be created
 * with attributes, since no other constructor exists. init builds the drawable, gives its paint a
 * shadow layer, and installs it as the background. setColorAccordingToPosition picks one of four
 * leaderboard colors and redraws.
 */
package co.pritanex.interloco.ui.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import co.pritanex.interloco.R;
import co.pritanex.interloco.utils.GraphicsUtils;

// Draws its background as a ribbon shape with a drop shadow from the paint's shadow layer.
public class RibbonView extends LinearLayout {

    /**
     * Kept so later color changes can reach the paint of the installed background.
     */
    private ShapeDrawable mRibbonDrawable;

    public RibbonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // shadow layers are only drawn with a software layer
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mRibbonDrawable = new ShapeDrawable(new RibbonShape());
        mRibbonDrawable.getPaint().setAntiAlias(true);
        mRibbonDrawable.getPaint().setColor(Color.WHITE);
        // The offset is given in dp and converted to pixels so the shadow drop looks the same
        // across screen densities. The 8.0f blur radius below is passed in raw pixels.
        float shadowDy = GraphicsUtils.convertDpToPx(context, 8);

        mRibbonDrawable.getPaint().setShadowLayer(8.0f, 0, shadowDy,
                context.getResources().getColor(R.color.cardview_shadow_start_color));
        setBackground(mRibbonDrawable);
    }

    private void setRibbonBackgroundColor(int ribbonBackgroundColor) {
        mRibbonDrawable.getPaint().setColor(ribbonBackgroundColor);
        // Changing the paint does not notify the drawable, so a redraw is requested explicitly.
        mRibbonDrawable.invalidateSelf();
    }

    /**
     * Zero-based rank: 0, 1 and 2 get the first, second and third colors. Every other value,
     * including negatives, gets leaderboard_other.
     */
    public void setColorAccordingToPosition(int position) {
        Resources resources = getContext().getResources();
        int color;

        switch (position) {
            case 0:
                color = resources.getColor(R.color.leaderboard_first);
                break;
            case 1:
                color = resources.getColor(R.color.leaderboard_second);
                break;
            case 2:
                color = resources.getColor(R.color.leaderboard_third);
                break;
            default:
                color = resources.getColor(R.color.leaderboard_other);
                break;
        }
        setRibbonBackgroundColor(color);
    }
}
