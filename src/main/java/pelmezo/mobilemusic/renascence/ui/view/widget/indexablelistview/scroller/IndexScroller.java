/*
 * Draws and handles a vertical letter bar along the right edge of a ListView whose adapter
 * implements Indexer. The owning view forwards size changes to onSizeChanged, drawing to draw, and
 * touches to onTouchEvent. The bar rectangle set in onSizeChanged is shared by drawing and hit
 * testing, so it must be set before either works. A down inside the bar sets mTouching. Each down
 * or move then maps y to a section, scrolls the list there and invalidates, so draw shows the
 * highlighted letter and a centred preview square.
 */
package pelmezo.mobilemusic.renascence.ui.view.widget.indexablelistview.scroller;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * The letter bar along the right edge of an IndexableListView. Touching or dragging on it jumps
 * the list to the touched section; the touched letter is drawn in the select colour and shown
 * large in the middle of the list while the finger is down.
 */
public class IndexScroller {

    private final ListView mListView;
    private final float mDensity;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPreviewPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBarRect = new RectF();
    private final RectF mPreviewRect = new RectF();
    private int mSelectTextColor = 0xFFE91E63;
    /**
     * Stays -1 until the first jump and keeps its value after release; mTouching alone decides
     * whether the highlight and preview appear.
     */
    private int mCurrentSection = -1;
    private boolean mTouching;

    public IndexScroller(ListView listView) {
        mListView = listView;
        mDensity = listView.getResources().getDisplayMetrics().density;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(11 * mDensity);
        mPreviewPaint.setColor(0x99000000);
    }

    public void setSelectTextColor(int color) {
        mSelectTextColor = color;
    }

    private Object[] sections() {
        ListAdapter adapter = mListView.getAdapter();
        // Gives null when the adapter is missing or is not an Indexer, which makes both draw and
        // jumpTo do nothing.
        return adapter instanceof Indexer ? ((Indexer) adapter).getSections() : null;
    }

    public void onSizeChanged(int w, int h) {
        float barWidth = 20 * mDensity;
        float margin = 4 * mDensity;
        // The bar is 20dp wide at the right edge, with 4dp margins top and bottom. At density 2 in
        // a 480x800 view it spans x 440 to 480 and y 8 to 792.
        mBarRect.set(w - barWidth, margin, w, h - margin);
    }

    public void draw(Canvas canvas) {
        Object[] sections = sections();
        if (sections == null || sections.length == 0) {
            return;
        }
        // Each letter gets an equal slice of the bar height; 784px over 26 sections gives about
        // 30.2px per letter.
        float step = mBarRect.height() / sections.length;
        for (int i = 0; i < sections.length; i++) {
            mTextPaint.setColor(i == mCurrentSection && mTouching ? mSelectTextColor : 0xFF999999);
            // Ascent is negative, so subtracting half of descent plus ascent lowers the baseline
            // until the glyph's middle sits at the slice's middle.
            float y = mBarRect.top + step * i + step / 2 - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
            canvas.drawText(String.valueOf(sections[i]), mBarRect.centerX(), y, mTextPaint);
        }
        if (mTouching && mCurrentSection >= 0) {
            float size = 64 * mDensity;
            float cx = mListView.getWidth() / 2f;
            float cy = mListView.getHeight() / 2f;
            mPreviewRect.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
            canvas.drawRoundRect(mPreviewRect, 6 * mDensity, 6 * mDensity, mPreviewPaint);
            // The 11dp bar size is saved and restored around the 32dp preview letter, so the next
            // draw's bar letters keep their size.
            float textSize = mTextPaint.getTextSize();
            mTextPaint.setTextSize(32 * mDensity);
            mTextPaint.setColor(mSelectTextColor);
            canvas.drawText(String.valueOf(sections[mCurrentSection]), cx,
                    cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
            mTextPaint.setTextSize(textSize);
        }
    }

    /**
     * Returns true when the event belongs to the bar.
     */
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down outside the bar returns false so the list scrolls normally; only a down
                // inside the bar starts a bar drag.
                if (!mBarRect.contains(ev.getX(), ev.getY())) {
                    return false;
                }
                mTouching = true;
                jumpTo(ev.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mTouching) {
                    jumpTo(ev.getY());
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mTouching) {
                    mTouching = false;
                    mListView.invalidate();
                    return true;
                }
                return false;
            default:
                // Other actions, such as extra pointers, are claimed only while a bar drag is
                // running.
                return mTouching;
        }
    }

    private void jumpTo(float y) {
        Object[] sections = sections();
        if (sections == null || sections.length == 0) {
            return;
        }
        // Divides the offset from the top by the slice height. With top 8 and slice 30.2, y=100
        // gives 92/30.2 = section 3. Positions above or below the bar give out-of-range values
        // that the next line clamps to the first or last letter.
        int section = (int) ((y - mBarRect.top) / (mBarRect.height() / sections.length));
        section = Math.max(0, Math.min(sections.length - 1, section));
        mCurrentSection = section;
        // The cast holds because sections() returned non-null, which it does only for an Indexer
        // adapter.
        Indexer indexer = (Indexer) mListView.getAdapter();
        mListView.setSelection(indexer.getPositionForSection(section));
        mListView.invalidate();
    }
}
