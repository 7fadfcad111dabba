package com.zendarel.bizz_v2.widget;

/**
 * Stand-in for the maker's pinyin sorting helpers (not served): an item that has a Chinese text
 * (a name) to be sorted and grouped by its pinyin, see {@link CNPinyin}.
 */
public interface CN {
    /** The text whose pinyin sorts and groups the item. */
    String chinese();
}
