/*
 * Fades a back view in as the view with id ring_main_header_pager scrolls up past it. Each time
 * that pager moves, onDependentViewChanged compares the pager's bottom edge with the child's
 * height and sets the child's alpha from the overlap.
 */
package pelmezo.mobilemusic.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.zendarel.lib_ring.R;

public class RingBackBehavior extends ViewOffsetBehavior {
    public RingBackBehavior() {
    }

    public RingBackBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void layoutView(CoordinatorLayout parent, View child, int layoutDirection) {
        super.layoutView(parent, child, layoutDirection);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return isHeaderPager(dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // translationY plus measured height gives the pager's bottom relative to its layout top,
        // so the offset is zero when that bottom equals the child's height and negative as the
        // pager rises further.
        float offset = dependency.getTranslationY() + dependency.getMeasuredHeight() - child.getMeasuredHeight();
        if (offset <= 0) {
            // Alpha grows over half the child's height: a height of 100 with an offset of -25
            // gives 0.5, and -50 gives 1.
            float alpha = (float) Math.abs(offset) / (float) (child.getMeasuredHeight() * 0.5F);
            child.setAlpha((alpha > 1 && alpha == 0) ? 1 : alpha);
        } else {
            // While the pager's bottom stays below the child's height, the back view is hidden.
            child.setAlpha(0);
        }
        return false;
    }

    private boolean isHeaderPager(View dependency) {
        return dependency != null && dependency.getId() == R.id.ring_main_header_pager;
    }
}
