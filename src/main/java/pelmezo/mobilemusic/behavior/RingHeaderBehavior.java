/*
 * Moves a header up through translationY as nested content scrolls, keeping it between 0 and
 * minTranslation, and animates it to either end. While the header can still move, nested
 * pre-scrolls are fully consumed. A touch released near the collapsed end snaps the header to
 * minTranslation, and smoothOpen animates it back to 0. Animation runs through a shared
 * OverScroller driven by FlingRunnable instances posted on the animation frame. When an animation
 * finishes, the open state is recomputed and listeners hear of any change. layoutView must run
 * first, because it sets minTranslation, the snap threshold and the weak parent and header
 * references.
 */
package pelmezo.mobilemusic.behavior;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.zendarel.android.util.DisplayUtil;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.design.toast.ScreenUtil;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public class RingHeaderBehavior extends ViewOffsetBehavior {

    /**
     * Becomes 1 when an animation ends with the header exactly at minTranslation, and 0 when it
     * ends anywhere else; isOpen reports 1.
     */
    private int openState = 0;
    /**
     * The most negative translation allowed: minus the header's height, plus the status bar height
     * on API 19 and up.
     */
    private int minTranslation = 0;
    private OverScroller scroller;
    private FlingRunnable flingRunnable;
    private int snapThreshold = 0;
    private WeakReference<CoordinatorLayout> parentRef;
    private WeakReference<View> headerRef;
    private List<PagerListener> pagerListeners;

    public RingHeaderBehavior() {
        initScroller();
    }

    public RingHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    private void initScroller() {
        scroller = new OverScroller(BaseApplication.getApplication());
    }

    @Override
    protected void layoutView(CoordinatorLayout parent, View child, int layoutDirection) {
        super.layoutView(parent, child, layoutDirection);
        // Example: a 600 px header with a 50 px status bar gives a minTranslation of -550.
        minTranslation = -child.getMeasuredHeight();
        if (Build.VERSION.SDK_INT >= 19)
            minTranslation += ScreenUtil.getStatusHeight(parent.getContext());
        snapThreshold = DisplayUtil.dip2px(44.0F);
        parentRef = new WeakReference<>(parent);
        headerRef = new WeakReference<>(child);
        if (pagerListeners == null) {
            pagerListeners = new LinkedList<>();
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        // Takes part only in vertical scrolls, only while the current translation lies within
        // range, and only while the header has not yet reached minTranslation.
        return ((nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0) && canScrollBy(child, 0) && (!isAtMinTranslation(child));
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, float velocityX, float velocityY) {
        // Consumes every fling unless the header sits at minTranslation.
        return !isAtMinTranslation(child);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // A positive dy moves the header up. Example with minTranslation -550: at -100, dy 30
        // gives -130; at -540, dy 30 would pass the limit, so the header is pinned at -550.
        if (canScrollBy(child, dy)) {
            child.setTranslationY(child.getTranslationY() - dy);
        } else {
            child.setTranslationY(dy > 0 ? minTranslation : 0);
        }
        // All vertical delta is reported as consumed, so the scrolling target does not move while
        // this behavior handles the scroll.
        consumed[1] = dy;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        // Releasing a touch while the header is not at minTranslation lets settle decide whether
        // to snap it.
        if (ev.getAction() == MotionEvent.ACTION_UP && !isOpen()) {
            settle(parent, child);
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    private void settle(CoordinatorLayout parent, View child) {
        // Cancels the posted animation first so that it stops driving the shared scroller.
        if (flingRunnable != null) {
            child.removeCallbacks(flingRunnable);
            flingRunnable = null;
        }
        flingRunnable = new FlingRunnable(parent, child);
        // Snaps to minTranslation when the header is within snapThreshold of it. Example:
        // minTranslation -550, threshold 132 px, translation -500 gives a distance of 50, so the
        // header animates closed; at -300 the distance of 250 leaves it where it is.
        boolean open = (-(minTranslation - child.getTranslationY())) > snapThreshold;
        if (!open) {
            flingRunnable.animateClosed(300);
        }
    }

    private boolean canScrollBy(View view, float dy) {
        int translation = (int) (view.getTranslationY() - dy);
        // Truncating to int before the range check means fractional translations are judged by
        // their integer part.
        return translation >= minTranslation && translation <= 0;
    }

    private boolean isAtMinTranslation(View view) {
        return view.getTranslationY() == minTranslation;
    }

    private void setOpenState(int state) {
        // Listeners fire only when the state changes; state 0 calls onPagerOpened and any other
        // state calls onPagerClosed.
        if (openState != state) {
            openState = state;
            if (openState == 0) {
                if (pagerListeners != null) {
                    for (PagerListener pagerListener : pagerListeners) {
                        pagerListener.onPagerOpened();
                    }
                }
            } else {
                if (pagerListeners != null) {
                    for (PagerListener pagerListener : pagerListeners) {
                        pagerListener.onPagerClosed();
                    }
                }
            }
        }
    }

    private void updateOpenState(CoordinatorLayout parent, View child) {
        boolean open = isAtMinTranslation(child);
        setOpenState(open ? 1 : 0);
    }

    public boolean isOpen() {
        return openState == 1;
    }

    public interface PagerListener {

        void onStartOpen();

        void onPagerOpened();

        void onPagerClosed();
    }

    /**
     * Creates the list lazily, since a listener may be added before the first layout.
     */
    public synchronized void addPagerListener(PagerListener pagerListener) {
        if (pagerListeners == null) {
            pagerListeners = new LinkedList<>();
        }
        pagerListeners.add(pagerListener);
    }

    public void open() {
        smoothOpen(300);
    }

    public void smoothOpen(int duration) {
        // The weak references are set in layoutView, so this call needs a prior layout.
        View header = headerRef.get();
        CoordinatorLayout parent = parentRef.get();

        // Runs only when the header is at minTranslation, and animates the translation back to 0.
        if (isOpen() && header != null) {
            if (pagerListeners != null) {
                for (PagerListener pagerListener : pagerListeners) {
                    pagerListener.onStartOpen();
                }
            }
            if (flingRunnable != null) {
                header.removeCallbacks(flingRunnable);
                flingRunnable = null;
            }
            flingRunnable = new FlingRunnable(parent, header);
            flingRunnable.animateOpened(duration);
        }
    }

    private class FlingRunnable implements Runnable {
        private final CoordinatorLayout layout;
        private final View header;

        FlingRunnable(CoordinatorLayout parent, View child) {
            layout = parent;
            header = child;
        }

        void animateClosed(int duration) {
            float translationY = header.getTranslationY();
            float close = minTranslation - translationY;
            // Example: at translation -500 with target -550, the start is round(-500.1) = -500 and
            // the distance is round(-49.9) = -50, so the scroll ends at -550.
            scroller.startScroll(0, Math.round(translationY - 0.1f), 0, Math.round(close + 0.1f), duration);
            scheduleNext();
        }

        void animateOpened(int duration) {
            float translationY = header.getTranslationY();
            scroller.startScroll(0, (int) translationY, 0, (int) -translationY, duration);
            scheduleNext();
        }

        private void scheduleNext() {
            // Checks the scroller once, right after startScroll. While it is still running, a
            // fresh runnable is stored in flingRunnable and posted, so settle and smoothOpen can
            // later remove the posted instance.
            boolean scroll = scroller.computeScrollOffset();
            if (scroll) {
                flingRunnable = new FlingRunnable(layout, header);
                ViewCompat.postOnAnimation(header, flingRunnable);
            } else {
                updateOpenState(layout, header);
            }
        }

        @Override
        public void run() {
            if (header != null && scroller != null) {
                boolean scroll = scroller.computeScrollOffset();
                if (scroll) {
                    // Applies the scroller's current y as the translation on each frame and
                    // reposts itself until the scroll finishes; it then recomputes the open state.
                    header.setTranslationY(scroller.getCurrY());
                    ViewCompat.postOnAnimation(header, this);
                } else {
                    updateOpenState(layout, header);
                }
            }
        }
    }

}
