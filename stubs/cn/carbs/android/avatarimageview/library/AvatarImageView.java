package cn.carbs.android.avatarimageview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the AvatarImageView library (not served here): a round avatar that shows either
 * an image (set as on any ImageView) or, after {@link #setTextAndColor}, a text such as initials
 * in white on a disc of the given colour.
 */
public class AvatarImageView extends ImageView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClip = new Path();
    private String mText;
    private int mBackgroundColor;
    private boolean mShowText;

    public AvatarImageView(Context context) {
        this(context, null);
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Shows the text on a disc of the colour, in place of any image. */
    public void setTextAndColor(String text, int color) {
        mText = text;
        mBackgroundColor = color;
        setImageDrawable(null);
        mShowText = true;
        invalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        mShowText = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        if (mShowText) {
            mPaint.setColor(mBackgroundColor);
            canvas.drawCircle(cx, cy, radius, mPaint);
            if (mText != null) {
                mPaint.setColor(Color.WHITE);
                mPaint.setTextSize(radius * 0.8f);
                Paint.FontMetrics metrics = mPaint.getFontMetrics();
                canvas.drawText(mText, cx, cy - (metrics.bottom + metrics.top) / 2f, mPaint);
            }
            return;
        }
        mClip.reset();
        mClip.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
