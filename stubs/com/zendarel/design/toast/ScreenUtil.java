package com.zendarel.design.toast;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the maker's design library (not served): screen sizes for pages drawn under a
 * translucent status bar (from API 19 on).
 */
public class ScreenUtil {
    private static final int TITLE_BAR_DP = 44;

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The status bar's height in pixels, 0 when the system does not say. */
    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** A collapsed title bar's height: 44dp, plus the status bar it is drawn under from API 19. */
    public static int getCollapsingToolbarLayoutMinimumHeight(Context context) {
        int height = dp2px(context, TITLE_BAR_DP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            height += getStatusHeight(context);
        }
        return height;
    }

    /** From API 19, moves the view down by the status bar's height (its top margin). */
    public static void setTitleMarginStatusHeight(Context context, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.topMargin = getStatusHeight(context);
            view.setLayoutParams(params);
        }
    }
}
