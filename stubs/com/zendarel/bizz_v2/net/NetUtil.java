package com.zendarel.bizz_v2.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zendarel.bizz_v2.BaseApplication;

/**
 * Stand-in for the maker's business library (not served): the network state, from the Android
 * ConnectivityManager. Types: 999 no network, 1002 Wi-Fi, 1001 mobile or other.
 */
public class NetUtil {
    private static final int NONE = 999;
    private static final int MOBILE = 1001;
    private static final int WIFI = 1002;

    public static boolean networkAvailable() {
        return checkNetWork() != NONE;
    }

    public static int checkNetWork() {
        return netType(BaseApplication.getApplication());
    }

    public static int getCurrentNetType() {
        return checkNetWork();
    }

    public static boolean isWifiConnected(Context context) {
        return netType(context) == WIFI;
    }

    public static boolean isNetworkConnected(Context context) {
        return netType(context) != NONE;
    }

    @SuppressWarnings("deprecation")
    private static int netType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? WIFI : MOBILE;
    }
}
