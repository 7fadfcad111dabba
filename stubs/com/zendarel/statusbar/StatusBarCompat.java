package com.zendarel.statusbar;

import android.os.Build;
import android.view.View;
import android.view.Window;

/** Stand-in for the maker's status bar library (not served). */
public class StatusBarCompat {

    /** From API 23, dark status bar icons (light) or light ones (not light). */
    public static void setLightStatusBar(Window window, boolean light) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (light) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
