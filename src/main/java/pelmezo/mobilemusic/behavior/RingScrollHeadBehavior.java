/*
 * Drives a title bar and a back view from the movement of the view with id ring_rl, without moving
 * its own child. On each layout it looks up the back view and the SkinCustomTitleBar by id in the
 * parent. When ring_rl moves, onDependentViewChanged shifts the title bar up once ring_rl's bottom
 * passes the bar's height. It then fades the back view in, fades the bar's contents out, and swaps
 * the bar's background color at the point where those contents vanish. The nested-scroll and touch
 * overrides only pass through to the base behavior.
 */
package pelmezo.mobilemusic.behavior;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;
import pelmezo.mobilemusic.util.MiguSharedPreferences;

import com.zendarel.lib_ring.R;
import com.zendarel.skin.SkinManager;

public class RingScrollHeadBehavior extends ViewOffsetBehavior{
    private View backView;
    private SkinCustomTitleBar titleBar;
    /**
     * Tracks which background color the title bar holds, so the color and the divider are reset
     * only on a transition rather than on every movement.
     */
    private boolean isTitleOpaque = true;

    public RingScrollHeadBehavior() {
    }

    public RingScrollHeadBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void layoutView(CoordinatorLayout parent, View child, int layoutDirection) {
        super.layoutView(parent, child, layoutDirection);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        boolean dealt = super.onLayoutChild(parent, child, layoutDirection);
        // The lookups are repeated on each layout, and both views must exist in the parent before
        // ring_rl moves.
        backView = parent.findViewById(R.id.behavior_back);
        titleBar = (SkinCustomTitleBar) parent.findViewById(R.id.skin_custom_bar);
        return dealt;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // A null dependency is left to the base behavior's answer.
        return dependency != null ? (dependency.getId() == R.id.ring_rl) : super.layoutDependsOn(parent, child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // translationY plus measured height is ring_rl's bottom relative to its layout top.
        // Subtracting the title bar height makes the offset zero when that bottom reaches the
        // bar's height and negative beyond it.
        float offset = dependency.getTranslationY() + dependency.getMeasuredHeight() - titleBar.getMeasuredHeight();
        if (offset <= 0) {
            titleBar.setTranslationY(offset);
            if (titleBar != null) {
                // The back view's alpha rises over half its height: with a 100 px back view, an
                // offset of -25 gives 0.5.
                float alpha = (float) Math.abs(offset) / (float) (backView.getMeasuredHeight() * 0.5F);
                backView.setAlpha((alpha > 1 && alpha == 0) ? 1 : alpha);
                // The bar's contents fade over half the bar's height: with a 150 px bar, an offset
                // of -30 gives 0.6, and -75 or lower gives 0.
                float offset1 = (float) Math.abs(offset) / (float) (titleBar.getMeasuredHeight() * 0.5F);
                float childAlpha = 1 - offset1;
                if (childAlpha < 0f) {
                    childAlpha = 0f;
                }
                titleBar.setChildAlpha(childAlpha);
                // At zero the background switches to the skin_main_top_bar resource from
                // ContextCompat, and the divider shows only when the saved pure skin name is
                // "default".
                if (childAlpha == 0) {
                    titleBar.setTitleBarBackGroudColor(ContextCompat.getColor(titleBar.getContext(), R.color.skin_main_top_bar));
                    if (!TextUtils.isEmpty(MiguSharedPreferences.getPureSkinUseName())) {
                        titleBar.setmDividerVisibility(MiguSharedPreferences
                                .getPureSkinUseName().equals("default"));
                    } else {
                        titleBar.setmDividerVisibility(false);
                    }
                    isTitleOpaque = false;
                } else if (!isTitleOpaque) {
                    // Back from zero, the color comes from SkinManager's resource manager instead,
                    // once per transition.
                    titleBar.setTitleBarBackGroudColor(SkinManager.getInstance().getResourceManager().getColor(R.color.skin_main_top_bar, "skin_main_top_bar"));
                    if (!TextUtils.isEmpty(MiguSharedPreferences.getPureSkinUseName())) {
                        titleBar.setmDividerVisibility(MiguSharedPreferences
                                .getPureSkinUseName().equals("default"));
                    } else {
                        titleBar.setmDividerVisibility(false);
                    }
                    isTitleOpaque = true;
                }
            }

        } else {
            // While ring_rl's bottom stays below the bar's height, the back view is hidden and the
            // bar is fully shown at its layout position.
            backView.setAlpha(0);
            titleBar.setTranslationY(0);
            if (titleBar != null) {
                titleBar.setChildAlpha(1f);
                if (!isTitleOpaque) {
                    titleBar.setTitleBarBackGroudColor(SkinManager.getInstance().getResourceManager().getColor(R.color.skin_main_top_bar, "skin_main_top_bar"));
                    if (!TextUtils.isEmpty(MiguSharedPreferences.getPureSkinUseName())) {
                        titleBar.setmDividerVisibility(MiguSharedPreferences
                                .getPureSkinUseName().equals("default"));
                    } else {
                        titleBar.setmDividerVisibility(false);
                    }
                    isTitleOpaque = true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, float velocityX, float velocityY) {
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        return super.onInterceptTouchEvent(parent, child, ev);
    }
}
