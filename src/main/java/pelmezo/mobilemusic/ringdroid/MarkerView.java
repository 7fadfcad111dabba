/*
 * Acts as a draggable start or end handle over a waveform. It turns its own touch, focus and key
 * input into MarkerListener calls and leaves all moving and redrawing of the selection to the
 * listener. Touch positions are passed as screen x. Held D-pad left or right reports a speed that
 * grows with the repeat count and resets on any key up. Every onDraw ends by calling markerDraw.
 */
package pelmezo.mobilemusic.ringdroid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 波形上的选区起止标记（拖动把手）。触摸、方向键和焦点都交给 MarkerListener；
 * 触摸位置用屏幕坐标（getRawX），因为标记本身会随拖动移动。
 * 没有设图片时画一个实心圆；setAlpha(int) 同样作用于它。
 */
public class MarkerView extends ImageView {

    public interface MarkerListener {
        void markerTouchStart(MarkerView marker, float x);

        void markerTouchMove(MarkerView marker, float x);

        void markerTouchEnd(MarkerView marker);

        void markerFocus(MarkerView marker);

        /** velocity：按住方向键时逐次加快的移动像素。 */
        void markerLeft(MarkerView marker, int velocity);

        void markerRight(MarkerView marker, int velocity);

        void markerEnter(MarkerView marker);

        void markerKeyUp();

        void markerDraw();
    }

    /**
     * Null until setListener is called; without a listener, touches go to ImageView's own handling
     * and arrow keys are not handled here.
     */
    private MarkerListener listener;
    /**
     * Counts onKeyDown calls, including auto-repeats, since the last key up; it drives the
     * velocity.
     */
    private int keyRepeats;
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MarkerView(Context context) {
        this(context, null);
    }

    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Focusable, so D-pad keys can reach this view and focus changes can report markerFocus.
        setFocusable(true);
        handlePaint.setColor(0xFFE91E63);
    }

    public void setListener(MarkerListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        // getAction is compared unmasked, so pointer down and pointer up actions fall into default
        // and are ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                requestFocus();
                listener.markerTouchStart(this, event.getRawX());
                break;
            case MotionEvent.ACTION_MOVE:
                listener.markerTouchMove(this, event.getRawX());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.markerTouchEnd(this);
                break;
            default:
                break;
        }
        // Returns true for every action once a listener is set, so the rest of the gesture keeps
        // coming to this view.
        return true;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (gainFocus && listener != null) {
            listener.markerFocus(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() == null) {
            // The circle follows setImageAlpha by reading the image alpha on each draw.
            handlePaint.setAlpha(getImageAlpha());
            // The radius is half the smaller side so the circle fits a non-square view; a 40x60
            // view gives radius 20.
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, handlePaint);
        }
        if (listener != null) {
            listener.markerDraw();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        keyRepeats++;
        // Integer division comes before the square root. Repeat 1 gives sqrt(1) = 1, repeat 6
        // gives sqrt(4) = 2 and repeat 16 gives sqrt(9) = 3, so speed grows slowly while the key
        // is held.
        int velocity = (int) Math.sqrt(1 + keyRepeats / 2);
        if (listener != null) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                listener.markerLeft(this, velocity);
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                listener.markerRight(this, velocity);
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                listener.markerEnter(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Any key's release resets the speed, and markerKeyUp fires for every key, not only the
        // arrows.
        keyRepeats = 0;
        if (listener != null) {
            listener.markerKeyUp();
        }
        return super.onKeyUp(keyCode, event);
    }
}
