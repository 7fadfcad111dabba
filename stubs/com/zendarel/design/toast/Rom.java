package com.zendarel.design.toast;

import android.os.Build;

/** Stand-in for the maker's design library (not served): which vendor system the device runs. */
public class Rom {

    /** True on Meizu's Flyme, which names itself in the build's display id. */
    public static boolean isFlyme() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }
}
