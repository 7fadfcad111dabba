package com.zendarel.util;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the maker's client update library (not served): the app's version check. The
 * update service is not rebuilt: a check finds no newer version and shows nothing.
 */
public class ClientUpdate {

    private final Activity mActivity;

    public ClientUpdate(Activity activity, boolean showLatestTip, boolean forceUpdate) {
        mActivity = activity;
    }

    public void checkVersionInfo() {
        Log.d("ClientUpdate", "version check from " + mActivity.getClass().getSimpleName() + ": no update");
    }
}
