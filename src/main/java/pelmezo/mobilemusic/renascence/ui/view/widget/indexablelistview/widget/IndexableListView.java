/*
 * Wires an IndexScroller into a ListView by forwarding size changes, drawing and touches to it.
 * The bar is drawn and given touches only while mIndexEnabled is set through setFastScrollEnabled.
 * Touches the bar claims are consumed before the list sees them; all others fall through to normal
 * list handling.
 */
package pelmezo.mobilemusic.renascence.ui.view.widget.indexablelistview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import pelmezo.mobilemusic.renascence.ui.view.widget.indexablelistview.scroller.IndexScroller;

/**
 * ListView with a letter index bar on its right edge, shown once fast scroll is enabled. The
 * adapter supplies the letters and their rows through
 * {@link pelmezo.mobilemusic.renascence.ui.view.widget.indexablelistview.scroller.Indexer}.
 */
public class IndexableListView extends ListView {

    private IndexScroller mScroller;
    private boolean mIndexEnabled;

    public IndexableListView(Context context) {
        this(context, null);
    }

    public IndexableListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public IndexableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors chain to this one, so the scroller always exists before
        // onSizeChanged, draw or touch handling use it without null checks.
        mScroller = new IndexScroller(this);
    }

    /**
     * Shows this list's own index bar in place of the platform's fast-scroll thumb.
     */
    @Override
    public void setFastScrollEnabled(boolean enabled) {
        // The flag only gates the bar; invalidate redraws at once so the bar appears or disappears
        // immediately.
        mIndexEnabled = enabled;
        invalidate();
    }

    /** The colour of the touched letter. */
    public void setSelectTextColor(int color) {
        mScroller.setSelectTextColor(color);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mScroller.onSizeChanged(w, h);
    }

    @Override
    public void draw(Canvas canvas) {
        // The bar is drawn after the list content so it sits over the rows.
        super.draw(canvas);
        if (mIndexEnabled) {
            mScroller.draw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting a down inside the bar takes the gesture from child rows; the rest of the
        // gesture then arrives through onTouchEvent below.
        if (mIndexEnabled && mScroller.onTouchEvent(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Events the bar claims never reach ListView scrolling, so dragging on the bar does not
        // also scroll or fling the list.
        if (mIndexEnabled && mScroller.onTouchEvent(ev)) {
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
