/*
 * Lays out a trim box of a shadow view between two fixed-width handles and turns handle drags into
 * changes of its own margins and width. onTouchEvent picks a side on press, and drag moves that
 * edge within the minimum and total widths, derives the new in or out point from
 * pixelPerMicrosecond and notifies the listeners. Callers must set pixelPerMicrosecond, totalWidth
 * and margin-based layout params before drags do anything; setInPoint and setOutPoint only store
 * values and move nothing.
 */
package com.meicam.edit.timelineeditor;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * 试剪片段：缩略图条上带左右句柄的选取框，宽度 = (出点 - 入点) × 每微秒像素 + 两个句柄宽。
 * 拖左句柄改入点，拖右句柄改出点；片段不短于 7 秒（时间线更短时不短于整条），也不超出总宽。
 * 拖动时告诉编辑器遮罩的宽度（22 左侧为左边距，24 右侧为右边距）和入点/出点监听者，松手时 isDragEnd 为 true。
 */
public class NvsTimelineTimeSpan extends RelativeLayout {
    private static final int DRAG_LEFT = 22;
    private static final int DRAG_RIGHT = 24;
    private static final long MIN_DURATION = 7 * 1000000L;

    public interface OnTrimChangeListener {
        void onchange(int dragDirection, int dx);
    }

    public interface OnTrimInChangeListener {
        void onChange(long timeStamp, boolean isDragEnd);
    }

    public interface OnTrimOutChangeListener {
        void onChange(long timeStamp, boolean isDragEnd);
    }

    private final int handleWidth;
    private final View shadowView;
    private long inPoint;
    private long outPoint;
    private double pixelPerMicrosecond;
    private int totalWidth;
    private boolean hasSelected;
    private int dragDirection;
    private float lastRawX;
    private OnTrimChangeListener trimChangeListener;
    private OnTrimInChangeListener trimInChangeListener;
    private OnTrimOutChangeListener trimOutChangeListener;

    public NvsTimelineTimeSpan(Context context) {
        super(context);
        // Ten density-independent pixels rounded to whole pixels: at density 3, 10 × 3 + 0.5 =
        // 30.5 gives 30.
        handleWidth = (int) (10 * getResources().getDisplayMetrics().density + 0.5f);
        shadowView = new View(context);
        shadowView.setBackgroundColor(0x40FFFFFF);
        LayoutParams shadowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        shadowParams.setMargins(handleWidth, 0, handleWidth, 0);
        addView(shadowView, shadowParams);
        addHandle(context, ALIGN_PARENT_LEFT);
        addHandle(context, ALIGN_PARENT_RIGHT);
    }

    private void addHandle(Context context, int alignRule) {
        View handle = new View(context);
        handle.setBackgroundColor(0xFFFFB300);
        LayoutParams params = new LayoutParams(handleWidth, LayoutParams.MATCH_PARENT);
        params.addRule(alignRule);
        addView(handle, params);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 句柄两倍宽内算按住句柄，便于手指拖动
                float x = event.getX();
                dragDirection = x <= handleWidth * 2 ? DRAG_LEFT : (x >= getWidth() - handleWidth * 2 ? DRAG_RIGHT : 0);
                lastRawX = event.getRawX();
                // Returning false for a press between the handles lets that gesture go elsewhere,
                // so this view gets no move or up events for it.
                return dragDirection != 0;
            case MotionEvent.ACTION_MOVE:
                drag((int) (event.getRawX() - lastRawX), false);
                lastRawX = event.getRawX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release or cancel resends the current edge with a zero delta so listeners get
                // the final point with isDragEnd true; dragDirection is then cleared so stray
                // moves do nothing.
                drag(0, true);
                dragDirection = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void drag(int dx, boolean isDragEnd) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // No side, no scale yet, or params without margins make the drag a no-op, and the scale
        // check also keeps the divisions below away from zero.
        if (dragDirection == 0 || pixelPerMicrosecond <= 0 || !(params instanceof MarginLayoutParams)) {
            return;
        }
        MarginLayoutParams lp = (MarginLayoutParams) params;
        // The minimum box width is the smaller of seven seconds in pixels and the current inner
        // width, plus both handles. At 0.0001 px/µs with 30 px handles, seven seconds is 700 px,
        // so an 800 px box may shrink to 760, while a 400 px box (340 inner) must stay at 400.
        int minWidth = (int) Math.min(Math.floor(MIN_DURATION * pixelPerMicrosecond + 0.5), lp.width - handleWidth * 2) + handleWidth * 2;
        int left = lp.leftMargin;
        int right = lp.leftMargin + lp.width;
        if (dragDirection == DRAG_LEFT) {
            // The left edge stays at or right of zero and at least minWidth before the right edge;
            // the in point is that edge in pixels divided by the scale, rounded half up.
            left = Math.max(0, Math.min(left + dx, right - minWidth));
            inPoint = (long) Math.floor(left / pixelPerMicrosecond + 0.5);
        } else {
            // The right edge is capped at totalWidth, so totalWidth must be set first, and is kept
            // at least minWidth after the left edge; the out point subtracts both handle widths
            // before converting back to microseconds.
            right = Math.min(totalWidth, Math.max(right + dx, left + minWidth));
            outPoint = (long) Math.floor((right - handleWidth * 2) / pixelPerMicrosecond + 0.5);
        }
        lp.leftMargin = left;
        lp.width = right - left;
        // rightMargin is recomputed from totalWidth so that the left margin, width and right
        // margin always add up to it.
        lp.rightMargin = totalWidth - right;
        setLayoutParams(lp);
        if (dragDirection == DRAG_LEFT) {
            if (trimChangeListener != null) {
                trimChangeListener.onchange(DRAG_LEFT, left);
            }
            if (trimInChangeListener != null) {
                trimInChangeListener.onChange(inPoint, isDragEnd);
            }
        } else {
            if (trimChangeListener != null) {
                trimChangeListener.onchange(DRAG_RIGHT, totalWidth - right);
            }
            if (trimOutChangeListener != null) {
                trimOutChangeListener.onChange(outPoint, isDragEnd);
            }
        }
    }

    public void setOnChangeListener(OnTrimChangeListener listener) {
        this.trimChangeListener = listener;
    }

    /**
     * Since the in and out listener interfaces share one method shape, a lambda would match both
     * overloads; callers pass an instance typed as the interface they mean.
     */
    public void setOnChangeListener(OnTrimInChangeListener listener) {
        this.trimInChangeListener = listener;
    }

    public void setOnChangeListener(OnTrimOutChangeListener listener) {
        this.trimOutChangeListener = listener;
    }

    public long getInPoint() {
        return inPoint;
    }

    public void setInPoint(long inPoint) {
        this.inPoint = inPoint;
    }

    public long getOutPoint() {
        return outPoint;
    }

    public void setOutPoint(long outPoint) {
        this.outPoint = outPoint;
    }

    public void setPixelPerMicrosecond(double pixelPerMicrosecond) {
        this.pixelPerMicrosecond = pixelPerMicrosecond;
    }

    public int getHandleWidth() {
        return handleWidth;
    }

    /** 句柄加可选区域的总宽，右句柄拖不出这个宽度。 */
    public void setTotalWidth(int totalWidth) {
        this.totalWidth = totalWidth;
    }

    public boolean isHasSelected() {
        return hasSelected;
    }

    public void setHasSelected(boolean hasSelected) {
        this.hasSelected = hasSelected;
    }

    public View getTimeSpanshadowView() {
        return shadowView;
    }
}
