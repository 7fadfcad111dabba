/*
 * Draws a label bitmap carrying the current progress text, such as "40%", that moves along with
 * the SeekBar's progress, either above or below the track. The constructor reads the styled
 * attributes, decodes the bitmap and pads the bar so the track leaves room for it. Each onDraw
 * recomputes the text and its baseline through getTextLocation, then places the bitmap at an x
 * offset proportional to progress. Touch input moves the bar only when the scrollTouch attribute
 * is true; otherwise the bar only displays progress.
 */
package pelmezo.mobilemusic.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.zendarel.lib_ring.R;

public class MyDownProgressBar extends SeekBar {
    private static final int ORIENTATION_TOP = 1;// 显示在滚动条上面
    private static final int ORIENTATION_BOTTOM = 2;// 显示在滚动条下面
    /**
     * mTextBaseLineY is measured from the top of the label bitmap and recomputed on every draw.
     */
    private float mTextWidth, mTextBaseLineY;
    private int mTextColor;
    private float mTextSize;
    private float mBgWidth, mBgHeight;
    private String mText;
    private Paint mPaint;
    private int mTextOrientation;
    private Bitmap mBackgroundBitmap;
    private String mTextUnit = "%";
    /**
     * Subtracted from the baseline, so a positive value raises the text.
     */
    private float mTextOffSetY = 0;
    private boolean mScrollTouch = false;

    public MyDownProgressBar(Context context) {
        this(context, null);
    }

    public MyDownProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化
     */
    public MyDownProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.myDownProgressBar, defStyle, 0);
        mTextColor = ta.getColor(R.styleable.myDownProgressBar_thumbTextColor,
                0xFFFF0000);
        mTextSize = ta.getDimension(
                R.styleable.myDownProgressBar_thumbTextSize, 15);
        int backgroudResourceId = ta.getResourceId(
                R.styleable.myDownProgressBar_thumbTextBackground,
                R.drawable.ring_tone_label);
        mBackgroundBitmap = BitmapFactory.decodeResource(getResources(),
                backgroudResourceId);
        mBgWidth = mBackgroundBitmap.getWidth();
        mBgHeight = mBackgroundBitmap.getHeight();
        mTextOrientation = ta.getInt(
                R.styleable.myDownProgressBar_thumbTextOrientation,
                ORIENTATION_TOP);
        mScrollTouch = ta.getBoolean(R.styleable.myDownProgressBar_scrollTouch, false);
        mTextUnit = ta.getString(R.styleable.myDownProgressBar_thumbTextUnit);
        if (TextUtils.isEmpty(mTextUnit)) {
            mTextUnit = "%";// 默认是%,可以修改成其他,如果不需要单位,可以改成""
        }
        mTextOffSetY = ta.getFloat(
                R.styleable.myDownProgressBar_thumbTextOffSetY, 0);
        ta.recycle();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);// 去除锯齿
        mPaint.setColor(mTextColor);
        mPaint.setTextSize(mTextSize);
        // The side padding of half the bitmap width lets the label stay inside the view at 0 and
        // at max, and the bitmap height plus 5 px reserves a band above or below the track. For
        // example, a 60×30 bitmap in top mode gives 30 px of padding on each side and 35 px on
        // top.
        if (mTextOrientation == ORIENTATION_TOP) {
            // 为背景图留出顶部空间
            this.setPadding((int) Math.ceil(mBgWidth) / 2,
                    (int) Math.ceil(mBgHeight) + 5,
                    (int) Math.ceil(mBgWidth) / 2, 0);
        } else {
            this.setPadding((int) Math.ceil(mBgWidth) / 2, 0,
                    (int) Math.ceil(mBgWidth) / 2,
                    (int) Math.ceil(mBgHeight) + 5);
        }
    }

    /**
     * 绘制背景图和进度文字
     */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        getTextLocation();
        int drawableWidth = this.getProgressDrawable().getBounds().width();
        // The product and division are done in int arithmetic before conversion to float. With a
        // 300 px track, progress 40 and max 100, dx is 12000 / 100 = 120. A max of 0 throws
        // ArithmeticException.
        float dx = drawableWidth * getProgress() / getMax();// 移动的位移
        float dy = 0;
        if (mTextOrientation == ORIENTATION_BOTTOM) {// 当显示在滚动条下面的时候
            // In bottom mode the label is shifted down by its own height plus 10 px.
            dy = mBgHeight + 10;
        }
        // Centres the text horizontally inside the bitmap.
        float textStartX = (mBgWidth - mTextWidth) / 2;
        float mDrawTextStart = dx + textStartX;
        // By precedence, 0.16 * mBgHeight / 2 equals 0.08 * mBgHeight. With a 50 px bitmap, this
        // adds 4 and then subtracts 10, for a net shift of 6 px upward.
        float mDrawTextBaseLineY = (float) (mTextBaseLineY + dy + 0.16
                * mBgHeight / 2 - 10);
        canvas.drawBitmap(mBackgroundBitmap, dx, dy, mPaint);
        canvas.drawText(mText, mDrawTextStart, mDrawTextBaseLineY, mPaint);
    }

    /**
     * 计算进度文字、宽度及基线位置
     */
    private void getTextLocation() {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        mText = getProgress() + mTextUnit;
        mTextWidth = mPaint.measureText(mText);
        // The two terms together put the text's vertical centre on the bitmap's centre. With
        // bgHeight 40, ascent -14 and descent 4, they give 16 + 9 = 25, so the glyphs span 11 to
        // 29 and are centred on 20.
        float textBaseYToCenter = mBgHeight / 2 - fm.descent;
        float centerToBaseLineY = (fm.descent - fm.ascent) / 2;
        mTextBaseLineY = textBaseYToCenter + centerToBaseLineY - mTextOffSetY;
    }

    /**
     * 仅在允许滑动时响应触摸
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When mScrollTouch is true the event is passed to SeekBar, which updates progress, and
        // the bar is redrawn. Otherwise the event is not consumed.
        if (mScrollTouch) {
            super.onTouchEvent(event);
            invalidate();
        }
        return mScrollTouch;
    }

    /**
     * 设置文字颜色
     *
     * @param txColor
     */
    public void setTextColor(int txColor) {
        mTextColor = txColor;
        // Only the paint changes here; the new colour appears at the next redraw.
        if (mPaint != null) {
            mPaint.setColor(mTextColor);
        }
    }
}
