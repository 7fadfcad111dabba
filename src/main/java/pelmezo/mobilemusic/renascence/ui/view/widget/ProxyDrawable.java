/*
 * Draws a fixed-length bar centred under the tab strip's indicator, reading the indicator's
 * position by reflection on every draw. The constructor fixes the bar at 2 dp high. draw asks
 * indicatorCenter for the middle and draws nothing while it is −1. Alpha and colour filter both go
 * to the single paint.
 */
package pelmezo.mobilemusic.renascence.ui.view.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.reflect.Field;

/**
 * Background for a tab layout's tab strip (the tab layout's child 0) that draws the selected-tab
 * indicator at a fixed length: a short rounded bar of the given colour at the bottom of the strip,
 * centred under the strip's own indicator position (which follows the pager while it slides).
 * The strip's own indicator is expected to have a height of 0.
 */
public class ProxyDrawable extends Drawable {

    private final View mView;
    private final int mLength;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mHeight;

    /**
     * @param view   the tab strip this drawable is set on
     * @param length the indicator length in pixels
     * @param color  the indicator colour
     */
    public ProxyDrawable(View view, int length, int color) {
        mView = view;
        mLength = length;
        mPaint.setColor(color);
        // The height is 2 dp in pixels; at density 3 the bar is 6 px high with corners of 3 px
        // radius.
        mHeight = 2 * view.getResources().getDisplayMetrics().density;
    }

    @Override
    public void draw(Canvas canvas) {
        float center = indicatorCenter();
        if (center < 0) {
            return;
        }
        int bottom = mView.getHeight();
        // Worked example: a center of 300, a length of 40 and a strip height of 100 at density 3
        // give a rect from 280 to 320 across and 94 to 100 down.
        mRect.set(center - mLength / 2f, bottom - mHeight, center + mLength / 2f, bottom);
        canvas.drawRoundRect(mRect, mHeight / 2, mHeight / 2, mPaint);
    }

    /**
     * The middle of the strip's animated indicator, which support library 28 keeps in the private
     * fields indicatorLeft and indicatorRight of the tab strip; -1 while there is none.
     */
    private float indicatorCenter() {
        try {
            // getDeclaredField searches only the strip's runtime class, not its superclasses. A
            // missing field therefore yields −1 and no bar.
            Field left = mView.getClass().getDeclaredField("indicatorLeft");
            Field right = mView.getClass().getDeclaredField("indicatorRight");
            left.setAccessible(true);
            right.setAccessible(true);
            int l = left.getInt(mView);
            int r = right.getInt(mView);
            // An indicator with a negative left or with zero or negative width counts as none.
            return l >= 0 && r > l ? (l + r) / 2f : -1;
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return -1;
        }
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
