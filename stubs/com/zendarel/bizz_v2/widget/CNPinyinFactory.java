package com.zendarel.bizz_v2.widget;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's pinyin sorting helpers (not served): wraps each item of a list in a
 * {@link CNPinyin}. Converting to pinyin takes time: call it off the main thread.
 */
public class CNPinyinFactory {

    public static <T extends CN> List<CNPinyin<T>> createCNPinyinList(List<T> items) {
        List<CNPinyin<T>> result = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                result.add(new CNPinyin<T>(item));
            }
        }
        return result;
    }
}
