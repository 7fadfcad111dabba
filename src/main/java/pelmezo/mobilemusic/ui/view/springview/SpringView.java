/*
 * Lays out the content to fill the view, the header just above the top and the footer just below
 * the bottom, then reveals them by scrolling the whole view. Touch handling takes over a vertical
 * drag once it passes the touch slop and the content cannot scroll further that way. The drag sets
 * scrollY at half the finger's travel, with negative values for the header and positive for the
 * footer. Release either springs back to zero or settles at the handler view's height and marks
 * that handler running. While a handler is running, no new pull can start until
 * onFinishFreshAndLoad clears it and scrolls back.
 */
package pelmezo.mobilemusic.ui.view.springview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Pull-to-refresh container around one content view (its first child in the layout). Pulling
 * down at the top shows the header, pulling up at the bottom shows the footer; a pull released
 * past the handler's view height starts a refresh or a load-more, held until
 * {@link #onFinishFreshAndLoad()}. In {@link Type#FOLLOW} mode header and footer move with the
 * content.
 */
public class SpringView extends ViewGroup {

    public enum Type {
        FOLLOW
    }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    /**
     * The header or footer: builds its view and follows the pull.
     */
    public interface DragHander {
        /**
         * Returns the view to show; a handler that attaches its view to viewGroup itself may
         * return null, and the last child of viewGroup is taken.
         */
        View getView(LayoutInflater inflater, ViewGroup viewGroup);

        void onPreDrag(View rootView);

        /** dy is how far the view is pulled out, in pixels. */
        void onDropAnim(View rootView, int dy);

        /** upORdown is true when the pull passes the view's height, false when it goes back under. */
        void onLimitDes(View rootView, boolean upORdown);

        void onStartAnim();

        void onFinishAnim();
    }

    /** Pull distance is half the finger's travel. */
    private static final float DAMPING = 0.5f;
    /**
     * Length of each settle or spring-back animation, in milliseconds.
     */
    private static final int ANIM_DURATION = 300;

    /**
     * Animates scrollY for both spring-back and settling; computeScroll applies its values frame
     * by frame.
     */
    private final Scroller mScroller;
    private final int mTouchSlop;
    private Type mType = Type.FOLLOW;
    private OnFreshListener mListener;
    private boolean mEnable = true;
    private View mContentView;
    private DragHander mHeaderHander;
    private DragHander mFooterHander;
    private View mHeader;
    private View mFooter;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    /**
     * Whether the current pull has reached the handler view's height; onLimitDes is called only
     * when this changes.
     */
    private boolean mPastLimit;
    /** The handler whose refresh or load-more is running, or null. */
    private DragHander mRunning;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            // Only the first child present at inflation becomes the content; header and footer
            // views are added later through setHeader and setFooter.
            mContentView = getChildAt(0);
        }
    }

    public void setType(Type type) {
        mType = type;
    }

    public void setListener(OnFreshListener listener) {
        mListener = listener;
    }

    /** false stops all pulling. */
    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public void setHeader(DragHander header) {
        // The previous header view is removed before the new handler supplies its view, so only
        // one header is ever attached.
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeaderHander = header;
        mHeader = attachHandlerView(header);
    }

    public void setFooter(DragHander footer) {
        if (mFooter != null) {
            removeView(mFooter);
        }
        mFooterHander = footer;
        mFooter = attachHandlerView(footer);
    }

    private View attachHandlerView(DragHander hander) {
        // A null header or footer passed here throws on this call.
        View view = hander.getView(LayoutInflater.from(getContext()), this);
        if (view == null) {
            // A null view means the handler attached its view itself, so the most recently added
            // child is taken; a view that already has a parent is not added again.
            view = getChildAt(getChildCount() - 1);
        } else if (view.getParent() == null) {
            addView(view);
        }
        requestLayout();
        return view;
    }

    /**
     * Ends a running refresh or load-more: the header or footer slides back out of sight.
     */
    public void onFinishFreshAndLoad() {
        if (mRunning != null) {
            // mRunning is cleared before onFinishAnim runs, so a new pull can start at once,
            // including one started from within the callback.
            DragHander running = mRunning;
            mRunning = null;
            running.onFinishAnim();
        }
        // During an active drag the scroll is left to the finger; onRelease settles it when the
        // drag ends.
        if (!mDragging) {
            scrollToY(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mContentView) {
                // The content is measured to exactly this view's size, while header and footer get
                // the full width and whatever height they ask for.
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (mContentView != null) {
            mContentView.layout(0, 0, width, height);
        }
        if (mHeader != null) {
            // The header sits entirely above y = 0 and the footer entirely below the bottom edge,
            // so neither shows until scrollY moves away from 0; a scrollY of -120 shows all of a
            // 120px header.
            mHeader.layout(0, -mHeader.getMeasuredHeight(), width, 0);
        }
        if (mFooter != null) {
            mFooter.layout(0, height, width, height + mFooter.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down position is the reference for the slop test in both
                // onInterceptTouchEvent and onTouchEvent, while mLastY tracks the incremental
                // drag.
                mDownY = ev.getY();
                mLastY = mDownY;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // Once a pull qualifies, the gesture is taken from the children and the remaining
                // moves arrive in onTouchEvent.
                if (canPull(dy)) {
                    startDrag(ev.getY());
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private boolean canPull(float dy) {
        // No pull starts while disabled, while a refresh or load-more is running, without content,
        // or within the touch slop of the down point.
        if (!mEnable || mRunning != null || mContentView == null || Math.abs(dy) < mTouchSlop) {
            return false;
        }
        if (dy > 0) {
            // A downward move pulls the header only when the content is already at its top, which
            // is when canScrollVertically(-1) returns false; an upward move needs the content at
            // its bottom.
            return mHeaderHander != null && !mContentView.canScrollVertically(-1);
        }
        return mFooterHander != null && !mContentView.canScrollVertically(1);
    }

    private void startDrag(float y) {
        mDragging = true;
        mPastLimit = false;
        mLastY = y;
        mScroller.forceFinished(true);
        // Stops ancestors such as an outer scroller from taking the gesture while it is pulled.
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down event keeps the rest of the gesture coming here when no child
                // consumed it.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    // Moves that reach here without an intercepted drag, for example when no child
                    // took the down, are still tested and can start a pull directly.
                    if (!canPull(event.getY() - mDownY)) {
                        return true;
                    }
                    startDrag(event.getY());
                }
                onDrag(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                }
                return true;
            default:
                return true;
        }
    }

    private void onDrag(float y) {
        int oldScroll = getScrollY();
        // Finger travel is halved and inverted: moving 100px down lowers scrollY by 50, which
        // reveals 50px more of the header.
        int newScroll = (int) (oldScroll - (y - mLastY) * DAMPING);
        mLastY = y;
        // A pull never crosses over from the header side to the footer side.
        if (oldScroll <= 0 && newScroll > 0 || oldScroll >= 0 && newScroll < 0) {
            // For example, at scrollY -10 a finger moving 40px up would give +10; the pull stops
            // at 0 instead.
            newScroll = 0;
        }
        // onPreDrag runs once, as the view leaves rest; a pull toward a side with no handler
        // returns before scrolling, so nothing moves.
        if (oldScroll == 0 && newScroll != 0) {
            DragHander hander = newScroll < 0 ? mHeaderHander : mFooterHander;
            View view = newScroll < 0 ? mHeader : mFooter;
            if (hander == null) {
                return;
            }
            hander.onPreDrag(view);
        }
        scrollTo(0, newScroll);
        DragHander hander = newScroll < 0 ? mHeaderHander : newScroll > 0 ? mFooterHander : null;
        View view = newScroll < 0 ? mHeader : mFooter;
        if (hander != null && view != null) {
            int distance = Math.abs(newScroll);
            hander.onDropAnim(view, distance);
            // Reached exactly at the view's height: with a 120px footer, a scrollY of 120 counts
            // as past.
            boolean past = distance >= view.getHeight();
            if (past != mPastLimit) {
                mPastLimit = past;
                hander.onLimitDes(view, past);
            }
        }
    }

    private void onRelease() {
        int scroll = getScrollY();
        DragHander hander = scroll < 0 ? mHeaderHander : scroll > 0 ? mFooterHander : null;
        View view = scroll < 0 ? mHeader : mFooter;
        // A release short of the view's height springs back and starts nothing.
        if (hander == null || view == null || Math.abs(scroll) < view.getHeight()) {
            scrollToY(0);
            return;
        }
        // The scroll settles at exactly one view height, even when pulled further: releasing at
        // -180 with a 120px header settles at -120.
        scrollToY(scroll < 0 ? -view.getHeight() : view.getHeight());
        // Marking the handler running blocks new pulls in canPull until onFinishFreshAndLoad.
        mRunning = hander;
        hander.onStartAnim();
        if (mListener != null) {
            if (scroll < 0) {
                mListener.onRefresh();
            } else {
                mListener.onLoadmore();
            }
        }
    }

    private void scrollToY(int y) {
        mScroller.forceFinished(true);
        // Animates from wherever the view currently is, so it also works mid-animation, because
        // the previous run is cut short first.
        mScroller.startScroll(0, getScrollY(), 0, y - getScrollY(), ANIM_DURATION);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Called while drawing; each step applies the scroller's current value and asks for
        // another frame until the animation ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }
}
