/*
 * Lays out a content view directly below the view with id ring_tabs and keeps it moving with that
 * view. HeaderScrollingViewBehavior does the measuring and placement under the view returned by
 * findFirstDependency, and onDependentViewChanged copies the tabs view's translationY onto the
 * child. Touch handling watches each gesture without intercepting it. It switches the interception
 * of a CustomViewPager child off during a vertical drag and back on when the gesture ends.
 */
package pelmezo.mobilemusic.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.zendarel.android.widget.CustomViewPager;
import com.zendarel.lib_ring.R;

import java.util.List;

public class RingContentBehavior extends HeaderScrollingViewBehavior {

    private float lastTouchY;
    /**
     * Scaled touch slop in pixels. With the no-argument constructor it stays 0, so any vertical
     * movement counts as a drag.
     */
    private int touchSlop;
    /**
     * Set on the first move beyond the slop and cleared only on ACTION_UP or ACTION_CANCEL.
     */
    private boolean isDragging;

    public RingContentBehavior() {
    }

    public RingContentBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void layoutView(CoordinatorLayout parent, View child, int layoutDirection) {
        super.layoutView(parent, child, layoutDirection);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return isTabsView(dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        child.setTranslationY(dependency.getTranslationY());
        return false;
    }

    @Override
    protected View findFirstDependency(List<View> views) {
        // Returns the first tabs view in the dependency list, or null so the parent class falls
        // back to default layout.
        for (int i = 0, z = views.size(); i < z; i++) {
            View view = views.get(i);
            if (isTabsView(view)) {
                return view;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Drag distance is measured from this down point, not from the previous move.
                lastTouchY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isDragging) {
                    // Once vertical travel from the down point exceeds the slop, pager
                    // interception is turned off until ACTION_UP or ACTION_CANCEL. It happens only once per
                    // gesture.
                    if (Math.abs(lastTouchY - ev.getY()) > touchSlop) {
                        isDragging = true;
                        if (child instanceof CustomViewPager) {
                            CustomViewPager viewPager = (CustomViewPager) child;
                            viewPager.setInterceptTouchEvent(false);
                        }
                    }
                }
                break;
            // ACTION_UP and ACTION_CANCEL both reset the drag and turn interception back on.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                if (child instanceof CustomViewPager) {
                    CustomViewPager viewPager = (CustomViewPager) child;
                    viewPager.setInterceptTouchEvent(true);
                }
                break;
        }
        // The decision to intercept is left to the base behavior; this method only observes the
        // events.
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    private boolean isTabsView(View dependency) {
        return dependency != null && dependency.getId() == R.id.ring_tabs;
    }
}
