/*
 * Places a view below the view with id ring_rl and moves it in step with that view.
 * HeaderScrollingViewBehavior measures it and lays it out under the view returned by
 * findFirstDependency. onDependentViewChanged then copies ring_rl's translationY onto the child.
 */
package pelmezo.mobilemusic.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.zendarel.lib_ring.R;

import java.util.List;

public class RingTabBehavior extends HeaderScrollingViewBehavior {
    public RingTabBehavior() {
    }

    public RingTabBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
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
        // Returns the first dependency with id ring_rl, or null so the parent class uses the
        // default child layout.
        for (int i = 0, z = views.size(); i < z; i++) {
            View view = views.get(i);
            if (isTabsView(view)) {
                return view;
            }
        }
        return null;
    }

    private boolean isTabsView(View dependency) {
        return dependency != null && dependency.getId() == R.id.ring_rl;
    }
}
