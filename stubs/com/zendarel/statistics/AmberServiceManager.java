package com.zendarel.statistics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/** Stand-in for the maker's statistics service (not served): an event is written to the log, sent nowhere. */
public class AmberServiceManager {
    public static final String TAG = "AmberServiceManager";

    public static void reportEvent(Context context, String event, Map<String, String> params) {
        Log.i(TAG, event + " " + params);
    }
}
