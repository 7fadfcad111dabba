package com.zendarel.android.util;

import java.util.List;

/**
 * Stand-in for the maker's Android utility library (not served): list checks.
 */
public class ListUtils {

    /** True for a null or empty list. */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
