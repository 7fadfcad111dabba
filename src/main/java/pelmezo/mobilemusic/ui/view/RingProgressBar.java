/*
 * Stores max and progress, asks for a redraw on every change, and derives the arc's sweep from the
 * two values in onDraw.
 */
package pelmezo.mobilemusic.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Circular playback progress drawn around a ring's play button: a faint full circle with an arc
 * over it that grows clockwise from the top as progress moves towards max.
 */
public class RingProgressBar extends View {

    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mMax = 100;
    private int mProgress;

    public RingProgressBar(Context context) {
        this(context, null);
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stroke is 2dp in pixels; at density 3 both rings are 6px thick.
        float stroke = 2 * getResources().getDisplayMetrics().density;
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeWidth(stroke);
        mBackPaint.setColor(0x33999999);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(0xFFE91E63);
    }

    public int getMax() {
        return mMax;
    }

    public void setMax(int max) {
        mMax = max;
        postInvalidate();
    }

    /**
     * May be called from a player thread; the redraw is posted to the UI thread.
     */
    public void setProgress(int progress) {
        mProgress = progress;
        postInvalidate();
    }

    public void setRingProgressColor(int color) {
        mProgressPaint.setColor(color);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke width inside the padding, so the stroke's outer
        // edge stays inside the view and is not clipped.
        float half = mBackPaint.getStrokeWidth() / 2;
        mOval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawOval(mOval, mBackPaint);
        // A max of zero or less draws only the background circle, which also avoids dividing by
        // zero; a progress above max is capped and fills the whole circle.
        if (mMax > 0 && mProgress > 0) {
            // For example, progress 25 with max 100 gives a sweep of 360 × 25 / 100 = 90 degrees.
            float sweep = 360f * Math.min(mProgress, mMax) / mMax;
            // An angle of -90 starts the arc at 12 o'clock, and a positive sweep runs clockwise.
            canvas.drawArc(mOval, -90, sweep, false, mProgressPaint);
        }
    }
}
