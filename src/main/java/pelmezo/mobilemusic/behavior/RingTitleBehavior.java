/*
 * Moves and fades a title bar as the view with id ring_main_header_pager scrolls. When the pager's
 * bottom rises past the title bar's height, the bar follows it up, and its contents fade over half
 * its height. At full fade, the bar's background color is swapped. When the pager moves back down,
 * the bar returns to its layout position and is restored. Color and divider changes happen only on
 * transitions, tracked by isTitleOpaque.
 */
package pelmezo.mobilemusic.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;
import pelmezo.mobilemusic.util.MiguSharedPreferences;

import com.zendarel.lib_ring.R;
import com.zendarel.skin.SkinManager;

public class RingTitleBehavior extends ViewOffsetBehavior {
    private boolean isTitleOpaque = true;
    /**
     * Set during layout only when the child is a SkinCustomTitleBar; otherwise the child is still
     * moved but is not faded or recolored.
     */
    private SkinCustomTitleBar titleBar;

    public RingTitleBehavior() {
    }

    public RingTitleBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void layoutView(CoordinatorLayout parent, View child, int layoutDirection) {
        super.layoutView(parent, child, layoutDirection);
        if (child instanceof SkinCustomTitleBar) {
            titleBar = (SkinCustomTitleBar) child;
        }
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return isHeaderPager(dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The offset is zero when the pager's bottom, relative to its layout top, equals the bar's
        // height, and it grows negative as the pager rises further.
        float offset = dependency.getTranslationY() + dependency.getMeasuredHeight() - child.getMeasuredHeight();
        if (offset <= 0) {
            child.setTranslationY(offset);
            if (titleBar != null) {
                // Example: a 150 px bar at an offset of -30 gives an alpha of 1 - 30/75 = 0.6, and
                // an offset of -75 or beyond clamps it to 0.
                float offset1 = (float) Math.abs(offset) / (float) (child.getMeasuredHeight() * 0.5F);
                float alpha = 1 - offset1;
                if (alpha < 0) {
                    alpha = 0f;
                }
                titleBar.setChildAlpha(alpha);
                // At zero alpha the background takes the skin_main_top_bar color from
                // ContextCompat, and isTitleOpaque records the swap.
                if (alpha == 0) {
                    titleBar.setTitleBarBackGroudColor(ContextCompat.getColor(child.getContext(), R.color.skin_main_top_bar));
                    // 只有在纯色皮肤名为 default 时才显示分割线，否则不显示
                    if (!TextUtils.isEmpty(MiguSharedPreferences.getPureSkinUseName())) {
                        titleBar.setmDividerVisibility(MiguSharedPreferences
                                .getPureSkinUseName().equals("default"));
                    } else {
                        titleBar.setmDividerVisibility(false);
                    }
                    isTitleOpaque = false;
                } else if (!isTitleOpaque) {
                    // Once the contents are visible again, the skin color from SkinManager's
                    // resource manager is restored, once per transition.
                    titleBar.setTitleBarBackGroudColor(SkinManager.getInstance().
                            getResourceManager().getColor(R.color.skin_main_top_bar, "skin_main_top_bar"));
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
            // With the pager's bottom below the bar's height, the bar sits at its layout position
            // with its contents fully visible.
            child.setTranslationY(0);
            if (titleBar != null) {
                titleBar.setChildAlpha(1f);
                if (!isTitleOpaque) {
                    titleBar.setTitleBarBackGroudColor(SkinManager.getInstance()
                            .getResourceManager().getColor(R.color.skin_main_top_bar, "skin_main_top_bar"));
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

    private boolean isHeaderPager(View dependency) {
        return dependency != null && dependency.getId() == R.id.ring_main_header_pager;
    }
}
