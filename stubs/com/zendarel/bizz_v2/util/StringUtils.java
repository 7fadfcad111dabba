package com.zendarel.bizz_v2.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Stand-in for the maker's general helpers (not served): string helpers. */
public class StringUtils {

    /** True for null or "". */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /** A duration in microseconds as "mm:ss", e.g. 75,000,000 gives "01:15". */
    public static String formatTimeStrWithUs(int us) {
        int totalSec = us / 1000000;
        return String.format(Locale.US, "%02d:%02d", totalSec / 60, totalSec % 60);
    }

    /** A fresh name of digits for a new file: the current time to the millisecond. */
    public static String getCharacterAndNumber() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
    }
}
