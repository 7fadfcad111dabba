package com.zendarel.bizz_v2.util;

/** Stand-in for the maker's general helpers (not served). */
public class Utils {
    /** A log id: the prefix, the content id and the time of the call. */
    public static String createLogId(String prefix, String contentId) {
        return prefix + "_" + contentId + "_" + System.currentTimeMillis();
    }
}
