/*
 * Keeps two pixel positions set by the editor and draws them as a band over a full-width track;
 * the drawing does not depend on which position is larger.
 */
package pelmezo.mobilemusic.ui.view.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Bar under the waveform of the ring editor that marks the chosen range: a thin track across the
 * whole width and a thicker band between the start and end positions (x in pixels, as the editor
 * places its start and end markers).
 */
public class RangSeekBar extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mStartPos;
    private int mEndPos;

    public RangSeekBar(Context context) {
        this(context, null);
    }

    public RangSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTrackPaint.setColor(0xFFDDDDDD);
        mRangePaint.setColor(0xFFE91E63);
    }

    /**
     * Neither setter requests a redraw, so the caller must invalidate after moving the positions.
     */
    public void setStartPos(int startPos) {
        mStartPos = startPos;
    }

    public void setEndPos(int endPos) {
        mEndPos = endPos;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        // The track is 1dp thick but never thinner than 1px, and the band drawn below is four
        // times that thickness.
        float track = Math.max(1f, getResources().getDisplayMetrics().density);
        canvas.drawRect(0, centerY - track / 2, getWidth(), centerY + track / 2, mTrackPaint);
        // The range is ordered and clipped to the view: start 500 and end 120 on a 400px-wide view
        // give left 120 and right 400.
        int left = Math.max(0, Math.min(mStartPos, mEndPos));
        int right = Math.min(getWidth(), Math.max(mStartPos, mEndPos));
        // An empty or fully clipped range draws only the track.
        if (right > left) {
            canvas.drawRect(left, centerY - track * 2, right, centerY + track * 2, mRangePaint);
        }
    }
}
