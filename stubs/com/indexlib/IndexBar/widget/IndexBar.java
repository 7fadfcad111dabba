package com.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.indexlib.suspension.ISuspensionInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the indexlib library (not served here): a vertical bar of index letters beside a
 * list. Touching a letter scrolls the list (through its LinearLayoutManager) to the first item of
 * the data whose tag is that letter, and marks the letter. While a finger is on the bar it sends
 * message 1 to the handler, and message 0 when the finger leaves.
 * The three setters keep the one-letter names its callers use: a(boolean) (only the letters in
 * the data, or all), a(LinearLayoutManager) and a(List) (the data).
 */
public class IndexBar extends View {

    private static final String[] ALL_INDEXES = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final List<String> mIndexes = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mNeedRealIndex;
    private LinearLayoutManager mLayoutManager;
    private List<? extends ISuspensionInterface> mSourceDatas;
    private Handler mHandler;
    private int mSelected = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                context.getResources().getDisplayMetrics()));
        buildIndexes();
    }

    /** True: only the letters that the data holds; false: the whole alphabet and "#". */
    public IndexBar a(boolean needRealIndex) {
        mNeedRealIndex = needRealIndex;
        buildIndexes();
        return this;
    }

    public IndexBar a(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    /** The data whose tags the letters lead to, in the list's order. */
    public IndexBar a(List<? extends ISuspensionInterface> datas) {
        mSourceDatas = datas;
        buildIndexes();
        return this;
    }

    /** The handler that is told when a finger is on the bar (1) and when it leaves (0). */
    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    /** Marks the letter at this place of the bar. */
    public void setCurrentSelected(int index) {
        mSelected = index;
        invalidate();
    }

    /** Marks this letter (none when the bar does not show it). */
    public void setCurrentSelected(String tag) {
        setCurrentSelected(mIndexes.indexOf(tag));
    }

    private void buildIndexes() {
        mIndexes.clear();
        if (mNeedRealIndex && mSourceDatas != null) {
            for (ISuspensionInterface item : mSourceDatas) {
                String tag = item.getSuspensionTag();
                if (tag != null && !mIndexes.contains(tag)) {
                    mIndexes.add(tag);
                }
            }
        } else {
            for (String index : ALL_INDEXES) {
                mIndexes.add(index);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIndexes.isEmpty()) {
            return;
        }
        int top = getPaddingTop();
        float cell = (getHeight() - top - getPaddingBottom()) / (float) mIndexes.size();
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        for (int i = 0; i < mIndexes.size(); i++) {
            mPaint.setColor(i == mSelected ? Color.BLACK : Color.GRAY);
            mPaint.setFakeBoldText(i == mSelected);
            float baseline = top + cell * i + (cell - metrics.bottom - metrics.top) / 2f;
            canvas.drawText(mIndexes.get(i), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                sendMessage(1);
                scrollToIndex(indexAt(event.getY()));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                sendMessage(0);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int indexAt(float y) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (mIndexes.isEmpty() || height <= 0) {
            return -1;
        }
        int index = (int) ((y - getPaddingTop()) / height * mIndexes.size());
        return Math.max(0, Math.min(mIndexes.size() - 1, index));
    }

    private void scrollToIndex(int index) {
        if (index < 0 || index == mSelected) {
            return;
        }
        setCurrentSelected(index);
        if (mLayoutManager == null || mSourceDatas == null) {
            return;
        }
        String tag = mIndexes.get(index);
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (tag.equals(mSourceDatas.get(i).getSuspensionTag())) {
                mLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    private void sendMessage(int what) {
        if (mHandler != null) {
            mHandler.sendEmptyMessage(what);
        }
    }
}
