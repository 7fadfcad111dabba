package com.zendarel.bizz_v2.util;

import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.support.v4.app.Fragment;

import com.zendarel.bizz_v2.BaseApplication;

/** Stand-in for the maker's general helpers (not served). */
public class Utils {
    private static long sLastClickTime;
    private static Object sClickApp;
    private static long sLastThreeClickTime;

    /** A log id: the prefix, the content id and the time of the call. */
    public static String createLogId(String prefix, String contentId) {
        return prefix + "_" + contentId + "_" + System.currentTimeMillis();
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** False for a missing context and for an activity that is finishing or destroyed. */
    public static boolean isUIAlive(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    /** True while the fragment is added to a live activity. */
    public static boolean isUIAlive(Fragment fragment) {
        return fragment != null && fragment.isAdded() && !fragment.isDetached()
                && isUIAlive(fragment.getActivity());
    }

    /** True when the previous call came less than 500 ms ago: a second tap to be ignored. */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // A first tap of the process (of this application) is never a second one.
        boolean fast = sClickApp == BaseApplication.getApplication() && now - sLastClickTime < 500;
        sClickApp = BaseApplication.getApplication();
        sLastClickTime = now;
        return fast;
    }

    /** Like {@link #isFastDoubleClick()}, with its own clock and a longer window of 1500 ms. */
    public static synchronized boolean isFastThreeClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - sLastThreeClickTime < 1500;
        sLastThreeClickTime = now;
        return fast;
    }

    /** The length of a local video in milliseconds, as text; "" when it cannot be read. */
    public static String getVideoRingDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? "" : duration;
        } catch (RuntimeException e) {
            return "";
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
